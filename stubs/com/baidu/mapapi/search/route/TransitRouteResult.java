// Stand-in for Baidu's TransitRouteResult: the route lines found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class TransitRouteResult extends SearchResult {
    public List<TransitRouteLine> getRouteLines() {
        return null;
    }
}
