/*
 * Builds the shared Api instance and holds the application Context for callers. get creates the
 * singleton lazily and rebuilds it whenever RetrofitClient.BASE_URL or the application Context
 * differs from the captured ones. The constructor builds an OkHttpClient whose interceptor
 * decorates every request, then a Retrofit that parses JSON with Gson and returns RxJava calls.
 */
package com.evrinix.ccser.component;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * AppComponent 的实现，全应用一个：应用 Context，和指向服务器设置（RetrofitClient.BASE_URL）的 Api。
 * 请求头带登录的 token、防重复提交的 submitToken 和保存的 Cookie。
 */
public final class AppModule implements AppComponent {

    /**
     * Cached instance; it is read and replaced only inside the synchronized get.
     */
    private static AppModule sInstance;

    private final Context mContext;
    private final Api mApi;
    /**
     * Base URL captured at construction; get compares it with the current value to detect a
     * changed server setting.
     */
    private final String mBaseUrl = RetrofitClient.BASE_URL;

    private AppModule(Context context) {
        mContext = context;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // The interceptor runs per request, so login state and cookies are read fresh
                    // each time rather than captured when the client is built.
                    Request.Builder builder = chain.request().newBuilder();
                    LoginBean login = ShareManeger.getInstance().getLogin();
                    // Each link of the chain is null-checked; with no logged-in token the header
                    // is simply omitted.
                    if (login != null && login.getData() != null && login.getData().getToken() != null) {
                        builder.header("token", login.getData().getToken());
                    }
                    builder.header("submitToken", Constant.SUBMITTOKEN);
                    for (String cookie : ShareManeger.getInstance().getCookie()) {
                        // addHeader appends, so each saved cookie becomes its own Cookie header,
                        // whereas header above replaces any same-named value.
                        builder.addHeader("Cookie", cookie);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // The Api is created against RetrofitClient.BASE_URL, the same value stored in mBaseUrl,
        // so the two agree for the life of this instance.
        mApi = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    /**
     * Synchronized so two threads cannot build two instances at once. Callers that already hold an
     * older Api keep that object after a rebuild.
     */
    public static synchronized AppComponent get(Context context) {
        // 服务器设置重读（RetrofitClient.initBaseUrl）或换了 Application 时重建，如 RetrofitClient 重建它的客户端
        if (sInstance == null || !sInstance.mBaseUrl.equals(RetrofitClient.BASE_URL)
                || sInstance.mContext != context.getApplicationContext()) {
            // Storing the application Context rather than the passed one keeps an Activity from
            // being held by the singleton, and matches the comparison above.
            sInstance = new AppModule(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public Api getApi() {
        return mApi;
    }
}
