/*
 * Formats epoch milliseconds in the device's default time zone and locale; each call creates its
 * own SimpleDateFormat, because one shared instance is not thread-safe.
 */
package app.datetime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtil {

    /** 时:分 */
    public static String formatHourMinute(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** 年-月-日 时:分 */
    public static String formatYmdHourMinute(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
