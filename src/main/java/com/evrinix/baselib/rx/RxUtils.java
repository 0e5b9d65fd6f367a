/*
 * Wraps a callable so that it runs on the IO scheduler and its result or error is delivered on the
 * Android main thread.
 */
package com.evrinix.baselib.rx;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/**
 * Rx 工具：在后台线程执行 callable，结果回到主线程。
 */
public class RxUtils {

    public static <T> Observable<T> fromCallable(Callable<T> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(SchedulersHelper.background())
                .observeOn(SchedulersHelper.ui());
    }
}
