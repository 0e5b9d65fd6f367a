/*
 * Commits editor changes with apply, which writes to disk in the background.
 */
package com.evrinix.baselib.preference;

import android.content.SharedPreferences;

/**
 * 异步提交 SharedPreferences 的修改
 */
public class SharedPreferencesCompat {

    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
