package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 走失详情
 */
public class LossInfoApi implements a_2 {

    private int id;

    public LossInfoApi(int id) {
        this.id = id;
    }

    @Override
    public String f() {
        return "warning/getWarningById";
    }
}
