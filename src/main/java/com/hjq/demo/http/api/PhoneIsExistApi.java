package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 手机号是否存在
 */
public final class PhoneIsExistApi  implements a_2 {

    private String phone;

    public PhoneIsExistApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "member/getPhoneIsExist";
    }
}
