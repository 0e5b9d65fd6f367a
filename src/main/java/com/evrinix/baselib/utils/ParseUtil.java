/*
 * Each parser trims the text first, so " 12 " gives 12. A null argument, or text like "1.5" passed
 * to parseInt, is caught and gives 0.
 */
package com.evrinix.baselib.utils;

/**
 * 字符串转数字，空或格式不对时为 0。
 */
public class ParseUtil {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
