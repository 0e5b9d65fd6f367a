// Stand-in for the EasyHttp-style client's config (c.g.e.g_2 = EasyConfig): not served. Holds the common headers and the
// OkHttpClient; the server address is read only from the system property guardian.server.url.
package c.g.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public final class g_2 {

    private static final g_2 INSTANCE = new g_2();

    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();
    private OkHttpClient mClient;

    public static g_2 f() {
        return INSTANCE;
    }

    /** addHeader: an empty value takes the header away. */
    public g_2 a(String key, String value) {
        if (value == null || value.isEmpty()) {
            mHeaders.remove(key);
        } else {
            mHeaders.put(key, value);
        }
        return this;
    }

    /** getClient */
    public synchronized OkHttpClient c() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    public synchronized g_2 setClient(OkHttpClient client) {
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
