/*
 * Holds one public static activity flag that starts true and that any code may change.
 */
package com.evrinix.ccser.utills;

/**
 * 应用是否处于活动状态（默认活动）
 */
public class AppStatus {
    public static boolean isActive = true;
}
