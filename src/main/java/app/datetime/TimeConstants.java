package app.datetime;

/**
 *    desc   : 时间相关常量
 */
public class TimeConstants {

    /** <i>Millisecond</i> in milliseconds */
    public static final int MILLISECOND = 1;
    /** <i>Second</i> in milliseconds */
    public static final int SECOND      = 1000;
    /** <i>Minute</i> in milliseconds */
    public static final int MINUTE      = 60000;
    /** <i>Hour</i> in milliseconds */
    public static final int HOUR        = 3600000;
    /** <i>Day</i> in milliseconds */
    public static final int DAY         = 86400000;

    /**
     * Throws so this constant holder can never be instantiated, even through reflection.
     */
    private TimeConstants() {
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * Units that DateUtils2.convertUnit accepts when it turns millisecond spans into whole counts.
     */
    public enum TimeUnit2 {
        MSEC, SEC, MIN, HOUR, DAY
    }



}
