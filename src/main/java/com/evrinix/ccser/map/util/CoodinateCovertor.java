/*
 * Converts coordinates between the gcj02 and bd09 systems named in the method docs, and rounds
 * every result to six decimals with dataDigit. Both conversions are stateless static functions
 * that take and return LocationBean values, with lng read as x and lat as y.
 */
package com.evrinix.ccser.map.util;

import com.evrinix.ccser.map.bean.LocationBean;

import java.math.BigDecimal;

public class CoodinateCovertor {

    //π
    private static double pi = 3.1415926535897932384626;
    //百度系数
    private static double xPi = pi * 3000.0 / 180.0;

    private CoodinateCovertor() {
    }

    /**
     * 国测局(gcj02 mars )坐标转百度坐标(bd09)
     */
    public static LocationBean marsToBaidu(LocationBean location) {
        // Works in polar form: the radius and the angle each get a small correction driven by the
        // other axis, then are turned back into x and y and shifted by fixed offsets.
        double x = location.lng, y = location.lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;
        return new LocationBean(dataDigit(6, lng), dataDigit(6, lat));
    }


    /**
     * 百度坐标（bd09）转国测局(gcj02)
     *
     * @param location
     * @return
     */
    public static LocationBean baiduToMars(LocationBean location) {
        double x = location.lng - 0.0065;
        double y = location.lat - 0.006;
        // The corrections here use the already shifted coordinates, so a round trip through
        // marsToBaidu need not return exactly the input.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LocationBean(dataDigit(6, lng), dataDigit(6, lat));
    }

    /**
     * @param digit       保留几位小数点
     * @param numberDauble 需要保留小数点的数
     * @return
     */
    public static double dataDigit(int digit, double numberDauble) {
        // valueOf works from the double's shortest decimal string, so 116.4039745 at scale 6
        // rounds half up to 116.403975. A NaN or infinite input throws NumberFormatException.
        BigDecimal b = BigDecimal.valueOf(numberDauble);
        return b.setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
