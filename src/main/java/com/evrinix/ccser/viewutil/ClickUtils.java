/*
 * lastClickTime is static, so a click accepted from any caller blocks every caller's check for the
 * next second; it starts at 0, so the first call passes.
 */
package com.evrinix.ccser.viewutil;

/**
 * 防止连续点击：距上次有效点击不足 1 秒时返回 false。
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
