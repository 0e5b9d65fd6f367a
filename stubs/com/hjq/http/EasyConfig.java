// Stand-in for EasyHttp's config (com.hjq.http.EasyConfig): not served. Holds the common headers and the OkHttpClient; the server address is read only from the system property guardian.server.url.
package com.hjq.http;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public final class EasyConfig {

    private static final EasyConfig INSTANCE = new EasyConfig();

    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();
    private OkHttpClient mClient;

    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    /** An empty value takes the header away. */
    public EasyConfig addHeader(String key, String value) {
        if (value == null || value.isEmpty()) {
            mHeaders.remove(key);
        } else {
            mHeaders.put(key, value);
        }
        return this;
    }

    public synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public synchronized EasyConfig setClient(OkHttpClient client) {
        mClient = client;
        return this;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** The base URL: system property guardian.server.url, ending with "/". */
    public static String host() {
        String url = System.getProperty("guardian.server.url", "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
