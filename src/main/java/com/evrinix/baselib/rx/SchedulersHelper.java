/*
 * Names the two schedulers RxUtils uses, so callers share one choice of background pool and main
 * thread.
 */
package com.evrinix.baselib.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 常用调度器：background 为 IO 线程池，ui 为主线程。
 */
public class SchedulersHelper {

    public static Scheduler background() {
        return Schedulers.io();
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
