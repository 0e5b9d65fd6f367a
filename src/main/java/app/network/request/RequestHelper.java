/*
 * Subscribes the Observable on RxJava's io scheduler and delivers results on the Android main
 * thread. Before delivery, each item is checked: an ApiResponse whose isSuccess() is false becomes
 * an IOException carrying its message, which ends the stream in onError.
 */
package app.network.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.network.ApiResponse;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 在 io 线程请求、主线程回调；后台返回失败（ApiResponse.isSuccess() 为 false）时交给 onError，带上后台的提示
 */
public final class RequestHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Schedulers.from turns Handler.post into an Executor, so observeOn posts each result and
     * error to the main looper.
     */
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    public <T> Disposable request(Observable<T> observable, Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return observable.map(result -> {
            if (result instanceof ApiResponse && !((ApiResponse<?>) result).isSuccess()) {
                throw new IOException(((ApiResponse<?>) result).message);
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(MAIN_THREAD).subscribe(onNext, onError);
    }
}
