/*
 * Stores persistent cookies in a private SharedPreferences file, one string entry per cookie under
 * the domain|path|name key. loadAll rebuilds each cookie by parsing its stored text against a URL
 * made from that key.
 */
package com.evrinix.baselib.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把持久 Cookie 以 Set-Cookie 文本存入 SharedPreferences。
 */
public class SharedPrefsCookiePersistor {
    private final SharedPreferences mPrefs;

    public SharedPrefsCookiePersistor(Context context) {
        mPrefs = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            // 键为 domain|path|name
            String[] parts = entry.getKey().split("\\|", 3);
            HttpUrl url = HttpUrl.parse("https://" + parts[0] + (parts.length > 1 ? parts[1] : "/"));
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            // Session cookies are not written, so they live only in the memory cache.
            if (cookie.persistent()) {
                editor.putString(SetCookieCache.key(cookie), cookie.toString());
            }
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = mPrefs.edit();
        for (Cookie cookie : cookies) {
            // Removal uses the same key as saving, so a stored entry is found whatever the
            // cookie's value is.
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }
}
