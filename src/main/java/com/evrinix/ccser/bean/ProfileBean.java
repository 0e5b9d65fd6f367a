package com.evrinix.ccser.bean;

/**
 * 简介接口返回（如客服电话），本地保存
 */
public class ProfileBean {
    public int code;
    public String msg;
}
