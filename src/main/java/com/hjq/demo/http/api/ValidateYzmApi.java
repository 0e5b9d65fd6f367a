package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 验证验证码接口
 */
public class ValidateYzmApi implements a_2 {

    private String phone;
    private String yzm;

    public ValidateYzmApi(String phone, String yzm) {
        this.phone = phone;
        this.yzm = yzm;
    }

    @Override
    public String f() {
        return "sms/validateYzm";
    }
}
