/*
 * Request for the profile/getProfile path carrying one type string, set through a chained setter
 * that returns this.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 个人信息接口
 */
public class ProfileApi  implements IRequestApi {

    /**
     * 需要获取的字段
     */
    private String type;

    public ProfileApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "profile/getProfile";
    }
}
