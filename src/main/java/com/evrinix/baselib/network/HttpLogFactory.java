/*
 * Builds the network interceptors HttpClient installs: full body logging only when
 * BaseLibConfig.isDebug() is true, and Stetho inspection only when that library can be loaded.
 */
package com.evrinix.baselib.network;

import com.evrinix.baselib.BaseLibConfig;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogFactory {

    public static Interceptor BodyInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(BaseLibConfig.isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

    public static Interceptor stethoInterceptor() {
        Interceptor interceptor;
        try {
            // Loaded by reflection so the app builds and runs without Stetho. If the class is
            // missing or cannot be instantiated, a pass-through interceptor that just proceeds
            // with the request is returned.
            Class<?> cls = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            Object defaultInterceptor = cls.newInstance();
            interceptor = (Interceptor) defaultInterceptor;
        } catch (Exception e) {
            e.printStackTrace();
            interceptor = chain -> chain.proceed(chain.request());
        }
        return interceptor;
    }
}
