/*
 * Writes an info-level message with its throwable to android.util.Log under the given tag.
 */
package base;

import android.util.Log;

/**
 * 日志
 */
public final class Logger {

    public static void i(String tag, String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }
}
