/*
 * Fieldless request for the token/checkToken path. As an IRequestServer, its getHost returns the
 * same fixed host that SubmitTokenApi uses.
 */
package com.hjq.demo.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

public class SubmitTokenCheckApi  implements IRequestServer, IRequestApi {

    public SubmitTokenCheckApi() {}


    @NonNull
    @Override
    public String getHost() {
        return "http://192.168.10.143:8082/activity-admin/";
    }

    @Override
    public String getApi() {
        return "token/checkToken";
    }

}
