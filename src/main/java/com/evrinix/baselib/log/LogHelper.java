/*
 * Wraps android.util.Log so that a log call is dropped unless LibConfigs.isDebugLog() is true.
 * Each public level method builds its text through buildMessage. That method applies String.format
 * with Locale.US and puts the thread id and the calling class, file and line, taken from the
 * current stack, in front. The tag is padded by formatLength to 20 characters and wrapped in
 * brackets, so tags line up in logcat. The overloads that take a Throwable add its printed stack
 * trace after the message.
 */
package com.evrinix.baselib.log;

import android.util.Log;

import com.zlw.main.recorderlib.utils.Logger;
import com.evrinix.baselib.utils.LibConfigs;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

/**
 * LogHelper 日志助手类
 */

public class LogHelper {

    public static final String TAG = "Guardian";
    /**
     * formatLength copies a prefix of this run to pad a short string out to the requested width.
     */
    private static final String space = "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550";

    public static void v(String tag, String fmt, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            // For tag "Net" the logged tag is "[Net" followed by 17 padding characters and "] ".
            Log.v("[" + formatLength(tag, 20) + "] ", message);
        }
    }

    public static void d(String tag, String fmt, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.d("[" + formatLength(tag, 20) + "] ", message);
        }
    }

    public static void i(String tag, String fmt, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.i("[" + formatLength(tag, 20) + "] ", message);
        }
    }

    public static void w(String tag, String fmt, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.w("[" + formatLength(tag, 20) + "] ", message);
        }
    }

    /**
     * Same as w above, but the Throwable's stack trace follows the message after " Exception: ". A
     * call that passes a Throwable as the third argument picks this overload rather than treating
     * it as a format argument.
     */
    public static void w(String tag, String fmt, Throwable throwable, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.w("[" + formatLength(tag, 20) + "] ", message + " Exception: " + getExceptionMsg(throwable));
        }
    }

    public static void e(String tag, String fmt, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.e("[" + formatLength(tag, 20) + "] ", message);
        }
    }

    public static void e(String tag, String fmt, Throwable throwable, Object... args) {
        if (LibConfigs.isDebugLog()) {
            String message = buildMessage(fmt, args);
            Log.e("[" + formatLength(tag, 20) + "] ", message + " Exception: " + getExceptionMsg(throwable));
        }
    }

    /**
     * Writes printStackTrace output, including causes, through a PrintWriter into a StringWriter.
     * Closing pw flushes it before the text is read.
     */
    private static String getExceptionMsg(Throwable throwable) {
        StringWriter sw = new StringWriter(1024);
        final PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }

    private static String buildMessage(String fmt, Object[] args) {
        try {

            // Formatting is skipped when there are no args, so in that case a literal % in the
            // message is logged as written.
            if (args != null && args.length != 0) {
                fmt = String.format(Locale.US, fmt, args);
            }

            // When debug logging is off, the bare formatted text is returned without caller info.
            if (!LibConfigs.isDebugLog()) {
                return fmt;
            }

            //Build calling class and method info.
            StackTraceElement[] stackTraceElements = new Throwable().fillInStackTrace().getStackTrace();
            StackTraceElement stackTraceElement = null;
            String caller = "";
            String sourceFile = "";
            int sourceLine = 0;
            // Frame 0 is buildMessage and frame 1 is the public level method, so the scan starts
            // at 2 to reach the code that called LogHelper.
            for (int i = 2; i < stackTraceElements.length; i++) {
                StackTraceElement temp = stackTraceElements[i];
                if (!temp.getClass().equals(Logger.class)) {
                    stackTraceElement = stackTraceElements[i];
                    break;
                }
            }
            if (stackTraceElement != null) {
                String clsName = stackTraceElement.getClassName();
                // Keeps only the simple class name, e.g. com.example.TestLog becomes TestLog.
                caller = clsName.substring(clsName.lastIndexOf('.') + 1);
                stackTraceElement.getMethodName();
                sourceFile = stackTraceElement.getFileName();
                sourceLine = stackTraceElement.getLineNumber();
            }


            // %03d pads the thread id to three digits, e.g. thread 7 gives [007]. The call info is
            // then padded to 50 characters so message text starts at the same column.
            String callInfo = String.format(Locale.US, "[%03d] %s(%s:%d)", Thread.currentThread().getId(), caller, sourceFile, sourceLine);

            //return string ex: [001] TestLog(TestLog.java:10)> Log Info Here...
            return String.format(Locale.US, "%s> %s", formatLength(callInfo, 50), fmt);
        } catch (Exception e) {
            // A failure such as a bad format pattern is reported through the recorder library's
            // Logger. The caller gets a placeholder line instead of an exception.
            Logger.e(e, TAG, e.getMessage());
        }
        return "----->ERROR LOG STRING<------";
    }

    private static String formatLength(String str, int length) {
        StringBuilder builder = new StringBuilder();
        // Strings at or over the width are kept whole and never truncated.
        if (str.length() >= length) {
            builder.append(str);
        } else {
            builder.append(str);
            builder.append(space, 0, length - str.length());
        }
        return builder.toString();
    }

}
