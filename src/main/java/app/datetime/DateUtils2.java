/*
 * Converts between epoch milliseconds, Date objects and formatted strings, renders durations as
 * hour:minute:second text, and measures spans between two instants. Most overloads funnel into a
 * few workers: parsing ends in parseWithFormat or parseTime, and formatting ends in
 * SimpleDateFormat.format on DEFAULT_FORMAT, on a newFormat instance or on a caller-supplied one.
 * Span methods get both ends in milliseconds, subtract them, scale the difference with convertUnit
 * and return its absolute value. Parse failures are printed and come back as -1 instead of an
 * exception.
 */
package app.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * desc   : 日期转换，默认date和millis一致，均为UTC unix时间戳，date指的是从1970.1.1 到当前所经过的时间间隔
 *              与时区无关，无论何时何地，是一个定值
 *
 */
public class DateUtils2 {

    /**
     * Single shared instance behind every overload that takes no format, the span helpers
     * included, so changing its pattern or time zone changes all of them.
     */
    public static SimpleDateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Throws even when reached by reflection, so the class is used only through its static
     * members.
     */
    private DateUtils2() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * 将毫秒转换为指定单位
     */
    private static long convertUnit(long date, TimeConstants.TimeUnit2 unit){
        // The divisor is the length of one unit in milliseconds, and long division truncates
        // toward zero: 5,400,000 ms in HOUR gives 1, and -5,400,000 gives -1.
        long divSection = 1;
        switch (unit){
            case MSEC:
                divSection = 1;
                break;
            case SEC:
                divSection = 1000;
                break;
            case MIN:
                divSection = 60 * 1000;
                break;
            case HOUR:
                divSection = 3600 * 1000;
                break;
            case DAY:
                // 86,400,000 still fits in an int, so this product is exact before it widens to
                // long.
                divSection = 24 * 3600 * 1000;
                break;
            // A unit with no case here yields -1 rather than a quotient.
            default:
                return -1;
        }
        return date / divSection;
    }


    /**
     * 默认的日期格式化类实例DEFAULT_FORMAT格式化日期
     */
    public static long parseDefaultTime(final String text){
        return parseWithFormat(text, DEFAULT_FORMAT);
    }

    /**
     * 根据指定的字符串的格式化实例化SimpleDateFormat
     */
    public static long parseTime(String date, String pattern)  {
        // Builds a new SimpleDateFormat for the pattern on each call. An invalid pattern throws
        // IllegalArgumentException from its constructor, while an unparseable date is printed and
        // mapped to -1.
        try {
            return newFormat(pattern).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 根据指定的格式化实例格式化日期字符串
     */
    public static long parseWithFormat(final String text, final SimpleDateFormat format){
        try {
            // Only ParseException is caught. Text that parses from its start succeeds even if
            // characters follow, because DateFormat.parse(String) does not require the whole
            // string to be used.
            return format.parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /*
     * 把毫秒转成 时:分:秒
     */
    public static String formatTimeHms(long millis){
        // Each part is computed from the same total: hours are not wrapped at 24, and minutes and
        // seconds are remainders. So 3,723,000 ms gives 01:02:03 and 90,000,000 ms gives 25:00:00.
        String hh = formatHours(millis);
        String mm = formatMinutes(millis);
        String ss = formatSeconds(millis);

        String msg = "";
        msg += hh+":"+mm+":"+ss;
        if(msg.length()>1){
            // For negative input the parts come out like "0-1", and deleting every minus sign
            // leaves the magnitude: -61,000 ms becomes 00:0-1:0-1 and then 00:01:01.
            if(msg.contains("-")){
                msg = msg.replace("-","");
            }
        }
        return msg;
    }
    /**
     * 以天为单位
     */
    public static String formatDays(long millis){
        // Whole days, truncated; values 0–9 are padded to two digits, and larger counts such as
        // 120 are kept as they are.
        millis = millis/(1000*60*60*24);
        String msg="";
        if(millis == 0)
            msg="00";
        else
        {
            if(millis>9)
                msg=millis+"";
            else
            {
                msg="0"+millis;
            }
        }
        return msg;
    }
    /**
     * 以小时为单位
     */
    public static String formatHours(long millis){
        millis = millis/(1000*60*60);
        String msg="";
        if(millis == 0)
            msg="00";
        else
        {
            // A negative count fails both tests and becomes "0" plus the signed number, so -3
            // gives 0-3.
            if(millis>9)
                msg=millis+"";
            else
            {
                msg="0"+millis;
            }
        }
        return msg;
    }
    /**
     * 以分为单位
     */
    public static String formatMinutes(long millis){
        // Removes whole hours first, so only the part under one hour is converted: 5,430,000 ms
        // leaves 1,830,000, which is 30 minutes.
        millis = millis - (millis/(1000*60*60))*(1000*60*60);
        millis = millis/(1000*60);
        String msg="";
        if(millis == 0)
            msg="00";
        else
        {
            if(millis>9)
                msg=millis+"";
            else
            {
                msg="0"+millis;
            }
        }
        return msg;
    }
    /**
     * 以秒为单位
     */
    public static String formatSeconds(long millis){
        // Strips whole hours, then whole minutes, then truncates to seconds: 5,430,000 becomes
        // 1,830,000, then 30,000, then 30.
        millis = millis - (millis/(1000*60*60))*(1000*60*60);
        millis = millis - (millis/(1000*60))*(1000*60);
        millis = millis/1000;
        String msg="";
        if(millis == 0)
            msg="00";
        else
        {
            if(millis>9)
                msg=millis+"";
            else
            {
                msg="0"+millis;
            }
        }
        return msg;
    }

    /**
     * 获取日期的毫秒
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 将毫秒转化为日期
     *
     * @return 毫秒的日期
     */
    public static Date toDate(long timeMillis) {
        return new Date(timeMillis);
    }


    /**
     * 格式化日期
     */
    public static String formatDefault(Date date){
        return formatWith(date, DEFAULT_FORMAT);
    }

    /**
     * 使用指定的日期格式化
     */
    public static String formatWithPattern(final Date date, String dateFormat){
        return newFormat(dateFormat).format(date);
    }

    /**
     * 使用给定的日期实例化对象 格式化日期
     */
    public static String formatWith(final Date date, final SimpleDateFormat format){
        return format.format(date);
    }



    /**
     * 获取当前时间的日期
     *
     * @return date
     */
    public static Date now(){
        return new Date();
    }

    /***
     * 获取当前时间的秒
     *
     * @return second
     */
    public static long currentSeconds(){
        return currentMillis() / 1000;
    }

    /**
     * 获取当前毫秒
     */
    public static long currentMillis(){
        return System.currentTimeMillis();
    }


    /**
     * 以默认格式格式化当前时间
     */
    public static String formatNowDefault(){
        return formatDefault(now());
    }

    /**
     * 根据指定pattern格式化当前时间
     */
    public static String formatNowWithPattern(String pattern){
        return formatNowWith(newFormat(pattern));
    }

    /**
     * 根据指定格式化实例依据当前时间
     */
    public static String formatNowWith(final SimpleDateFormat format){
        return formatWith(now(), format);
    }

    /**
     * 根据给定的时间单位参考当前时间获取时间间隔
     */
    public static long getSpanFromNow(String date, TimeConstants.TimeUnit2 unit){
        return getSpanFromNowWith(date, unit, DEFAULT_FORMAT);
    }

    /**
     * 根据格式化实例以当前时间的日期与给定的时间进行时间间隔的计算
     */
    public static long getSpanFromNowWith(String date, TimeConstants.TimeUnit2 unit, SimpleDateFormat format){
        // Now is rendered with DEFAULT_FORMAT but parsed back with format, so format must read
        // yyyy-MM-dd HH:mm:ss text as well as date. The current instant is cut to whole seconds.
        return getSpanBetweenWith(formatNowDefault(), date, unit, format);
    }

    /**
     * 根据时间单位获取给定日期参考当前的日期的时间间隔
     */
    public static long getSpanToDate(Date date, TimeConstants.TimeUnit2 unit){
        // The span is absolute, so dates before and after now give the same positive result.
        return getSpanBetweenDates(now(), date, unit);
    }

    /**
     * 根据时间单位获取给定的左右两个日期之间的时间间隔，日期格式为DEFAULT_FORMAT
     */
    public static long getSpanBetween(String left, String right, TimeConstants.TimeUnit2 unit){
        return getSpanBetweenWith(left, right, unit, DEFAULT_FORMAT);
    }

    /**
     * 根据格式化类以及时间单位获取给定的左右两个日期直接的时间间隔
     */
    public static long getSpanBetweenWith(String left, String right, TimeConstants.TimeUnit2 unit, SimpleDateFormat format){
        // Left minus right is scaled, then made absolute. For 10:00:00 and 13:30:00 on the same
        // day in HOUR, -12,600,000 ms truncates to -3 and the method returns 3. A string that
        // fails to parse enters the subtraction as -1.
        return Math.abs(convertUnit(parseWithFormat(left, format) - parseWithFormat(right, format), unit));
    }



    /**
     * 根据时间单位获取给定的左右日期直接的时间间隔
     */
    public static long getSpanBetweenDates(Date left, Date right, TimeConstants.TimeUnit2 unit){
        // Argument order does not change the result because of the absolute value.
        return Math.abs(convertUnit(toMillis(right) - toMillis(left), unit));
    }


    /**
     * 可获取指定日期格式的格式化实例DateFormat
     *
     * @param pattern 指定的时间({@link SimpleDateFormat})日期格式
     * @return 根据传递的日期字符串格式转化格式化实例
     */
    public static SimpleDateFormat newFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }



    /**
     * 是否为闰年
     *
     * @param year 指定的公元年
     * @return 是/否
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: every fourth year is a leap year, except centuries not divisible by 400.
        // Year 100 gives false and 400 gives true.
        return (year % 4 == 0) && ((year % 100 != 0) || (year % 400 == 0));
    }




    /**
     * 获取给定的毫秒数的日期
     */
    public static String formatMillis(long millis) {
        return formatMillisFormat(millis, DEFAULT_FORMAT);
    }

    /**
     * 以指定的日期格式化给定的时间毫秒
     *
     * @param millis 时间毫秒
     * @param format 日期格式
     * @return 格式化后的日期
     */
    public static String formatMillisWith(long millis, String format) {
        // Builds a fresh format per call; TimeFormatUtils.formatTimestamp uses it to turn millis
        // back into text.
        return newFormat(format).format(new Date(millis));
    }

    /**
     * 根据指定的SimpleDateFormat格式化指定的millis
     *
     * @param millis 时间毫秒
     * @param format 格式化实例
     * @return 格式化后的日期
     */
    public static String formatMillisFormat(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }




    /**
     * 获取给定的日期字符串的可表示的日期对象，默认的格式化类型
     */
    public static Date parseDate(String dateStr){
        return parseDateFormat(dateStr, DEFAULT_FORMAT);
    }

    /**
     * 获取给定指定格式的日期字符串表示的日期对象
     */
    public static Date parseDateWith(String dateStr, String format){
        // A failed parse gives new Date(-1), not null.
        return new Date(parseWithFormat(dateStr, newFormat(format)));
    }

    /**
     * 根据格式化类型确定给定的日期字符串的日期对象
     */
    public static Date parseDateFormat(String dateStr, SimpleDateFormat format){
        return new Date(parseWithFormat(dateStr, format));
    }
}
