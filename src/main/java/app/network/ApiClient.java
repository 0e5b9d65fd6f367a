package app.network;

import android.text.TextUtils;

import app.network.cookie.CookieHelper;
import app.network.cookie.CookieJarImpl;
import app.network.cookie.CookieStore;
import app.network.rx.RequestObservable;
import app.network.rx.RxAdapter;

import d.a.a.c.i0;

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
    private final OkHttpClient client;

    /**
     * 获取实例
     */
    public static ApiClient getInstance() {
        return InstanceHolder.getInstance();
    }

    public static i0<String> downloadFile(String url, File file) {
        return downloadFileWithCookie(url, file, null);
    }

    public static i0<String> downloadFileWithCookie(String url, File file, String cookie) {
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

        return RxAdapter.toObservable(new RequestObservable(request))
                .n2(response -> {
                    j.e_2 source = null;
                    j.d_2 sink = null;
                    try {
                        source = response.body().source();
                        sink = j.p.c(j.p.f(file));
                        source.V(sink);
                        return i0.w3(file.getAbsolutePath());
                    } catch (IOException e) {
                        file.delete();
                        return i0.g2(e);
                    } finally {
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
