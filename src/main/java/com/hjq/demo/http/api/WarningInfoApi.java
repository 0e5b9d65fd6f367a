package com.hjq.demo.http.api;

import c.g.e.o.a_2;

public class WarningInfoApi implements a_2 {
    private int pageIndex;
    private int pageSize;

    public WarningInfoApi(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
    @Override
    public String f() {
        return "warningInfo/getWarningInfo";
    }
}
