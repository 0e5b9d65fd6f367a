/*
 * Adds session headers to each outgoing OkHttp request. intercept rebuilds the request through
 * buildRequest and hands it on down the chain. The token and user id are read from UserPreferences
 * on every call, so a login or logout takes effect on the next request without rebuilding the
 * client.
 */
package com.hjq.demo.http.model;

import android.text.TextUtils;
import android.util.Log;

import app.core.AppConfig;
import app.core.UserPreferences;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CustomIntercept implements Interceptor {
    private static final String TAG = "CustomIntercept";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // 请求拦截器
        Request request = buildRequest(originalRequest);
        return chain.proceed(request);
    }


    /**
     * A missing or empty access token becomes "" so that header() never receives null, which
     * OkHttp rejects. The user id is sent as its decimal string. header() replaces any existing
     * header with the same name, and the original method and body are carried over unchanged.
     */
    private Request buildRequest(Request originalRequest) {
        String loginToken;
        if (TextUtils.isEmpty(UserPreferences.getAccessToken())) {
            loginToken = "";
        } else {
            loginToken = UserPreferences.getAccessToken();
        }
        long mid = UserPreferences.getUserId();
        // 只记录令牌是否存在，不输出内容
        Log.e("Tobin", "loginToken ------->" + (loginToken.isEmpty() ? "<empty>" : "<hidden>"));

        // 添加请求头
        return originalRequest.newBuilder()
                .header("submitToken", AppConfig.emptyString)
                .header("token", loginToken)
                .header("mid", mid + "")
                .header("UUID", "jkhjhjhjhsd")
                .method(originalRequest.method(), originalRequest.body())
                .build();
    }

    private boolean isJsonResponse(Response response) {
        String contentType = response.header("Content-Type");
        return contentType != null && contentType.contains("application/json");
    }
}
