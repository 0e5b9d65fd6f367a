/*
 * Only reads the boolean under key "prompted", which is false while that key is absent.
 */
package com.evrinix.commonlibrary;

import android.content.Context;

/**
 * 一次性提示是否已经显示过（存于 SharedPreferences "PromptState"）。
 */
public class PromptState {

    public static boolean isPrompted(Context context) {
        return context.getSharedPreferences("PromptState", Context.MODE_PRIVATE).getBoolean("prompted", false);
    }
}
