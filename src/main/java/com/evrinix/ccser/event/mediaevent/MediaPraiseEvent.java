/*
 * Event carrying a media id's new praise count and praise state; AroundNewFragment stores the
 * count and maps isPraise true to isNotPraise 2, false to 1.
 */
package com.evrinix.ccser.event.mediaevent;

import com.evrinix.baselib.event.Event;

public class MediaPraiseEvent implements Event {

    public int mediaId;
    public int praiseCount;
    public boolean isPraise;
    public int type;

    public MediaPraiseEvent(int mediaId, int praiseCount, boolean isPraise,int type) {
        this.mediaId = mediaId;
        this.praiseCount = praiseCount;
        this.isPraise = isPraise;
        this.type = type;
    }

}
