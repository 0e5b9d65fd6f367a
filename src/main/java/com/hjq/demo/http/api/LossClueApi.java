/*
 * Paged request for the warningClue/getWarningClue path, scoped by wid. All three ints are fixed
 * by the constructor and have no setters.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class LossClueApi  implements IRequestApi {

    private int wid;
    private int pageIndex;
    private int pageSize;

    public LossClueApi(int wid, int pageIndex, int pageSize) {
        this.wid = wid;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public String getApi() {
        return "warningClue/getWarningClue";
    }
}
