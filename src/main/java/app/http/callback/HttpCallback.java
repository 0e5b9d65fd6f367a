/*
 * Hands the lifecycle listener straight to EasyHttp's HttpCallback and adds no behaviour.
 */
package app.http.callback;

/**
 * 请求回调：onSucceed 收到结果；onFail 默认交给界面提示
 */
public class HttpCallback<T> extends com.hjq.http.listener.HttpCallback<T> {

    public HttpCallback(HttpLifecycle lifecycle) {
        super(lifecycle);
    }
}
