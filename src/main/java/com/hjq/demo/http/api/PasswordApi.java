/*
 * Request for the user/password path holding password, phone and code strings, each filled by its
 * own chained setter.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 修改密码接口
 */
public final class PasswordApi implements IRequestApi {

    /** 密码 */
    private String password;
    /**手机号 */
    private String phone;
    /**手机验证码 */
    private String code;

    /**
     * Each setter touches one field, so call order is free. Any setter left uncalled leaves its
     * field null.
     */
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
    public String getApi() {
        return "user/password";
    }
}
