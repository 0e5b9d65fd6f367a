/*
 * Holds process-wide state in static fields. Version name and code are read lazily from the
 * package manager and cached. The top Activity, its name and the foreground and exited flags are
 * set by other code.
 */
package com.evrinix.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 全局状态：版本信息、栈顶 Activity、前后台、是否已退出。
 */
public class GlobalStateMgr {
    private static String sVersionName;
    private static int sVersionCode;
    private static WeakReference<Activity> sTopActivity;
    private static String sTopActivityName;
    private static boolean sForeGround;
    private static boolean sExited;

    public static int getVersionCode(Context context) {
        initVersionInfo(context);
        return sVersionCode;
    }

    public static String getVersionName(Context context) {
        initVersionInfo(context);
        return sVersionName;
    }

    private static void initVersionInfo(Context context) {
        // A null name marks the cache as empty, so after a lookup failure the next call tries
        // again; until then the code is 0 and the name is null.
        if (sVersionName == null) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                sVersionCode = info.versionCode;
                sVersionName = info.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
    }

    /**
     * WebView 的 UA 附加部分，如 "Guardian/1.0.0 lan/zh_cn"。
     */
    public static String getCustomUserAgent(Context context) {
        // Uses the locale of the app's current resources configuration, not the system default.
        Locale locale = context.getResources().getConfiguration().locale;
        String lan = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        // Example: locale zh_CN gives language "zh" and country "cn", so "lan/zh_cn"; a locale
        // with no country gives only the language.
        return "Guardian/" + getVersionName(context) + " lan/" + (TextUtils.isEmpty(country) ? lan : lan + "_" + country);
    }

    /** 可能为 null：未设置或已被回收 */
    public static Activity getCurrentTopActivity() {
        return sTopActivity == null ? null : sTopActivity.get();
    }

    public static void setCurrentTopActivity(Activity activity) {
        // Held weakly so a finished Activity can be garbage-collected; passing null clears it.
        sTopActivity = activity == null ? null : new WeakReference<>(activity);
    }

    public static String getCurrentTopActivityName() {
        return sTopActivityName;
    }

    public static void setCurrentTopActivityName(String name) {
        sTopActivityName = name;
    }

    public static boolean isForeGround() {
        return sForeGround;
    }

    public static void setIsForeGround(boolean foreGround) {
        sForeGround = foreGround;
    }

    public static void setIsExited(boolean exited) {
        sExited = exited;
    }
}
