/*
 * Request for the share/init path that carries a single int wid, fixed at construction.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 走失分享
 */
public class WarnShareApi  implements IRequestApi {

    private int wid;

    public WarnShareApi(int wid) {
        this.wid = wid;
    }

    @Override
    public String getApi() {
        return "share/init";
    }
}
