package com.hjq.demo.http.api;

import c.g.e.o.a_2;

public class LossClueApi  implements a_2 {

    private int wid;
    private int pageIndex;
    private int pageSize;

    public LossClueApi(int wid, int pageIndex, int pageSize) {
        this.wid = wid;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String f() {
        return "warningClue/getWarningClue";
    }
}
