/*
 * Singleton whose post forwards to EventBus.getDefault(), reaching greenrobot subscribers and
 * RxBus observers alike.
 */
package com.evrinix.baselib.event;

/**
 * 事件分发，发往 EventBus。
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
