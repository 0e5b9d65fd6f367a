// Stand-in for Baidu's WalkingRouteResult: the route lines found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {
    public List<WalkingRouteLine> getRouteLines() {
        return null;
    }
}
