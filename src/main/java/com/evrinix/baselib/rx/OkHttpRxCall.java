/*
 * Runs one request synchronously on the OkHttpClient from HttpClient.getInstance(), for use as an
 * ObservableTask. A successful response is handed to the caller, who must close it.
 */
package com.evrinix.baselib.rx;

import com.evrinix.baselib.network.HttpClient;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 用 HttpClient 同步执行一个请求；非 2xx 的响应作为 IOException 抛出。
 */
public class OkHttpRxCall implements ObservableTask<Response> {
    private final Request mRequest;

    public OkHttpRxCall(Request request) {
        mRequest = request;
    }

    @Override
    public Response call() throws IOException {
        Response response = HttpClient.getInstance().getOkHttpClient().newCall(mRequest).execute();
        if (!response.isSuccessful()) {
            // The failed response is closed before throwing, so its connection is released.
            response.close();
            throw new IOException("HTTP " + response.code() + " " + mRequest.url());
        }
        return response;
    }
}
