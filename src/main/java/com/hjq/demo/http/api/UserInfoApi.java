/*
 * Fieldless request for the user/info path with an empty inner Bean class.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取用户信息接口
 */
public final class UserInfoApi implements IRequestApi {

    public final class Bean {

    }

    @Override
    public String getApi() {
        return "user/info";
    }
}
