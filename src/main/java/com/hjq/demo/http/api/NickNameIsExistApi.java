package com.hjq.demo.http.api;

import c.g.e.o.a_2;

/**
 *    desc   : 昵称是否存在
 */
public final class NickNameIsExistApi implements a_2 {

    private String nickName;

    public NickNameIsExistApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    @Override
    public String f() {
        return "member/getNickNameIsExist";
    }
}
