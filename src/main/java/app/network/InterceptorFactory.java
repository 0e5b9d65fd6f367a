/*
 * Creates the interceptors ApiClient installs: a logging interceptor whose detail follows the
 * debug flag, and an optional debugging interceptor loaded by reflection.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 网络拦截器
 */
public final class InterceptorFactory {

    public static Interceptor createLoggingInterceptor() {
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        // Debug builds log full bodies; otherwise NONE makes the interceptor forward requests with
        // no logging.
        httpLoggingInterceptor.setLevel(AppContext.isDebug() ?
                LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * If the class is not on the classpath or cannot be created, the error is printed and the
     * pass-through interceptor is returned, so the builder always receives a usable interceptor.
     */
    public static Interceptor createStethoInterceptor() {
        try {
            Class<?> aClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
            return (Interceptor) aClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PassThroughInterceptor.INSTANCE;
    }

    public static Response proceedChain(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
