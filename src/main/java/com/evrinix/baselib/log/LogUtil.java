/*
 * Debug and info logging by tag, with each call forwarded unchanged to LogHelper.
 */
package com.evrinix.baselib.log;

/**
 * 简单日志，转交 LogHelper。
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        LogHelper.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        LogHelper.i(tag, msg);
    }
}
