/*
 * Request for the user/phone path, carrying the new phone plus two verification codes, each set
 * through a chained setter.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 修改手机号接口
 */
public final class PhoneApi implements IRequestApi {

    /**旧手机号验证码 */
    private String code;
    /**新手机号 */
    private String phone;
    /**新手机号验证码 */
    private String preCode;

    /**
     * code and preCode share a type, so mixing up their setters still compiles and stores each
     * value in the other's field.
     */
    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneApi setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    @Override
    public String getApi() {
        return "user/phone";
    }
}
