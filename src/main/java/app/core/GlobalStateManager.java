/*
 * Keeps process-wide app state in static fields: version data read lazily from PackageManager, the
 * current Activity held weakly, a channel string and background and foreground flags. Callers push
 * state in through the setters and read it back through the getters. The version getters call
 * initVersionInfo, so they need a Context on first use. getUserAgent reads versionName directly,
 * so it depends on a version getter having run first.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * 全局状态管理类
 * 负责管理应用全局状态
 */
public class GlobalStateManager {
    private static final String TAG = "GlobalStateMgr";
    private static final int MAX_RETRY_COUNT = 4;

    private static String versionName;
    private static int versionCode;
    /**
     * A weak reference lets a finished Activity be garbage-collected, after which
     * getCurrentActivity returns null.
     */
    private static WeakReference<Activity> currentActivity;
    private static boolean foreground = false;
    private static String channel;
    private static boolean background = false;
    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }


    public static String getChannel()
    {
        return channel;
    }

    public static String getUserAgent(Context context) {
        // Example: versionName "1.2" with a China Chinese locale gives "Guardian/1.2 lan/zh_cn";
        // before versionName is loaded the text reads "Guardian/null".
        return "Guardian/" + versionName +
                " lan/" + getLanguage(context);
    }

    public static String getLanguage(Context context) {
        // Reads the configuration's primary locale and lowercases both parts using that same
        // locale.
        Locale locale = context.getResources().getConfiguration().locale;
        String lan = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        // A language-only locale has an empty country, so just the language code is returned, e.g.
        // "en".
        if (TextUtils.isEmpty(country)) {
            return lan;
        } else {
            return lan + "_" + country;
        }
    }

    /**
     * 获取版本号
     *
     * @param context 上下文
     * @return 版本号
     */
    public static int getVersionCode(Context context) {
        initVersionInfo(context);
        return versionCode;
    }

    /**
     * 获取版本名称
     *
     * @param context 上下文
     * @return 版本名称
     */
    public static String getVersionName(Context context) {
        initVersionInfo(context);
        return versionName;
    }

    /**
     * 判断应用是否在后台
     */
    public static boolean isBackground() {
        return background;
    }

    /**
     * 判断应用是否在前台
     */
    public static boolean isForeground() {
        return foreground;
    }

    /**
     * 初始化版本信息
     *
     * @param context 上下文
     */
    private static void initVersionInfo(Context context) {
        // A null versionName marks "not loaded"; if the lookup fails, it is retried on every call
        // and versionCode stays 0.
        if (versionName == null) {
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {}
        }
    }

    /**
     * 设置当前Activity
     *
     * @param activity 当前Activity
     */
    public static void setCurrentActivity(Activity activity) {
        // Passing null drops the reference entirely rather than wrapping null.
        if (activity != null) {
            currentActivity = new WeakReference<>(activity);
        } else {
            currentActivity = null;
        }
    }

    public static void setChannel(String c) {
        channel = c;
    }

    public static void setBackground(boolean b) {
        background = b;
    }
}
