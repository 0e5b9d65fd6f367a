/*
 * Key names for push notification extras, a dialog flag and a tab selection.
 */
package com.evrinix.component.utils;

/**
 * 公用常量
 */
public class Constants {
    //推送
    public static final String EXTRA_VIDEO_PUSH = "video_push";
    public static final String EXTRA_COUPON_PUSH = "coupon_push";
    public static final String EXTRA_PUSH_ID = "pushid";
    public static final String EXTRA_SHOW_DIALOG = "isShowDialog";
    public static final String EXTRA_TAB = "tab";
}
