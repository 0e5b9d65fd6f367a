/*
 * Event payload carrying a media id and an owner flag, both fixed at construction.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class ChannelCommentShowEvent implements Event {
    public int mMediaId;
    public boolean isOwner;

    public ChannelCommentShowEvent(int mediaId, boolean isOwner) {
        mMediaId = mediaId;
        this.isOwner = isOwner;
    }
}
