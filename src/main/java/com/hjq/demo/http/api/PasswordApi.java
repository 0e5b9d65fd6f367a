package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 修改密码接口
 */
public final class PasswordApi implements a_2 {

    /** 密码 */
    private String password;
    /**手机号 */
    private String phone;
    /**手机验证码 */
    private String code;

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "user/password";
    }
}
