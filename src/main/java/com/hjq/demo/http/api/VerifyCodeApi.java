package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 校验验证码接口
 */
public final class VerifyCodeApi  implements a_2 {

    /** 手机 */
    private String phone;

    /** 验证码 */
    private String yzm;


    public VerifyCodeApi setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "sms/validateYzm";
    }
}
