/*
 * Keeps cookies in memory, keyed by domain, path and name, so a newer cookie with the same three
 * values replaces the older one. load returns the live cookies that match a URL. It also reports
 * the expired cookies it drops, so the caller can delete them from other stores.
 */
package com.evrinix.baselib.network.cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 内存中的 Cookie 集合，同名、同域、同路径的 Cookie 只保留最新的一个。
 */
public class SetCookieCache {
    private final Map<String, Cookie> mCookies = new LinkedHashMap<>();

    /**
     * SharedPrefsCookiePersistor uses this same key for its SharedPreferences entries, so the two
     * stores stay in step.
     */
    static String key(Cookie cookie) {
        return cookie.domain() + "|" + cookie.path() + "|" + cookie.name();
    }

    public synchronized void addAll(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            mCookies.put(key(cookie), cookie);
        }
    }

    /**
     * 取出匹配 url 且未过期的 Cookie；过期的从缓存移除并放入 expired。
     */
    public synchronized List<Cookie> load(HttpUrl url, List<Cookie> expired) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = mCookies.values().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
                expired.add(cookie);
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
