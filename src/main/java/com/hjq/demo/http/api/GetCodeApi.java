/*
 * Request for the sms/sendSms path, holding a phone number and a type string.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取验证码接口
 */
public final class GetCodeApi implements IRequestApi {

    private String phone;
    private String type;

    /**
     * Sets both values in one call and returns this for chaining.
     */
    public GetCodeApi setPhoneAndType(String phone, String type) {
        this.phone = phone;
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "sms/sendSms";
    }
}
