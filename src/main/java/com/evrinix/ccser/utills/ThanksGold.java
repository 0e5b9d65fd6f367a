/*
 * Formats amounts the server sends in fen as yuan text.
 */
package com.evrinix.ccser.utills;

import java.math.BigDecimal;

/**
 * 感谢金：服务端以分为单位，显示时换算成元
 */
public class ThanksGold {

    /**
     * 分转元，如 "550" → "5.5"；无法解析时原样返回
     */
    public static String Chu(String fen) {
        try {
            // "1000" / 100 = 10, which stripping turns into 1E+1 and toPlainString prints as "10".
            // Null or non-numeric input throws and is returned unchanged.
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return fen;
        }
    }
}
