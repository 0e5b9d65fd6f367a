package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 走失分享
 */
public class WarnShareApi  implements a_2 {

    private int wid;

    public WarnShareApi(int wid) {
        this.wid = wid;
    }

    @Override
    public String f() {
        return "share/init";
    }
}
