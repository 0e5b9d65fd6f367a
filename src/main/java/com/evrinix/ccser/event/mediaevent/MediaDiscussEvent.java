/*
 * Event carrying a media id's new discussion count and an integer type; AroundNewFragment copies
 * the count into matching items' commentCount.
 */
package com.evrinix.ccser.event.mediaevent;

import com.evrinix.baselib.event.Event;

public class MediaDiscussEvent implements Event {

    public int mediaId;
    public int discussCount;
    public int type;

    public MediaDiscussEvent(int mediaId,int discussCount,int type){
        this.mediaId = mediaId;
        this.discussCount = discussCount;
        this.type = type;
    }

}
