// Stand-in for Baidu's PoiDetailResult (the older detail answer).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
