// Stand-in for EasyHttp's listener (com.hjq.http.listener.OnHttpListener): not served. The library's start and end
// callbacks take the OkHttp call (onStart(Call), onEnd(Call)); this stand-in's take nothing, so they carry the
// library's later names onHttpStart/onHttpEnd: a bare onStart() would be an Activity's and a Fragment's own onStart().
package com.hjq.http.listener;

public interface OnHttpListener<T> {

    default void onHttpStart() {
    }

    void onSucceed(T result);

    void onFail(Exception e);

    default void onHttpEnd() {
    }
}
