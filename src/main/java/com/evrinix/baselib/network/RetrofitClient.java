/*
 * Builds Retrofit clients with the shared OkHttp client, Gson conversion and asynchronous RxJava 2
 * call adapters. Every base address comes from the guardian.server.url system property.
 * initBaseUrl recomputes the static addresses and drops the shared instance, so the next get()
 * builds a client for the new base. Each instance caches one service proxy per interface.
 * uploadFile sends existing files as multipart parts through an internal upload service.
 */
package com.evrinix.baselib.network;

import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.baselib.network.upload.UploadParam;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit 客户端。服务器地址只来自一个设置：Java 系统属性 guardian.server.url
 * （如 http://127.0.0.1:8080/），没有设置时用本机 http://127.0.0.1:8080/；
 * 图片、推广员、志愿者地址都由它派生。
 */
public class RetrofitClient {
    public static final String SERVER_URL_PROPERTY = "guardian.server.url";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    /**
     * Always ends with a slash, which the derived addresses below and Retrofit's baseUrl rely on.
     */
    public static String BASE_URL;
    /** 图片等资源地址 */
    public static String BASE_IMG_URL;
    /** 推广员页面，后接会员 id */
    public static String BASE_PROMOTERS_URL;
    /** 志愿者页面 */
    public static String BASE_VOLUNTEER_URL;
    /** 发布预警短信的接收号码（系统属性 guardian.sms.number） */
    public static String BASE_PHONE_NUM;

    /**
     * Volatile so the unlocked read in get() sees a fully built client.
     */
    private static volatile RetrofitClient sInstance;

    static {
        // Runs at class load so the addresses are set before any field is read or get() is called.
        initBaseUrl();
    }

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new ConcurrentHashMap<>();

    /**
     * 指向另一个基地址（如服务器配置下发的视频服务地址）的客户端。
     */
    public RetrofitClient(String baseUrl) {
        // createAsync makes each Observable enqueue its call on OkHttp's dispatcher instead of
        // blocking the subscribing thread.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpClient.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getDefault()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }

    /**
     * 读取设置 guardian.server.url，重设各地址；Application 启动时调用。
     */
    public static synchronized void initBaseUrl() {
        // A value set without a trailing slash gets one appended, so a base ending in :8080
        // becomes :8080/ and the image address becomes that base plus img/.
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        if (!url.endsWith("/")) {
            url += "/";
        }
        BASE_URL = url;
        BASE_IMG_URL = url + "img/";
        BASE_PROMOTERS_URL = url + "promoters/?mid=";
        BASE_VOLUNTEER_URL = url + "volunteer/";
        BASE_PHONE_NUM = System.getProperty("guardian.sms.number", "5554");
        // Clients already handed out keep their old base and cached services; only later get()
        // calls see the new address.
        sInstance = null;
    }

    /**
     * Double-checked locking: the common path returns without a lock, and the locked block
     * re-checks so that only one client is built per reset.
     */
    public static RetrofitClient get() {
        RetrofitClient client = sInstance;
        if (client == null) {
            synchronized (RetrofitClient.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitClient(BASE_URL);
                }
                client = sInstance;
            }
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> serviceClass) {
        // Cached per interface. Two threads that miss at the same time may each create a proxy,
        // and the map keeps the last one put.
        T service = (T) mServices.get(serviceClass);
        if (service == null) {
            service = mRetrofit.create(serviceClass);
            mServices.put(serviceClass, service);
        }
        return service;
    }

    /**
     * 以 multipart 表单上传文件，发出服务器返回的 JSON（JsonObject）。
     *
     * @param url    相对于 BASE_URL 的接口路径
     * @param params 表单字段，不存在的文件跳过
     */
    public static Observable<Object> uploadFile(String url, List<UploadParam> params) {
        // Null and non-existent files are skipped, so an empty or all-missing list still posts a
        // request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(params.size());
        for (UploadParam param : params) {
            File file = param.getFile();
            if (file != null && file.exists()) {
                // Each part uses the parameter key as its form field and the file's own name as
                // its filename.
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData(param.getKey(), file.getName(), body));
            }
        }
        // Calls get() at call time, so the upload goes to the current base address; cast only
        // widens the JsonObject stream to Object.
        return get().getService(UploadService.class).upload(url, parts).cast(Object.class);
    }

    interface UploadService {
        @Multipart
        @POST
        Observable<JsonObject> upload(@Url String url, @Part List<MultipartBody.Part> parts);
    }
}
