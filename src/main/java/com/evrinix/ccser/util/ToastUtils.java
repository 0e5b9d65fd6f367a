/*
 * Keeps at most one toast on screen. Each call cancels the previous toast and shows a new short
 * one built on the app context from BaseLibConfig.
 */
package com.evrinix.ccser.util;

import android.widget.Toast;

import com.evrinix.baselib.BaseLibConfig;

/**
 * 单个 Toast：新的提示替换正在显示的那个。
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showSingleToast(String text) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(BaseLibConfig.getContext(), text, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
