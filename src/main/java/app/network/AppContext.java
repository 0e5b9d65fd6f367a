/*
 * Holds static references to the application context, the Application and a debug flag, filled in
 * by init and read by the network classes.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import app.core.UserPreferences;

/**
 * 网络组件初始化
 */
public final class AppContext {
    public static Context context;
    public static Application application;
    /**
     * 是否为测试版本
     */
    public static boolean debug;

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Must run before ApiClient is first used, since the client's cookie helper and the request
     * interceptor read the context from here; the application context is stored rather than the
     * one passed in.
     */
    public static void init(Context appContext,Application app, boolean isDebug) {
        context = appContext.getApplicationContext();
        UserPreferences.init(appContext);
        application = app;
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
