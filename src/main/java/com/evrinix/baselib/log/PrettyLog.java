/*
 * Debug logging of a message under the shared LogHelper.TAG, with no caller-supplied tag.
 */
package com.evrinix.baselib.log;

/**
 * 只带消息的调试日志。
 */
public class PrettyLog {

    public static void d(String msg) {
        LogHelper.d(LogHelper.TAG, msg);
    }
}
