package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 获取所有省份
 */
public final class LossCityApi  implements a_2 {

    @Override
    public String f() {
        return "warning/getAllWarningProvince";
    }

}
