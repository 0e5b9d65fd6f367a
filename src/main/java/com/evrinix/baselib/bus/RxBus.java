/*
 * Process-wide RxJava 2 event stream. post pushes any object into one PublishSubject, and
 * toObservable filters the stream by class. Observers receive only events posted after they
 * subscribe; nothing is replayed.
 */
package com.evrinix.baselib.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava 的事件总线：post 的事件按类型分发给 toObservable 的订阅者。
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets post be called from several threads at once while keeping onNext calls
     * sequential for observers.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so observers of a supertype also receive its subtypes.
        return mBus.ofType(eventType);
    }
}
