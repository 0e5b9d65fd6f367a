/*
 * Forwards library debug and info messages unchanged to LogHelper.
 */
package com.evrinix.baselib.utils;

import com.evrinix.baselib.log.LogHelper;

/**
 * 库内日志，转交 LogHelper。
 */
public class LibLogger {

    public static void d(String tag, String msg) {
        LogHelper.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogHelper.i(tag, msg);
    }
}
