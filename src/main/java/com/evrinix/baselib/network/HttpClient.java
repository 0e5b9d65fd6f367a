/*
 * Holds one process-wide OkHttpClient with fixed timeouts and the public-parameter interceptor. It
 * also has body-logging and optional Stetho network interceptors, and a cookie jar persisted to
 * SharedPreferences. The nested holder class creates the instance on the first getInstance call.
 * download builds a request from the url and streams the response body into a file, then emits the
 * file's absolute path.
 */
package com.evrinix.baselib.network;

import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.network.cookie.PersistentCookieJar;
import com.evrinix.baselib.network.cookie.SetCookieCache;
import com.evrinix.baselib.network.cookie.SharedPrefsCookiePersistor;
import com.evrinix.baselib.rx.ObservableHelper;
import com.evrinix.baselib.rx.OkHttpRxCall;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * HttpClient
 */
public class HttpClient {
    private final OkHttpClient mOkHttpClient;

    private HttpClient() {
        // PublicParamsInterceptor is an application interceptor, so it runs once per call, before
        // retries and redirects. The two network interceptors run after it on each network
        // request, so they log the signed body and added headers it produced.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new PublicParamsInterceptor())
                .addNetworkInterceptor(HttpLogFactory.BodyInterceptor())
                .addNetworkInterceptor(HttpLogFactory.stethoInterceptor())
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseLibConfig.getContext())))
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * The JVM initialises this class only when getInstance first touches it. This gives lazy,
     * thread-safe creation without explicit locking.
     */
    private static final class HttpClientHolder {
        private static final HttpClient HTTP_CLIENT = new HttpClient();
    }

    public static HttpClient getInstance() {
        return HttpClientHolder.HTTP_CLIENT;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 下载文件
     *
     * @param url  下载连接
     * @param file 储存下载文件
     * @return Observable<String> 返回完整路径
     */
    public static Observable<String> download(String url, final File file) {
        Request request = new Request.Builder().url(url).build();
        // Each response is consumed inside flatMap, and the whole body is read into the file
        // before the path is emitted.
        return ObservableHelper.create(new OkHttpRxCall(request)).flatMap(response -> {
            BufferedSource source = null;
            BufferedSink sink = null;
            try {
                source = response.body().source();
                sink = Okio.buffer(Okio.sink(file));
                source.readAll(sink);
                return Observable.just(file.getAbsolutePath());
            } catch (IOException e) {
                // Removes a partly written file so a failed download leaves nothing behind, then
                // passes the error downstream.
                file.delete();
                return Observable.error(e);
            } finally {
                // Runs on success and failure alike. The sink is closed first so its buffered
                // bytes reach the file.
                Util.closeQuietly(sink);
                Util.closeQuietly(source);
            }
        });
    }

}
