/*
 * Login result holding a token and the user's info as public fields.
 */
package com.hjq.demo.http.model;

/**
 * 登录结果：令牌与用户信息
 */
public class LoginBean {

    public String token;
    public UserInfoBean userInfo;
}
