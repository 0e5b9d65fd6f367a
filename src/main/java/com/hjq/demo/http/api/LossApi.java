/*
 * Paged query for the warning/getWarning path. The two page values are ints; status, province,
 * lostTime, latitude, longitude, thanksGold and collect are all held as strings and fixed by the
 * constructor.
 */
package com.hjq.demo.http.api;

import com.hjq.http.config.IRequestApi;

public class LossApi implements IRequestApi {

    private int pageIndex;
    private int pageSize;
    private String status;
    private String province;
    private String lostTime;
    private String latitude;
    private String longitude;
    private String thanksGold;
    private String collect;

    /**
     * The seven trailing arguments are all String, so a swapped order still compiles. Coordinates
     * go in as text, not numbers.
     */
    public LossApi(int pageIndex, int pageSize, String status, String province, String lostTime,
                   String latitude, String longitude, String thanksGold, String collect) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.status = status;
        this.province = province;
        this.lostTime = lostTime;
        this.latitude = latitude;
        this.longitude = longitude;
        this.thanksGold = thanksGold;
        this.collect = collect;
    }

    @Override
    public String getApi() {
        return "warning/getWarning";
    }
}
