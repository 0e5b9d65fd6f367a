package com.hjq.demo.http.api;

import c.g.e.o.a_2;

public class DelMemberApi implements a_2 {
    private int EmptyParamsKey;

    public DelMemberApi() {
    }


    public DelMemberApi setEmptyParamsKey(int emptyParamsKey) {
        EmptyParamsKey = emptyParamsKey;
        return this;
    }

    @Override
    public String f() {
        return "member/deleteCancelMember";
    }
}
