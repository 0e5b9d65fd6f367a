/*
 * OkHttp calls saveFromResponse after each response and loadForRequest before each request.
 * Cookies are held per host in CookieStore, which loadForRequest fills from CookieHelper the first
 * time a host is asked for. saveFromResponse merges the old list with the new cookies and writes
 * the result to both memory and preferences.
 */
package app.network.cookie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 保存后台下发的 Cookie，并在之后发往同一主机的请求中带上
 */
public class CookieJarImpl implements CookieJar {

    private final CookieStore mStore;
    private final CookieHelper mHelper;

    public CookieJarImpl(CookieStore store, CookieHelper helper) {
        mStore = store;
        mHelper = helper;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> merged = new ArrayList<>();
        // Going through loadForRequest loads the host from preferences first and leaves expired
        // cookies out of the merge. Example: stored a=1 and b=2, response sets b=3, result a=1,
        // b=3.
        for (Cookie old : loadForRequest(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                // |= keeps checking every new cookie; one match on name, domain and path is enough
                // to drop the old one.
                replaced |= cookie.name().equals(old.name()) && cookie.domain().equals(old.domain())
                        && cookie.path().equals(old.path());
            }
            if (!replaced) {
                merged.add(old);
            }
        }
        // New cookies come after the kept ones, so the newest values are at the end of the list.
        merged.addAll(cookies);
        mStore.put(url.host(), merged);
        mHelper.save(url, merged);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Lookup is by host alone, and the list is not filtered by path or scheme here.
        List<Cookie> cookies = mStore.get(url.host());
        if (cookies == null) {
            cookies = mHelper.load(url);
            mStore.put(url.host(), cookies);
        }
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cookies) {
            // Expired cookies are only filtered out when read; they stay in the store until the
            // next save for this host rewrites it.
            if (cookie.expiresAt() > System.currentTimeMillis()) {
                valid.add(cookie);
            }
        }
        return valid;
    }
}
