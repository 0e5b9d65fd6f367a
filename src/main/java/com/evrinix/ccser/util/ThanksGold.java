/*
 * Adds a yuan-to-fen conversion to the inherited fen-to-yuan helper.
 */
package com.evrinix.ccser.util;

import java.math.BigDecimal;

/**
 * 感谢金换算：接口以分为单位，界面以元为单位（分转元 Chu 同 utills.ThanksGold）。
 */
public class ThanksGold extends com.evrinix.ccser.utills.ThanksGold {

    /** 元转分，如 "12.5" -> "1250"；不是数字时为 "0" */
    public static String Cheng(String yuan) {
        try {
            // Moves the decimal point two places and then rounds half up: "12.5" gives 1250, and
            // "0.005" becomes 0.5 and then 1. Null or non-numeric input throws inside the try and
            // returns "0".
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }
}
