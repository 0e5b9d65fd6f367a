// Stand-in for EasyHttp's body type (com.hjq.http.model.BodyType): not served.
package com.hjq.http.model;

public enum BodyType {
    FORM, JSON
}
