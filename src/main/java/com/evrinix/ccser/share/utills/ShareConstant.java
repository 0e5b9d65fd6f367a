package com.evrinix.ccser.share.utills;

/**
 * 分享的全局开关
 */
public class ShareConstant {
    /**
     * 交给第三方应用后是否关闭发起分享的页面，每次分享前重置
     */
    public static boolean ISFINISH = false;
}
