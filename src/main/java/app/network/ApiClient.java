/*
 * Holds one process-wide OkHttpClient, configured with timeouts, a parameter-signing interceptor,
 * logging and debug network interceptors and a persistent cookie jar, and exposes it for other
 * code to build on. It also offers static helpers that fetch a URL, optionally with a Cookie
 * header, and stream the response body into a file, emitting the file's absolute path. The client
 * is created lazily through a nested holder class the first time getInstance is called.
 */
package app.network;

import android.text.TextUtils;

import app.network.cookie.CookieHelper;
import app.network.cookie.CookieJarImpl;
import app.network.cookie.CookieStore;
import app.network.rx.RequestObservable;
import app.network.rx.RxAdapter;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

/**
 * 网络调用
 * @see ApiService
 */

public class ApiClient {
    /**
     * Built once in the constructor; every caller of getOkHttpClient shares this client, its
     * connection pool and its cookie jar.
     */
    private final OkHttpClient client;

    /**
     * 获取实例
     */
    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Observable<String> downloadFile(String url, File file) {
        return downloadFileWithCookie(url, file, null);
    }

    /**
     * A null or empty cookie produces a request with no Cookie header at all rather than an empty
     * one.
     */
    public static Observable<String> downloadFileWithCookie(String url, File file, String cookie) {
        Request request;
        if(!TextUtils.isEmpty(cookie)) {
          request  = new Request.Builder()
                    .url(url)
                    .addHeader("Cookie",cookie)
                    .build();
        }else {
          request  = new Request.Builder()
                    .url(url)
                    .build();
        }

        // The whole response body is copied to the file inside flatMap, so the path is emitted
        // only after the full body is on disk.
        return RxAdapter.toObservable(new RequestObservable(request))
                .flatMap(response -> {
                    okio.BufferedSource source = null;
                    okio.BufferedSink sink = null;
                    try {
                        source = response.body().source();
                        sink = okio.Okio.buffer(okio.Okio.sink(file));
                        source.readAll(sink);
                        return Observable.just(file.getAbsolutePath());
                    } catch (IOException e) {
                        // A partly written file is deleted on an IO failure, so a truncated
                        // download is not left at that path.
                        file.delete();
                        return Observable.<String>error(e);
                    } finally {
                        // Both ends are closed whether the copy succeeded or failed; closeQuietly
                        // swallows close errors so they cannot replace the result or the original
                        // error.
                        Util.closeQuietly(sink);
                        Util.closeQuietly(source);
                    }
                });
    }

    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                //连接超时时间
                .connectTimeout(15, TimeUnit.SECONDS)
                //全局的公共请求参数的拦截器
                .addInterceptor(new PublicParamsInterceptor())
                //网络请求的日志拦截器
                .addNetworkInterceptor(InterceptorFactory.createLoggingInterceptor())
                .addNetworkInterceptor(InterceptorFactory.createStethoInterceptor());

        CookieStore cookieStore = new CookieStore();
        // Reads the context from AppContext, so AppContext.init must run before the first
        // getInstance call.
        CookieHelper cookieHelper = new CookieHelper(AppContext.getContext());
        CookieJarImpl cookieJar = new CookieJarImpl(cookieStore, cookieHelper);
        builder.cookieJar(cookieJar);
        builder.retryOnConnectionFailure(true);
        client = builder.build();
    }

    /**
     * 获取实例
     */
    private static final class InstanceHolder {
        /**
         * The JVM initialises this field only when InstanceHolder is first touched, so the client
         * is built once, on first use, with no explicit synchronisation.
         */
        private static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }

    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
