/*
 * Lazily creates one string key–value store backed by the private SharedPreferences file
 * lib_cache, opened through BaseLibConfig's context. CacheManager offers asynchronous and blocking
 * writes and reads that return null for missing keys.
 */
package com.evrinix.baselib.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.evrinix.baselib.BaseLibConfig;

/**
 * 键值缓存（存于 SharedPreferences "lib_cache"）
 */
public class CacheManagerFactory {
    private static CacheManager sDefault;

    /**
     * Synchronized so that concurrent first calls create only one instance. BaseLibConfig.init
     * must have run first, because the preferences file is opened from its stored context.
     */
    public static synchronized CacheManager getDefault() {
        if (sDefault == null) {
            sDefault = new CacheManager(BaseLibConfig.getContext().getSharedPreferences("lib_cache", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public static class CacheManager {
        private final SharedPreferences mPrefs;

        CacheManager(SharedPreferences prefs) {
            mPrefs = prefs;
        }

        /** 异步写入 */
        public void setCacheData(String key, String value) {
            // apply updates the in-memory map at once and writes to disk in the background.
            mPrefs.edit().putString(key, value).apply();
        }

        /** 同步写入 */
        public void setCacheDataSync(String key, String value) {
            // commit writes to disk on the calling thread before returning.
            mPrefs.edit().putString(key, value).commit();
        }

        public String getCacheData(String key) {
            return mPrefs.getString(key, null);
        }
    }
}
