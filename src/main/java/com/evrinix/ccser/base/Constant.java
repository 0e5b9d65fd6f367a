package com.evrinix.ccser.base;

/**
 * 常量与运行中取得的令牌。
 */
public class Constant {

    public static final String WX_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";

    /** 防重复提交令牌，由 TokenPresenter 从 token/getToken 取得，随请求头 submitToken 发送 */
    public static String SUBMITTOKEN = "";
}
