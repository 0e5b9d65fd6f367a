/*
 * Wraps a Retrofit instance that uses the shared ApiClient OkHttpClient, RxJava3 call adapters and
 * the app's Gson converter, and hands out cached service proxies from it. A lazily created
 * singleton targets the configured base URL. The static upload helpers turn form fields into
 * multipart parts, wire each file body to a progress emitter, and merge the progress stream with
 * the upload response into one Observable.
 */
package app.network;

import app.config.AppConfig;
import app.network.json.JsonUtils;
import app.network.upload.FormField;
import app.network.upload.ProgressEmitter;
import app.network.upload.ProgressRequestBody;
import app.network.upload.UploadApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.MultipartBody;

/**
 * 请求 BaseUrl
 */

public class ApiService {
    public static final String EMPTY_PARAMS_KEY = "EmptyParamsKey";

    private final Retrofit retrofit;

    /**
     * Other base URLs get their own Retrofit and proxy cache but still share the same OkHttpClient
     * and its interceptors.
     */
    public ApiService(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(ApiClient.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .build();
    }

    public static final String BASE_URL = AppConfig.getBaseUrl();
    /**
     * 直播 Socket 地址
     */
    public final static String LIVE_SOCKET_URL = "ws://test.live.example/app/webSocketLive/";
    /**
     * 资源 文件对应 地址
     */
    public final static String SERVER_URL = AppConfig.getResourceUrl();

    /**
     * 备份 资源 文件对应 地址
     */
    public final static String SERVER_URL_BACKUP = AppConfig.getClientId();

    /**
     * 缓存 service 实现
     */
    private final Map<Class, Object> serviceCache = new HashMap<>();

    private static final class InstanceHolder {
        private static final ApiService INSTANCE =
                new ApiService(BASE_URL);

        public static ApiService getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }

    }

    /**
     * 获取实例
     */
    public static ApiService getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 获取 Base Url
     */
    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * 获取一个单例 服务
     */
    @SuppressWarnings("unchecked")
    public final <T> T getService(Class<T> serviceClass) {
        // The first request for an interface creates its proxy and stores it; later calls on this
        // ApiService return that same proxy.
        T service = (T) serviceCache.get(serviceClass);
        if (service == null) {
            service = retrofit.create(serviceClass);
            serviceCache.put(serviceClass, service);
        }
        return service;
    }

    /**
     * 通用的上传文件方法
     */
    public static Observable<Object> uploadParams(String url, List<FormField> formFields) {
        // The emitter is both the source of the progress Observable and the listener of every file
        // body, so progress from all files feeds one stream.
        ProgressEmitter emitter = new ProgressEmitter();
        Observable<Object> observer = Observable.create(emitter);
        ArrayList<MultipartBody.Part> parts = new ArrayList<>(formFields.size());
        for (FormField data : formFields) {
            // Only the types "string" and "file" become parts; a field of any other type is
            // dropped without error.
            switch (data.getType()) {
                case "string": {
                    MultipartBody.Part part = MultipartBody.Part.createFormData(data.getKey(), data.getValue());
                    parts.add(part);
                    break;
                }
                case "file": {
                    // A null or missing file is skipped without error, and the upload goes ahead
                    // with the remaining fields.
                    if (data.getFile() != null && data.getFile().exists()) {
                        ProgressRequestBody prb = new ProgressRequestBody(data.getFile());
                        // Registers this file's byte length with the emitter before its body is
                        // attached as a listener.
                        emitter.addProgress(data.getFile().length());
                        prb.setListener(emitter);
                        MultipartBody.Part part = MultipartBody.Part.createFormData(data.getKey(), data.getFileName(), prb);
                        parts.add(part);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        Observable<Object> bodyObserver =
                ApiService.getInstance().getService(UploadApi.class).uploadParts(url, parts).cast(Object.class);
        // Subscribers receive progress items and the server's response interleaved as Object; the
        // upload call starts when the merged stream is subscribed.
        return Observable.merge(observer, bodyObserver);
    }

    /**
     * 通用的上传文件方法
     */
    public static Observable<Object> uploadFiles(String url, FormField... formFields) {
        return uploadParams(url, Arrays.asList(formFields));
    }
}
