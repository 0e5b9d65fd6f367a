package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 作品点赞事件. id/count are the same values as mediaId/praiseCount, read under both names.
 */
public class PraiseEvent implements Event {
    public int mediaId;
    public int id;
    public int praiseCount;
    public int count;
    public boolean praised;
    public int type;

    public PraiseEvent(int mediaId, int praiseCount, boolean praised, int type) {
        this.mediaId = this.id = mediaId;
        this.praiseCount = this.count = praiseCount;
        this.praised = praised;
        this.type = type;
    }
}
