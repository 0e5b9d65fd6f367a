// Stand-in for EasyHttp's cache mode (com.hjq.http.model.CacheMode): not served; nothing is cached.
package com.hjq.http.model;

public enum CacheMode {
    DEFAULT
}
