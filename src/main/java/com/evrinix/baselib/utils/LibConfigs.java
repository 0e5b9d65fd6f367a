/*
 * Reads the application Context and the debug flag from BaseLibConfig, so library code depends on
 * one source.
 */
package com.evrinix.baselib.utils;

import android.content.Context;

import com.evrinix.baselib.BaseLibConfig;

/**
 * 库内读取的配置，与 BaseLibConfig 同一来源。
 */
public class LibConfigs {

    public static Context getAppContext() {
        return BaseLibConfig.getContext();
    }

    public static boolean isDebugLog() {
        return BaseLibConfig.isDebug();
    }
}
