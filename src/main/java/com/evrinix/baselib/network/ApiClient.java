/*
 * Singleton whose create returns service proxies from the current RetrofitClient. imgHost copies
 * BASE_IMG_URL once at class load, so it does not follow later initBaseUrl calls.
 */
package com.evrinix.baselib.network;

/**
 * 旧的接口入口，交给 RetrofitClient。
 */
public class ApiClient {
    public static String imgHost = RetrofitClient.BASE_IMG_URL;
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return RetrofitClient.get().getService(service);
    }
}
