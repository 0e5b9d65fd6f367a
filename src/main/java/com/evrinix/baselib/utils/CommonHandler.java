/*
 * Runs on the main looper and passes each message to a MessageHandler held weakly. Once that
 * handler has been garbage-collected, messages are dropped.
 */
package com.evrinix.baselib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，消息交给弱引用持有的 MessageHandler，避免持有页面。
 */
public class CommonHandler extends Handler {
    private final WeakReference<MessageHandler> mHandler;

    public CommonHandler(MessageHandler handler) {
        super(Looper.getMainLooper());
        mHandler = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageHandler handler = mHandler.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
    }

    /**
     * The owner must keep its own strong reference to its implementation, or it may be collected
     * and its messages lost.
     */
    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
