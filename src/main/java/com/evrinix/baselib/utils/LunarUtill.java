/*
 * Parses the month and day of a yyyy-MM-dd date and picks a name from two tables indexed by month.
 */
package com.evrinix.baselib.utils;

/**
 * 由生日得出星座
 */
public class LunarUtill {
    private static final int[] START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
    private static final String[] NAMES = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};

    /**
     * @param birthday yyyy-MM-dd
     * @return 星座名，日期无法解析时为空串
     */
    public static String getLunar(String birthday) {
        String[] parts = birthday.split("-");
        if (parts.length < 3) {
            return "";
        }
        int month = ParseUtil.parseInt(parts[1]);
        int day = ParseUtil.parseInt(parts[2]);
        if (month < 1 || month > 12) {
            return "";
        }
        // Example: "1990-03-20" gives month 3 with start day 21, so NAMES[2]. Late December goes
        // to NAMES[12], which repeats NAMES[0], so the table holds thirteen names.
        return day < START_DAY[month - 1] ? NAMES[month - 1] : NAMES[month];
    }
}
