/*
 * Paged request for the warningInfo/getWarningInfo path. Page index and size are fixed by the
 * constructor and have no setters.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class WarningInfoApi implements IRequestApi {
    private int pageIndex;
    private int pageSize;

    public WarningInfoApi(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
    @Override
    public String getApi() {
        return "warningInfo/getWarningInfo";
    }
}
