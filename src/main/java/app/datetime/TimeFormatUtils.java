/*
 * Turns counts and instants into short Chinese display strings: word counts in thousands or
 * ten-thousands, the current time in a pattern, and how long ago something happened.
 * formatRelativeTime measures a Date against fixed thresholds. getRelativeTime first parses a
 * yyyy-MM-dd HH:mm:ss string after stripping T and Z. It checks calendar days for the
 * one-to-two-day range, hands older instants to DateTimeUtil formatting, and returns the input
 * unchanged if parsing fails. formatTimestamp bridges the two by first formatting millis through
 * DateUtils2.
 */
package app.datetime;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 *    desc   : 日期时间相关工具类
 */
public class TimeFormatUtils {

    private final static long MINUTE_MILLIS = 60 * 1000;

    private final static long HOUR_MILLIS = 60 * 60 * 1000;

    private final static long DAY_MILLIS = 24 * 60 * 60 * 1000;

    private final static long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;

    private final static String JUST_NOW = "刚刚";

    private final static String SECONDS_AGO = "秒前";

    private final static String MINUTES_AGO = "分钟前";

    private final static String HOURS_AGO = "小时前";

    private final static String DAYS_AGO = "天前";

    private final static String MONTHS_AGO = "月前";

    private final static String YEARS_AGO = "年前";

    public final static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatCount(int total) {
        //超过一万字显示为x万字，超过一千字显示为x千字（四舍五入）
        if(total/10000>0){
            // Adding 0.5 before the cast rounds half up: 15,000 gives 2万字 and 14,999 gives 1万字.
            return (int)(total/10000f+0.5)+"万字";
        }else if(total/1000>0){
            // The same rounding can reach ten: 9,600 becomes 9.6 + 0.5 and is shown as 10千字.
            // Negative totals skip both branches.
            return (int)(total/1000f+0.5)+"千字";
        }else{
            return total+"字";
        }
    }

    /**
     * 转化为可以展示的时间
     * @return 去掉 T 和 Z 后的时间字符串
     */
    public static String toDisplayDateTime(String dateTime){
        // Both calls are regex replacements of every T and Z; the markers are removed and the time
        // zone is not converted.
        return dateTime.replaceAll("T"," ").replaceAll("Z","");
    }

    public static String formatNow(String pattern){
        SimpleDateFormat formatter = new SimpleDateFormat();
        String datePattern = DATE_TIME_PATTERN;

        if(pattern != null && !TextUtils.isEmpty(pattern.trim())){
            datePattern = pattern;
        }
        formatter.applyPattern(datePattern);
        return formatter.format(new Date());
    }

    public static String formatRelativeTime(Date date){

        // A future date makes diff negative, which lands in the first branch and is clamped to
        // 1秒前.
        final long diff = System.currentTimeMillis() - date.getTime();
        if(diff < 60_000){
            long seconds = toSeconds(diff);
            return (seconds > 0? seconds: 1)+SECONDS_AGO;
        }else if(diff < 45*60_000){
            long minutes = toMinutes(diff);
            return (minutes > 0? minutes: 1)+MINUTES_AGO;
        }else if(diff < 24*60*60_000){
            long hours = toHours(diff);
            return (hours > 0? hours: 1)+HOURS_AGO;
        }else if(diff < 2*24*60*60_000){
            return "昨天";
        }else if(diff < 30L*24*60*60_000){
            long days = toDays(diff);
            return (days > 0? days: 1)+DAYS_AGO;
        }else if(diff < 12L*28*24*60*60_000){
            long months = toMonths(diff);
            return (months > 0? months: 1)+MONTHS_AGO;
        }else{
            long years = toYears(diff);
            return (years > 0? years: 1)+YEARS_AGO;
        }
    }

    public static String formatTimestamp(long time,String pattern){
        return getRelativeTime(DateUtils2.formatMillisWith(time,pattern));
    }

    public static String getRelativeTime(String time){
        if(TextUtils.isEmpty(time)){
            return "";
        }

        SimpleDateFormat formatter = new SimpleDateFormat();
        formatter.applyPattern(DATE_TIME_PATTERN);

        Date date;
        try {
            date = formatter.parse(toDisplayDateTime(time));
            final long diff = System.currentTimeMillis() - date.getTime();
            if(diff < 60_000){
                long seconds = toSeconds(diff);
                return "刚刚";
            }else if(diff < 60*60_000){
                long minutes = toMinutes(diff);
                return (minutes > 0? minutes: 1)+MINUTES_AGO;
            }else if(diff < 24*60*60_000){
                long hours = toHours(diff);
                return (hours > 0? hours: 1)+HOURS_AGO;
            }else if(diff < 2*24*60*60_000){
                //判断时间是否为昨天还是前天

                //当前的零点
                long nowZeroTime = ((System.currentTimeMillis()+TimeZone.getDefault().getRawOffset())/(24*60*60*1000))*(24*60*60*1000) -
                        TimeZone.getDefault().getRawOffset();
                //参数的零点
                SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Reads only the leading yyyy-MM-dd of the original string, giving local midnight
                // of that day.
                long inputZeroTime = yearMonthFormat.parse(time).getTime();

                // For example, with now at 01:00 and the input at 23:00 two days earlier (26 h
                // ago), the two midnights are two full days apart. That input gets a full date
                // instead of 昨天.
                if(nowZeroTime-inputZeroTime < (2*24*60*60_000)){
                    //昨天
                    //是否只有日期之类的数据，如果是只有年月日的，那么就表示是昨天，可以不必加时间
                    if(time.length() > 10){
                        return "昨天 "+DateTimeUtil.formatHourMinute(date.getTime());
                    }else{
                        return "昨天";
                    }

                }else{
                    return DateTimeUtil.formatYmdHourMinute(date.getTime());
                }

            }else{
                return DateTimeUtil.formatYmdHourMinute(date.getTime());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }


    private static long toDays(long diff) {
        return toHours(diff)/24;
    }

    private static long toHours(long diff) {
        return toMinutes(diff)/60;
    }

    private static long toMinutes(long diff) {
        return toSeconds(diff)/60;
    }

    /**
     * The argument is a millisecond difference despite its name. A month is 30 days here, and
     * toYears takes 12 of them, so a year is 360 days.
     */
    private static long toMonths(long days) {
        return toDays(days)/30;
    }

    private static long toSeconds(long diff) {
        return diff/1000;
    }

    private static long toYears(long days) {
        return toMonths(days)/12;
    }

}
