/*
 * Formats a millisecond timestamp with a pattern the caller supplies, in the Chinese locale and
 * default time zone, using a new formatter on each call.
 */
package com.evrinix.baselib.utils.timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳格式化
 */
public class TimeUtils {

    public static String milliseconds2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
