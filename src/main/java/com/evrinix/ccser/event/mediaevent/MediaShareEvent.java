/*
 * Event carrying a media id's new share count, which AroundNewFragment copies into matching items'
 * forwardCount.
 */
package com.evrinix.ccser.event.mediaevent;

import com.evrinix.baselib.event.Event;

public class MediaShareEvent implements Event {

    public int mediaId;
    public int shareCount;

    public MediaShareEvent(int mediaId,int shareCount){
        this.mediaId = mediaId;
        this.shareCount = shareCount;
    }
}
