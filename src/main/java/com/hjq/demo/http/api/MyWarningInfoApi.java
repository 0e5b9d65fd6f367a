package com.hjq.demo.http.api;

import c.g.e.o.a_2;

public class MyWarningInfoApi implements a_2 {

    private int pageIndex;
    private int pageSize;

    public MyWarningInfoApi(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String f() {
        return "warning/getWarningByMid";
    }
}
