/*
 * An interceptor that forwards each request unchanged, returned where an optional interceptor
 * cannot be created.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 透传拦截器
 */
public final class PassThroughInterceptor implements Interceptor {

    /**
     * Holds no state, so this one shared instance can be used wherever a pass-through is needed.
     */
    public static final PassThroughInterceptor INSTANCE = new PassThroughInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
