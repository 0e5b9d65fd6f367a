/*
 * Event payload with a list position, a MediaBean, and flags marking own media and search results.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.media.bean.MediaBean;

public class MediaChangeEvent implements Event {
    public int posi;
    public MediaBean mediaBean;
    public boolean isMyMedia;
    public boolean isSearch;//是否为搜索结果传播操作

    /**
     * Leaves isSearch at the boolean default of false, so this form always reports a non-search
     * change.
     */
    public MediaChangeEvent(int position, MediaBean mediaBean, boolean isMyMedia) {
        this.posi = position;
        this.mediaBean = mediaBean;
        this.isMyMedia = isMyMedia;
    }

    public MediaChangeEvent(int position, MediaBean mediaBean, boolean isMyMedia, boolean isSearch) {
        this.posi = position;
        this.mediaBean = mediaBean;
        this.isMyMedia = isMyMedia;
        this.isSearch = isSearch;
    }
}
