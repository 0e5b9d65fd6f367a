/*
 * Adapts an ObservableTask to Observable.fromCallable. No scheduler is set, so the task runs on
 * the subscribing thread.
 */
package com.evrinix.baselib.rx;

import io.reactivex.Observable;

/**
 * 把任务包装成 Observable：订阅时执行 call，结果作为唯一一项发出，异常走 onError。
 */
public class ObservableHelper {

    public static <T> Observable<T> create(ObservableTask<T> task) {
        return Observable.fromCallable(task::call);
    }
}
