// Stand-in for Baidu's PoiInfo: one point of interest.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name, uid, address, province, city, area, phoneNum;
    public LatLng location;
}
