package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 登录接口
 */
public final class LoginApi implements a_2 {

    public static final class Bean {

        private String token;

        public String getToken() {
            return token;
        }
    }

    /** 密码 */
    private String password;
    /** 手机号 */
    private String phone;

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "user/login";
    }
}
