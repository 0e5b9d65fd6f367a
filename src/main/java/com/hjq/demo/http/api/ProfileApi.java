package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 个人信息接口
 */
public class ProfileApi  implements a_2 {

    /**
     * 需要获取的字段
     */
    private String type;

    public ProfileApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String f() {
        return "profile/getProfile";
    }
}
