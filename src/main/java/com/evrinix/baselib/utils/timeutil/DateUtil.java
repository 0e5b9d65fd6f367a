/*
 * Builds display strings for chat timestamps, a child's age and an elapsed duration, measured
 * against the current device time in the default time zone. Each public method stands alone.
 * getBabyAge relies on the private toCalendar to turn yyyy-MM-dd strings into Calendars and treats
 * null or unparseable text as missing.
 */
package com.evrinix.baselib.utils.timeutil;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天时间、年龄、时长的显示文字
 */
public class DateUtil {

    /**
     * 消息时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "MM月dd日 HH:mm"，更早 "yyyy年MM月dd日 HH:mm"。
     *
     * @param millis   毫秒时间戳
     * @param showTime 是否带时分；不带时今天显示 "今天"
     */
    public static String formatAndShowTime(Context context, long millis, boolean showTime) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        // The HH:mm text is built once and reused by every branch below.
        String time = showTime ? new SimpleDateFormat("HH:mm", Locale.CHINA).format(then.getTime()) : "";
        String day;
        // The year is compared first, so the DAY_OF_YEAR checks below only compare days within the
        // same year.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(then.getTime());
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return showTime ? time : "今天";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            day = "昨天";
        } else {
            day = new SimpleDateFormat("MM月dd日", Locale.CHINA).format(then.getTime());
        }
        // For example, a message from several days ago this year at 09:05 with showTime gives
        // "MM月dd日 09:05".
        return showTime ? day + " " + time : day;
    }

    /**
     * 年龄：满一岁 "N岁M个月"，满一月 "M个月D天"，不满一月 "第N天"。
     *
     * @param birthday yyyy-MM-dd
     * @param nowDate  yyyy-MM-dd，为空时取今天
     */
    public static String getBabyAge(String birthday, String nowDate) {
        Calendar birth = toCalendar(birthday);
        Calendar now = TextUtils.isEmpty(nowDate) ? Calendar.getInstance() : toCalendar(nowDate);
        // A missing date, or a now on or before the birthday, gives the first-day label.
        if (birth == null || now == null || !now.after(birth)) {
            return "第1天";
        }
        // Takes the difference field by field and borrows downward. A negative day count borrows
        // the length of the month before now, and a negative month count borrows 12 months from
        // the years.
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int months = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        int days = now.get(Calendar.DAY_OF_MONTH) - birth.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar lastMonth = (Calendar) now.clone();
            lastMonth.add(Calendar.MONTH, -1);
            // For example, a birth on the 31st and a now on the 15th two months later, where the
            // month before now has 29 days: days become 15 - 31 + 29 = 13 and months become 2 - 1
            // = 1, which gives "1个月13天".
            days += lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        if (years > 0) {
            return months > 0 ? years + "岁" + months + "个月" : years + "岁";
        }
        if (months > 0) {
            return days > 0 ? months + "个月" + days + "天" : months + "个月";
        }
        // Under one month the result is whole days elapsed, counted from 1. A birth at midnight
        // and a now 10 days and some hours later give total 10 and "第11天".
        long total = (now.getTimeInMillis() - birth.getTimeInMillis()) / 86400000L;
        return "第" + (total + 1) + "天";
    }

    /**
     * 经过的时长（秒）："N分钟"、"N小时" 或 "N天"。
     */
    public static String getTimeDuration(long seconds, Context context) {
        // Under an hour the result is at least 1 minute, so anything from 0 to 119 seconds gives
        // "1分钟".
        if (seconds < 3600) {
            return Math.max(1, seconds / 60) + "分钟";
        } else if (seconds < 86400) {
            // Hours are truncated, so 7199 seconds gives "1小时".
            return seconds / 3600 + "小时";
        }
        return seconds / 86400 + "天";
    }

    /**
     * Parses to midnight in the default time zone after trimming surrounding spaces. A null date
     * throws NullPointerException from trim, which is caught below, so null and malformed text
     * both return null.
     */
    private static Calendar toCalendar(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.trim());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            return calendar;
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
