// Stand-in for Baidu's SuggestionResult: the suggestions found for a keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    public static class SuggestionInfo {
        public String key, city, district, uid;
        public LatLng pt;

        public String getKey() {
            return key;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }

    /**
     * This stub always returns null; the SDK returns the suggestions from the response.
     */
    public List<SuggestionInfo> getAllSuggestions() {
        return null;
    }
}
