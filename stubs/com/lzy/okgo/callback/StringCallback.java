// Stand-in for OkGo 2.x (com.lzy.net:okgo), not served: receives the response body as text on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    /** 请求结束（成功或失败）后调用 */
    public void onAfter(String s, Exception e) {
    }
}
