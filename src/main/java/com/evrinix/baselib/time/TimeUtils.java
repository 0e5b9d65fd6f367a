/*
 * Reads the current date and hour in the device's default time zone. A new SimpleDateFormat per
 * call avoids sharing that non-thread-safe class.
 */
package com.evrinix.baselib.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 当前日期与小时
 */
public class TimeUtils {

    /** 今天，yyyy-MM-dd */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 当前小时（0-23） */
    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
