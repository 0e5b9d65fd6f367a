/*
 * CookieJar that keeps cookies in a SetCookieCache backed by a SharedPrefsCookiePersistor. The
 * constructor seeds the cache from storage, and responses update both. Requests load the matching
 * cookies from the cache and purge the expired ones it reports from storage.
 */
package com.evrinix.baselib.network.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 内存缓存 + 持久化的 CookieJar：会话 Cookie 只在内存，持久 Cookie 同时写入存储，下次启动载入。
 */
public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache mCache;
    private final SharedPrefsCookiePersistor mPersistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        mCache = cache;
        mPersistor = persistor;
        // Loads the stored cookies once at construction, so cookies from earlier runs are sent
        // from the first request.
        mCache.addAll(persistor.loadAll());
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        mCache.addAll(cookies);
        // Every received cookie is passed to the persistor; which ones it actually stores is up to
        // the persistor.
        mPersistor.saveAll(cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        // The cache fills expired with the stale cookies it finds while matching; they are then
        // deleted from storage so they are not reloaded on the next start.
        List<Cookie> cookies = mCache.load(url, expired);
        mPersistor.removeAll(expired);
        return cookies;
    }
}
