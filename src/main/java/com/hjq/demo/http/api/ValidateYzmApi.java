/*
 * Request for the sms/validateYzm path, with phone and yzm fixed by the constructor. VerifyCodeApi
 * targets the same path through setters instead.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 验证验证码接口
 */
public class ValidateYzmApi implements IRequestApi {

    private String phone;
    private String yzm;

    public ValidateYzmApi(String phone, String yzm) {
        this.phone = phone;
        this.yzm = yzm;
    }

    @Override
    public String getApi() {
        return "sms/validateYzm";
    }
}
