/*
 * Formats the current time, or a time derived from it, as text with fixed patterns in the China
 * locale, and computes the countdown left in a seven-day return window. Every call builds its own
 * SimpleDateFormat through format, so no formatter is shared between threads.
 */
package com.evrinix.ccser.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间的格式化。
 */
public class TimeFormate {

    /** 签收后回寄 DNA 采集件的期限 */
    private static final long RETURN_DAYS = 7;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 当前小时（0-23） */
    public static int curHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** 如 2020-03-07 09:05 */
    public static String curDateTime() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /** 如 2020-03-07 */
    public static String curDate() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 如 2020年03月07日 */
    public static String curTime_dang() {
        return format("yyyy年MM月dd日", new Date());
    }

    /** 如 2020-03-07 09:05:30 */
    public static String curTimeForProcID() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 当前时间加 minute 分钟，如 2020-03-07 08:55 */
    public static String getTimeByMinute(int minute) {
        Calendar calendar = Calendar.getInstance();
        // A negative minute count moves back in time; Calendar handles the day and month rollover.
        calendar.add(Calendar.MINUTE, minute);
        return format("yyyy-MM-dd HH:mm", calendar.getTime());
    }

    /**
     * 签收时间 signTime（yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm）起 7 天回寄期限的剩余时间，
     * 如 "6天23小时59分59秒"，到期后为 "0天0小时0分0秒"。
     */
    public static String getTimeDifference(String signTime) throws ParseException {
        Date sign;
        try {
            // The seconds pattern is tried first because it is the longer form.
            sign = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(signTime);
        } catch (ParseException e) {
            // Falls back to the minute pattern. If that parse also fails, its ParseException
            // reaches the caller.
            sign = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(signTime);
        }
        // The window is 7 × 86400000 = 604800000 ms, computed in long arithmetic because
        // RETURN_DAYS is a long. A deadline already past is clamped to 0 before the value is
        // divided into seconds.
        long left = Math.max(0, sign.getTime() + RETURN_DAYS * 24 * 3600 * 1000 - System.currentTimeMillis()) / 1000;
        // Splits the seconds into days, hours, minutes and seconds; 90061 seconds left gives
        // 1天1小时1分1秒.
        return left / 86400 + "天" + left % 86400 / 3600 + "小时" + left % 3600 / 60 + "分" + left % 60 + "秒";
    }
}
