/*
 * Only the exact text null counts, so "NULL" or " null " are treated as non-empty.
 */
package com.evrinix.ccser.util;

/**
 * 字符串判空：null、空串、只有空白或 "null" 都算空。
 */
public class NullStr {

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }
}
