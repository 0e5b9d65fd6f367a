/*
 * Keeps RxJava subscriptions in two CompositeDisposable groups so a screen can cancel its work and
 * its event listeners separately. The execute methods subscribe on the io scheduler, deliver on
 * the Android main thread and add the subscription to the task group. execute also unwraps
 * TResponse, sending mData on success and a TaskException built from the error code and message
 * otherwise. observeEvent subscribes to EventBus events of one class on a given scheduler and adds
 * them to the event group.
 */
package com.evrinix.component.bean;

import com.evrinix.baselib.event.Event;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.TResponse;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 任务与事件订阅的管理：任务和事件分开保存，可分别取消
 */
public class RXHelper {
    private final CompositeDisposable mTasks = new CompositeDisposable();
    private final CompositeDisposable mEvents = new CompositeDisposable();

    /**
     * 执行网络请求：成功时把 mData 交给 consumer，失败时以 TaskException 交给 errorConsumer
     */
    public <T> Disposable execute(Observable<TResponse<T>> observable, Consumer<? super T> consumer,
                                  Consumer<Throwable> errorConsumer) {
        // The disposable is also returned, so a caller can cancel one request alone.
        Disposable d = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A delivered response with mSuccess false goes to errorConsumer directly, not
                    // through the stream's error path.
                    if (response.mSuccess) {
                        if (consumer != null) {
                            consumer.accept(response.mData);
                        }
                    } else if (errorConsumer != null) {
                        errorConsumer.accept(new TaskException(response.mErrorCode, response.mMessage));
                    }
                }, e -> {
                    // With a null errorConsumer the failure is dropped and nothing else is
                    // notified.
                    if (errorConsumer != null) {
                        errorConsumer.accept(e);
                    }
                });
        mTasks.add(d);
        return d;
    }

    /**
     * 后台执行，主线程回调
     */
    public <T> Disposable executeUITask(Observable<T> observable, Consumer<? super T> consumer,
                                        Consumer<Throwable> errorConsumer) {
        return subscribe(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                consumer, errorConsumer);
    }

    /**
     * 后台执行，主线程回调（调用方在回调里关进度框、提示、关页面）
     */
    public <T> Disposable executeBkgTask(Observable<T> observable, Consumer<? super T> consumer,
                                         Consumer<Throwable> errorConsumer) {
        return subscribe(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                consumer, errorConsumer);
    }

    private <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> consumer,
                                     Consumer<Throwable> errorConsumer) {
        // The wrapper lambdas let either consumer be null; supplying an error handler means RxJava
        // never routes these errors to its global handler.
        Disposable d = observable.subscribe(t -> {
            if (consumer != null) {
                consumer.accept(t);
            }
        }, e -> {
            if (errorConsumer != null) {
                errorConsumer.accept(e);
            }
        });
        mTasks.add(d);
        return d;
    }

    public <E extends Event> Disposable observeEvent(Class<E> eventClazz, Consumer<? super E> consumer,
                                                     Scheduler scheduler) {
        Disposable d = EventBus.getDefault().toObservable(eventClazz)
                .observeOn(scheduler)
                .subscribe(consumer::accept, Throwable::printStackTrace);
        mEvents.add(d);
        return d;
    }

    public void unsubscribeEvent(Disposable disposable) {
        if (disposable != null) {
            // CompositeDisposable.remove also disposes the subscription it removes.
            mEvents.remove(disposable);
        }
    }

    public void unsubscribeEvent() {
        // clear disposes every event subscription but leaves the group usable for new ones; tasks
        // are untouched.
        mEvents.clear();
    }

    public void unsubscribeTask() {
        // Cancels all running tasks; event subscriptions stay active.
        mTasks.clear();
    }
}
