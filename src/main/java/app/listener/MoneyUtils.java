/*
 * Converts amount strings between yuan and fen by a factor of 100 using BigDecimal.
 */
package app.listener;

import java.math.BigDecimal;

public class MoneyUtils {
    public static String yuanToFen(String value){
        // intValue drops any fraction, so "1.239" gives 123.9 and then "123".
        return String.valueOf(new BigDecimal(value).multiply(new BigDecimal("100")).intValue());
    }

    public static String fenToYuan(String value){
        return String.valueOf(new BigDecimal(value).divide(new BigDecimal("100")).doubleValue());

    }
}
