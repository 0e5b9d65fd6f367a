package com.evrinix.baselib.utils;

import java.util.Collections;
import java.util.List;

/**
 * 基础库常量
 */
public class BaseConstant {
    /** 只为占位的空参数名，不随请求发出，也不参与签名 */
    public static final List<String> EXCLUDE_FIELD = Collections.singletonList("EmptyParamsKey");
    /** 不参与签名的接口路径 */
    public static final List<String> EXCLUDE_PATHS = Collections.emptyList();
    /** 防重复提交的 token，由 getToken 类接口取得后写入，随请求头 submitToken 发出 */
    public static String SUBMIT_TOKEN = "";
}
