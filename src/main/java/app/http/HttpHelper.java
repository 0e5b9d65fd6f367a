/*
 * Each post call wraps a new EasyHttp PostRequest tied to the lifecycle owner. api sets the
 * endpoint and returns this for chaining, and request hands the callback to EasyHttp, which sends
 * the request.
 */
package app.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

/**
 * 发起 POST 请求：post(界面).api(接口).request(回调)
 */
public final class HttpHelper {

    private final PostRequest mRequest;

    private HttpHelper(PostRequest request) {
        mRequest = request;
    }

    public static HttpHelper post(LifecycleOwner owner) {
        return new HttpHelper(EasyHttp.post(owner));
    }

    public HttpHelper api(IRequestApi api) {
        mRequest.api(api);
        return this;
    }

    public void request(OnHttpListener<?> callback) {
        mRequest.request(callback);
    }
}
