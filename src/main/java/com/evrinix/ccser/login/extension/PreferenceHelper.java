/*
 * Each static method passes straight through to AppPreferences, and each Companion method calls
 * the matching static one, so both call styles read and write the same stored values.
 */
package com.evrinix.ccser.login.extension;

import android.content.Context;

import com.evrinix.ccser.preferences.AppPreferences;

/**
 * 推广任务计数的偏好读写，与 AppPreferences 同一文件（任务次数由 JS 写入 AppPreferences）。
 * Companion 供按 Kotlin 伴生对象方式调用的代码使用。
 */
public class PreferenceHelper {

    /**
     * Single shared Companion instance; it holds no state.
     */
    public static final Companion Companion = new Companion();

    public static boolean contains(Context context, String key) {
        return AppPreferences.contains(context, key);
    }

    /**
     * Returns whatever AppPreferences yields for the key, typed as Object, so callers must cast.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        return AppPreferences.get(context, key, defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        AppPreferences.put(context, key, value);
    }

    public static final class Companion {
        public boolean contains(Context context, String key) {
            return PreferenceHelper.contains(context, key);
        }

        public Object get(Context context, String key, Object defaultValue) {
            return PreferenceHelper.get(context, key, defaultValue);
        }

        public void put(Context context, String key, Object value) {
            PreferenceHelper.put(context, key, value);
        }
    }
}
