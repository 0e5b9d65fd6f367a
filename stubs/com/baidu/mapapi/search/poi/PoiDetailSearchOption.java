// Stand-in for Baidu's PoiDetailSearchOption: the POI uids to look up.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    public String uids;

    public PoiDetailSearchOption poiUids(String uids) {
        this.uids = uids;
        return this;
    }
}
