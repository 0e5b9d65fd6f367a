// Stand-in for Baidu's SuggestionSearchOption: keyword and city of a suggestion search.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    public String keyword, city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
