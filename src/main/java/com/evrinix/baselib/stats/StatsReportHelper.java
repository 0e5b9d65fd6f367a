/*
 * Forwards app statistics to the Umeng analytics SDK. initUmeng sets it up with the channel read
 * by Walle, and the other methods report lifecycle, page, sign-in and count events. Each method
 * does nothing when the SDK classes could not be loaded, so callers need no checks of their own.
 */
package com.evrinix.baselib.stats;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 统计上报，交给友盟。appkey 取自 AndroidManifest 的 UMENG_APPKEY，渠道取自 Walle 渠道包信息。
 */
public class StatsReportHelper {
    /** 友盟 SDK 能否加载：它的字节码不带 StackMapTable，在 JVM（Robolectric）上通不过校验，这时不上报 */
    private static final boolean UMENG_AVAILABLE = isUmengAvailable();

    private static boolean isUmengAvailable() {
        try {
            // Loading the classes here makes a link or verification failure show up once, as a
            // LinkageError, instead of at each later call.
            Class.forName("com.umeng.analytics.MobclickAgent");
            Class.forName("com.umeng.commonsdk.UMConfigure");
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    public static String getChannelName(Context context) {
        // When the package has no channel information, "channel_dev" is returned.
        return WalleChannelReader.getChannel(context, "channel_dev");
    }

    public static void initUmeng(Context context, boolean debug) {
        if (!UMENG_AVAILABLE) {
            return;
        }
        UMConfigure.setLogEnabled(debug);
        UMConfigure.init(context, null, getChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, null);
        // In manual page mode, pages are recorded only through onPageStart and onPageEnd, so each
        // page must call both.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    public static void onResume(Context context) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onResume(context);
        }
    }

    public static void onPause(Context context) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onPause(context);
        }
    }

    public static void onPageStart(String page) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onPageStart(page);
        }
    }

    public static void onPageEnd(String page) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onPageEnd(page);
        }
    }

    public static void onProfileSignIn(String provider, String userId) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onProfileSignIn(provider, userId);
        }
    }

    /**
     * 计数事件，如 ("Click_Tab", "首页")
     */
    public static void reportCountEvent(Context context, String eventId, String label) {
        if (UMENG_AVAILABLE) {
            MobclickAgent.onEvent(context, eventId, label);
        }
    }
}
