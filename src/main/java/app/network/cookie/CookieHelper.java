/*
 * Stores cookies in the private SharedPreferences file "cookies", one entry per host, with each
 * cookie's toString() form on its own line. save replaces a host's whole entry. load splits the
 * text back into lines, parses each against the URL, and drops lines that fail to parse or have
 * expired.
 */
package app.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 把 Cookie 按主机名存进 SharedPreferences，重启后仍可读出
 */
public class CookieHelper {

    private final SharedPreferences mPreferences;

    public CookieHelper(Context context) {
        mPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public void save(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : cookies) {
            lines.add(cookie.toString());
        }
        // apply writes to disk in the background, and later reads of the same preferences see the
        // new value at once.
        mPreferences.edit().putString(url.host(), TextUtils.join("\n", lines)).apply();
    }

    public List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        String saved = mPreferences.getString(url.host(), "");
        // A missing entry reads as "", which splits into one empty line; Cookie.parse rejects it,
        // so the result is an empty list.
        for (String line : saved.split("\n")) {
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
