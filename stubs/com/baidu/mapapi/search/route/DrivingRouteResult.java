// Stand-in for Baidu's DrivingRouteResult: the route lines found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class DrivingRouteResult extends SearchResult {
    public List<DrivingRouteLine> getRouteLines() {
        return null;
    }
}
