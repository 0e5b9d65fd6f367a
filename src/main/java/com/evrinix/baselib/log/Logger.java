/*
 * Logs any object at debug level under LogHelper.TAG; a null object is logged as the text null.
 */
package com.evrinix.baselib.log;

/**
 * 输出任意对象的日志。
 */
public class Logger {

    public static void log(Object obj) {
        LogHelper.d(LogHelper.TAG, String.valueOf(obj));
    }
}
