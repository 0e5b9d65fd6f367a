/*
 * Event payload holding either a search text or an int type.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 搜索事件
 */
public class SearchEvent implements Event {

    public String mSearchText;
    /**
     * A value of -1 marks that the text constructor was used and no type was given.
     */
    public int type = -1;

    public SearchEvent(int type) {
        this.type = type;
    }

    public SearchEvent(String searchText) {
        mSearchText = searchText;
    }
}
