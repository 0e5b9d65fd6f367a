/*
 * Stores app settings in one private SharedPreferences file named AppPreferences, opened through
 * the application context on each call; put and get pick the typed accessor from the runtime type
 * of the value or the default.
 */
package com.evrinix.ccser.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用偏好设置的存储文件，及按值类型存取的通用方法
 */
public class BasePreferences {

    private static final String NAME = "AppPreferences";

    protected static SharedPreferences initSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存（String、Integer、Boolean、Float、Long，其它存为文本）
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = initSharedPreferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Anything else, including null, is stored as String.valueOf(value): a Double 1.5
            // becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply returns at once and writes to disk in the background; a get straight after already
        // sees the new value in memory.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences preferences = initSharedPreferences(context);
        // The default's type must match how the key was stored; reading a key saved as a Boolean
        // with an Integer default, for example, throws ClassCastException from SharedPreferences.
        if (defaultValue instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return preferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return preferences.getLong(key, (Long) defaultValue);
        }
        // A null default, or one of any other type, reads the key as a String.
        return preferences.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return initSharedPreferences(context).getLong(key, defaultValue);
    }

    public static boolean contains(Context context, String key) {
        return initSharedPreferences(context).contains(key);
    }

    public static void remove(Context context, String key) {
        initSharedPreferences(context).edit().remove(key).apply();
    }
}
