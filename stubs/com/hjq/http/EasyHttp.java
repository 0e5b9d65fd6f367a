// Stand-in for EasyHttp (com.hjq.http.EasyHttp), the request client version C (app.*, com.hjq.demo.*) uses: not served.
// Requests go out through OkHttp against the app's one base-URL setting (see EasyConfig.host()).
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    /** A POST request whose callbacks stop once the owner is destroyed. */
    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }
}
