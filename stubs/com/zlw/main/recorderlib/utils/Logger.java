// Stand-in for RecordManager's Logger: error logging through android.util.Log.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

public class Logger {
    public static void e(Throwable tr, String tag, String format, Object... args) {
        Log.e(tag, args.length == 0 ? String.valueOf(format) : String.format(format, args), tr);
    }
}
