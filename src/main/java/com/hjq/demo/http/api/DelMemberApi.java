/*
 * Request for the member/deleteCancelMember path carrying one int value.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class DelMemberApi implements IRequestApi {
    private int EmptyParamsKey;

    public DelMemberApi() {
    }


    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public DelMemberApi setEmptyParamsKey(int emptyParamsKey) {
        EmptyParamsKey = emptyParamsKey;
        return this;
    }

    @Override
    public String getApi() {
        return "member/deleteCancelMember";
    }
}
