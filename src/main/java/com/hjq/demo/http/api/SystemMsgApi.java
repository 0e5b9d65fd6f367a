/*
 * Paged request for the systemInfo/getSystemInfo path. Page index and size are fixed by the
 * constructor and have no setters.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class SystemMsgApi implements IRequestApi {

    private int pageIndex;
    private int pageSize;

    public SystemMsgApi(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "systemInfo/getSystemInfo";
    }
}
