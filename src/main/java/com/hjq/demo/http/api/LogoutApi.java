package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 登出接口
 */
public final class LogoutApi implements a_2 {

    @Override
    public String f() {
        return "user/logout";
    }
}
