/*
 * Passes debug messages unchanged to LogHelper.
 */
package com.evrinix.baselib.util;

import com.evrinix.baselib.log.LogHelper;

/**
 * 简单日志，转交 LogHelper。
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        LogHelper.d(tag, msg);
    }
}
