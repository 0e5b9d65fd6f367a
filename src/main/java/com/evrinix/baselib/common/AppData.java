package com.evrinix.baselib.common;

/**
 * 运行期共享数据
 */
public class AppData {
    /** 最近一次取得的提交 token */
    public static String token;
}
