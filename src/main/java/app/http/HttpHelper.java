package app.http;

import androidx.lifecycle.LifecycleOwner;

import c.g.e.h_2;
import c.g.e.o.a_2;
import c.g.e.r.e_2;
import c.g.e.t.l_2;

/**
 * 发起 POST 请求：post(界面).api(接口).request(回调)
 */
public final class HttpHelper {

    private final l_2 mRequest;

    private HttpHelper(l_2 request) {
        mRequest = request;
    }

    public static HttpHelper post(LifecycleOwner owner) {
        return new HttpHelper(h_2.k(owner));
    }

    public HttpHelper api(a_2 api) {
        mRequest.e(api);
        return this;
    }

    public void request(e_2<?> callback) {
        mRequest.H(callback);
    }
}
