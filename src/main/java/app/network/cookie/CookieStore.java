/*
 * A ConcurrentHashMap, so request threads can read and write it at the same time. put replaces a
 * host's whole list, and get returns null for a host not yet loaded, which tells CookieJarImpl to
 * read preferences.
 */
package app.network.cookie;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;

/**
 * 内存中的 Cookie，按主机名保存
 */
public class CookieStore {

    private final Map<String, List<Cookie>> mCookies = new ConcurrentHashMap<>();

    public List<Cookie> get(String host) {
        return mCookies.get(host);
    }

    public void put(String host, List<Cookie> cookies) {
        mCookies.put(host, cookies);
    }
}
