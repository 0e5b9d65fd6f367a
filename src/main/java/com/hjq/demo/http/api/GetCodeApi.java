package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 获取验证码接口
 */
public final class GetCodeApi implements a_2 {

    private String phone;
    private String type;

    public GetCodeApi setPhoneAndType(String phone, String type) {
        this.phone = phone;
        this.type = type;
        return this;
    }

    @Override
    public String f() {
        return "sms/sendSms";
    }
}
