/*
 * A main-thread handler that drops every message once its activity is finishing or has been
 * garbage collected, including posted runnables, since those are dispatched here too. Only a weak
 * reference is kept, so queued messages do not keep the activity alive.
 */
package com.evrinix.ccser.utills;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 只弱引用所在页面的 Handler，页面关闭后不再处理消息，避免内存泄漏
 */
public class NoLeakHandler extends Handler {
    private final WeakReference<Activity> mActivity;

    public NoLeakHandler(Activity activity) {
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void dispatchMessage(Message msg) {
        Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing()) {
            super.dispatchMessage(msg);
        }
    }
}
