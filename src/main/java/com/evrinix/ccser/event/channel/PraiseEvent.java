/*
 * Event bus payload describing praise on one media item: its id, a praise count, whether it is
 * praised, and a type value.
 */
package com.evrinix.ccser.event.channel;

import com.evrinix.baselib.event.Event;

/**
 * 频道作品点赞事件
 */
public class PraiseEvent implements Event {
    public int mediaId;
    public int praiseCount;
    public boolean praised;
    public int type;

    public PraiseEvent(int mediaId, int praiseCount, boolean praised, int type) {
        this.mediaId = mediaId;
        this.praiseCount = praiseCount;
        this.praised = praised;
        this.type = type;
    }
}
