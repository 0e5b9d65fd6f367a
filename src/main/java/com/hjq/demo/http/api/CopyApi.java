/*
 * Minimal IRequestApi with a getApi override and an empty nested static Bean.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 其他模块接口
 */
public final class CopyApi implements IRequestApi {
    @Override
    public String getApi() {
        return "";
    }

    public static final class Bean {
    }
}
