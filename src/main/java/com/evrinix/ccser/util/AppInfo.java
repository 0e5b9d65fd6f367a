/*
 * Reads this app's PackageInfo from the PackageManager and returns its version name, or the name
 * and code joined together.
 */
package com.evrinix.ccser.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class AppInfo {

    /**
     * "版本名_版本号"，版本变化后与保存的值不同
     */
    public static String getAppInfo(Context context) {
        PackageInfo info = getPackageInfo(context);
        // The result has the form versionName_versionCode. It is null when the lookup fails,
        // whereas getVersionName returns an empty string in that case.
        return info == null ? null : info.versionName + "_" + info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 requests no extra package data; the version fields are filled in regardless.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
