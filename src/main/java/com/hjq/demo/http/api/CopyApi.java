package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 其他模块接口
 */
public final class CopyApi implements a_2 {
    @Override
    public String f() {
        return "";
    }

    public static final class Bean {
    }
}
