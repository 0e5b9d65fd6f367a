/*
 * Request for the sms/validateYzm path holding phone and yzm, each filled by a chained setter.
 * ValidateYzmApi reaches the same path through its constructor.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 校验验证码接口
 */
public final class VerifyCodeApi  implements IRequestApi {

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
    public String getApi() {
        return "sms/validateYzm";
    }
}
