/*
 * Request for the member/getNickNameIsExist path carrying one nickname string.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 昵称是否存在
 */
public final class NickNameIsExistApi implements IRequestApi {

    private String nickName;

    /**
     * Returns this, so the setter can be chained onto construction.
     */
    public NickNameIsExistApi setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    @Override
    public String getApi() {
        return "member/getNickNameIsExist";
    }
}
