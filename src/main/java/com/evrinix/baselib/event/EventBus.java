/*
 * Single app-wide bus over the greenrobot default EventBus. register and unregister go to
 * greenrobot, and post delivers each event first to greenrobot @Subscribe methods and then to
 * RxBus. toObservable reads from RxBus, so it also sees events posted to RxBus directly, which
 * greenrobot subscribers do not.
 */
package com.evrinix.baselib.event;

import com.evrinix.baselib.bus.RxBus;

import io.reactivex.Observable;

/**
 * 应用事件总线。register 的对象通过 greenrobot 的 @Subscribe 方法接收事件；
 * 同一事件也发给 RxBus，供 toObservable(类型) 的订阅者（subscribeEvent）接收。
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final org.greenrobot.eventbus.EventBus mBus = org.greenrobot.eventbus.EventBus.getDefault();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        mBus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        mBus.unregister(subscriber);
    }

    public void post(Object event) {
        // greenrobot delivery runs before the RxBus emission, so greenrobot subscribers that run
        // on the posting thread see the event first.
        mBus.post(event);
        RxBus.getInstance().post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return RxBus.getInstance().toObservable(eventType);
    }
}
