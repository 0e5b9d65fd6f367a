// Stand-in for EasyHttp's request-api interface (com.hjq.http.config.IRequestApi): not served.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path under the base URL */
    String getApi();
}
