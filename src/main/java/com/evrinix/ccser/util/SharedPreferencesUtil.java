/*
 * Wraps one private SharedPreferences file in a process-wide instance that is created lazily from
 * BaseLibConfig's context on the first getInstance call. Every write uses apply, which updates
 * memory at once and writes to disk in the background without reporting success. Objects are
 * stored as Gson JSON strings under their key and read back by class. Reads of missing keys return
 * null, false or the given default.
 */
package com.evrinix.ccser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinix.baselib.BaseLibConfig;
import com.google.gson.Gson;

import java.util.Set;

/**
 * 单例的 SharedPreferences 读写，对象以 JSON 保存
 */
public class SharedPreferencesUtil {
    private static final String NAME = "ShareManeger";
    private static SharedPreferencesUtil sInstance;
    private final SharedPreferences mPrefs;
    private final Gson mGson = new Gson();

    private SharedPreferencesUtil(Context context) {
        mPrefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from each building an instance. BaseLibConfig must already
     * hold a context before the first call.
     */
    public static synchronized SharedPreferencesUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferencesUtil(BaseLibConfig.getContext());
        }
        return sInstance;
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns null rather than an empty string.
        return mPrefs.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void putStringSet(String key, Set<String> values) {
        mPrefs.edit().putStringSet(key, values).apply();
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return mPrefs.getStringSet(key, defValues);
    }

    public void putObject(String key, Object object) {
        // A null object is stored as the text null, and getObject turns that back into null.
        mPrefs.edit().putString(key, mGson.toJson(object)).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = mPrefs.getString(key, null);
        // Malformed stored JSON makes Gson throw instead of returning null.
        return json == null ? null : mGson.fromJson(json, clazz);
    }

    public boolean exists(String key) {
        // Returns true for any stored value, including one written by putObject with a null
        // object.
        return mPrefs.contains(key);
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }
}
