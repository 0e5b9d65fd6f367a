package com.evrinix.ccser.bean;

/**
 * 登录接口返回的消息（本地保存的登录信息）
 */
public class LoginBean {
    public String msg;
}
