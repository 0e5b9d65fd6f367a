/*
 * Process-wide configuration set once by init: the application context and the debug flag.
 * getContext returns null and isDebug returns false until init has run. Classes that read
 * getContext, such as the cache factory and the storage helper, therefore depend on init being
 * called first.
 */
package com.evrinix.baselib;

import android.content.Context;

/**
 * 基础库配置：应用 Context 与调试开关，由 Application.onCreate 调用 init 设置。
 */
public class BaseLibConfig {
    private static Context sContext;
    private static boolean sDebug;

    public static void init(Context context, boolean debug) {
        // Stores the application context rather than the passed one, so an Activity passed here is
        // not kept alive.
        sContext = context.getApplicationContext();
        sDebug = debug;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
