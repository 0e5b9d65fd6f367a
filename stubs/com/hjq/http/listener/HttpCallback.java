// Stand-in for EasyHttp's callback (com.hjq.http.listener.HttpCallback): not served. Hands every event on to
// the listener it was made with (usually the screen); its type argument is the type the reply is read into.
package com.hjq.http.listener;

@SuppressWarnings({"rawtypes", "unchecked"})
public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    @Override
    public void onHttpStart() {
        if (mListener != null) {
            mListener.onHttpStart();
        }
    }

    @Override
    public void onSucceed(T result) {
        if (mListener != null) {
            mListener.onSucceed(result);
        }
    }

    @Override
    public void onFail(Exception e) {
        if (mListener != null) {
            mListener.onFail(e);
        }
    }

    @Override
    public void onHttpEnd() {
        if (mListener != null) {
            mListener.onHttpEnd();
        }
    }
}
