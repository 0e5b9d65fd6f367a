/*
 * Caches the MMS connection values (MMSC address, proxy and port) from the default
 * SharedPreferences in one static instance. get returns the cached instance and reads preferences
 * only the first time or when forceReload is true. A reload builds a new object rather than
 * changing the old one, so callers keep whichever instance they already hold. Missing keys read as
 * empty strings. The synchronized method keeps two threads from loading the cache at the same
 * moment.
 */
package com.evrinix.ccser.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 发彩信用的 APN 设置（MMSC、代理、端口），与 ApnUtils 共用默认的 SharedPreferences（mmsc_url、mms_proxy、mms_port）；ApnUtils 写入默认值后以 forceReload 重新读取。
 */
public class Settings {

    private static Settings sSettings;

    private String mmsc;
    private String mmsProxy;
    private String mmsPort;

    public static Settings get(Context context) {
        return get(context, false);
    }

    public static synchronized Settings get(Context context, boolean forceReload) {
        if (sSettings == null || forceReload) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Settings settings = new Settings();
            settings.mmsc = prefs.getString("mmsc_url", "");
            settings.mmsProxy = prefs.getString("mms_proxy", "");
            settings.mmsPort = prefs.getString("mms_port", "");
            sSettings = settings;
        }
        return sSettings;
    }

    public String getMmsc() {
        return mmsc;
    }

    public String getMmsProxy() {
        return mmsProxy;
    }

    public String getMmsPort() {
        return mmsPort;
    }
}
