/*
 * Returns device facts straight from Build: the OS release string, the model and the brand.
 */
package com.evrinix.component.utils;

import android.os.Build;

/**
 * 设备信息
 */
public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
