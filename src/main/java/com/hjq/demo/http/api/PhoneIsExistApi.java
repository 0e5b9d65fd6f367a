/*
 * Request for the member/getPhoneIsExist path carrying one phone string, set through a chained
 * setter that returns this.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 手机号是否存在
 */
public final class PhoneIsExistApi  implements IRequestApi {

    private String phone;

    public PhoneIsExistApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "member/getPhoneIsExist";
    }
}
