/*
 * Formats millisecond timestamps into several fixed date patterns and parses two of those patterns
 * back, returning 0 or null instead of throwing. Every formatter goes through format, and both
 * parsers go through parse, and each call builds a new SimpleDateFormat, so no formatter instance
 * is shared between threads. Formatting, weekday and hour all use the device's default time zone.
 */
package com.evrinix.baselib.utils.timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化与解析（毫秒时间戳）
 */
public class DateTimeUtils {
    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HM = "yyyy-MM-dd HH:mm";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD_CHINA = "yyyy年MM月dd日";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one: Calendar numbers Sunday as 1, so Sunday maps to
     * index 0.
     */
    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Null text and text that does not match both yield null. The formatter is lenient by default,
     * so out-of-range fields such as month 13 roll over into the next year instead of failing.
     */
    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static SimpleDateFormat getDefaultFormatInstance() {
        return new SimpleDateFormat(YMD_HMS, Locale.CHINA);
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String formatDefault(long millis) {
        return format(YMD_HMS, millis);
    }

    /** yyyy-MM-dd */
    public static String formatDate(long millis) {
        // Gives the same output as formatYMD, because both use YMD.
        return format(YMD, millis);
    }

    /** yyyy-MM-dd */
    public static String formatYMD(long millis) {
        return format(YMD, millis);
    }

    /** yyyy年MM月dd日 */
    public static String formatDateDay(long millis) {
        return format(YMD_CHINA, millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatDateTimeNoSecond(long millis) {
        return format(YMD_HM, millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatYMDHmd(long millis) {
        return format(YMD_HM, millis);
    }

    /** MM月dd日 */
    public static String formatMDChina(long millis) {
        return format("MM月dd日", millis);
    }

    /** MM-dd */
    public static String formatMonthDay(long millis) {
        return format("MM-dd", millis);
    }

    /** 星期几 */
    public static String formatWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Uses the default time zone and locale. A timestamp that falls on a Sunday there gives
        // DAY_OF_WEEK 1 and so WEEKS[0].
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** 毫秒时长转 mm:ss */
    public static String formatMMss(int millis) {
        // Integer division drops the sub-second remainder, so 125999 ms becomes 125 s and prints
        // "02:05". Minutes are not wrapped into hours, so 3600000 ms prints "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** 今天，yyyy年MM月dd日 */
    public static String getDate() {
        return formatDateDay(System.currentTimeMillis());
    }

    /** 现在，yyyy-MM-dd HH:mm */
    public static String getTime() {
        return formatDateTimeNoSecond(System.currentTimeMillis());
    }

    public static int curHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /** 解析 yyyy-MM-dd HH:mm，无法解析时为 0 */
    public static long Date2ms(String text) {
        Date date = parse(YMD_HM, text);
        return date == null ? 0 : date.getTime();
    }

    /** 解析 yyyy年MM月dd日（formatDateDay 的结果），无法解析时为 0 */
    public static long DateToms(String text) {
        Date date = String2Date(text);
        return date == null ? 0 : date.getTime();
    }

    /** 解析 yyyy年MM月dd日（formatDateDay 的结果），无法解析时为 null */
    public static Date String2Date(String text) {
        return parse(YMD_CHINA, text);
    }

    /**
     * 从现在到 time（yyyy-MM-dd HH:mm:ss）还剩的时间，如 "1天2小时3分4秒"；已过去时为 "0天0小时0分0秒"。
     */
    public static String getTimeDifference(String time) {
        Date date = parse(YMD_HMS, time);
        // The remaining milliseconds are clamped at zero before dividing, so a past time and
        // unparseable text both give 0 seconds.
        long left = date == null ? 0 : Math.max(0, date.getTime() - System.currentTimeMillis()) / 1000;
        // For example, 93784 seconds left gives 1 day, then 7384 / 3600 = 2 hours, then 184 / 60 =
        // 3 minutes and 4 seconds, which prints "1天2小时3分4秒".
        return (left / 86400) + "天" + (left % 86400 / 3600) + "小时" + (left % 3600 / 60) + "分" + (left % 60) + "秒";
    }
}
