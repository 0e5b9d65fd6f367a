/*
 * Request for the warning/getWarningById path that carries a single int id, fixed at construction.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 走失详情
 */
public class LossInfoApi implements IRequestApi {

    private int id;

    public LossInfoApi(int id) {
        this.id = id;
    }

    @Override
    public String getApi() {
        return "warning/getWarningById";
    }
}
