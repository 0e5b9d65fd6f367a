/*
 * Turns a time string into a relative label measured against the current clock. The string may be
 * date text in one of three patterns, or a run of digits read as seconds or milliseconds. Digits
 * are tried first, then each pattern in order until one parses, and input that still fails is
 * returned unchanged.
 */
package com.evrinix.baselib.utils.timeutil;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 把时间描述为 "刚刚"、"5分钟前"、"3小时前"、"昨天"、"MM-dd" 或 "yyyy-MM-dd"。
 */
public class FormatUtils {
    /**
     * The patterns are tried longest first. DateFormat.parse ignores trailing text, so a shorter
     * pattern tried earlier would accept a full timestamp and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * @param time "yyyy-MM-dd HH:mm:ss"（或只到分、到日）或时间戳数字（秒或毫秒）；无法解析时原样返回
     */
    public static String getDescriptionTimeFromDateString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = null;
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            // Values below 100000000000 are taken as seconds, so a ten-digit value is multiplied
            // by 1000.
            date = new Date(value < 100000000000L ? value * 1000 : value);
        }
        for (int i = 0; date == null && i < PATTERNS.length; i++) {
            try {
                date = new SimpleDateFormat(PATTERNS[i], Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        if (date == null) {
            return time;
        }
        // A future time gives a negative diff and falls into "刚刚".
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 86400) {
            return diff / 3600 + "小时前";
        } else if (diff < 2 * 86400) {
            return "昨天";
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // At two days or more, a date in the current calendar year shows as month-day, and any
        // other date shows in full.
        boolean thisYear = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        return new SimpleDateFormat(thisYear ? "MM-dd" : "yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
