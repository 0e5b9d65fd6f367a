package com.evrinix.ccser.utills;

/**
 * Uri 相关判断
 */
public class UriUtils {

    /**
     * http 或 https 链接
     */
    public static boolean isNetworkScheme(String scheme) {
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
