package app.http.callback;

import c.g.e.r.a_2;

/**
 * 请求回调：onSucceed 收到结果；onFail 默认交给界面提示
 */
public class HttpCallback<T> extends a_2<T> {

    public HttpCallback(HttpLifecycle lifecycle) {
        super(lifecycle);
    }

    public void onSucceed(T result) {
        super.a(result);
    }

    public void onFail(Exception e) {
        super.h(e);
    }

    @Override
    public void a(T result) {
        onSucceed(result);
    }

    @Override
    public void h(Exception e) {
        onFail(e);
    }
}
