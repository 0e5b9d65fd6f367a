/*
 * Request for the user/login path. Phone and password are set through chained setters, and the
 * nested Bean exposes a token string through getToken.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 登录接口
 */
public final class LoginApi implements IRequestApi {

    public static final class Bean {

        /**
         * Has no setter here, so it stays null unless something fills it by reflection.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }

    /** 密码 */
    private String password;
    /** 手机号 */
    private String phone;

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/login";
    }
}
