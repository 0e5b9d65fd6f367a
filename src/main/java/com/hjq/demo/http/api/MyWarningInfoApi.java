/*
 * Paged request for the warning/getWarningByMid path. Its only values are the page index and page
 * size, both fixed by the constructor.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class MyWarningInfoApi implements IRequestApi {

    private int pageIndex;
    private int pageSize;

    public MyWarningInfoApi(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "warning/getWarningByMid";
    }
}
