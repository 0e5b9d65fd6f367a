package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 获取用户信息接口
 */
public final class UserInfoApi implements a_2 {

    public final class Bean {

    }

    @Override
    public String f() {
        return "user/info";
    }
}
