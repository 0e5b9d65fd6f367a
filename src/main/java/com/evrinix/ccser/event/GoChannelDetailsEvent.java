/*
 * Event payload carrying a media id and the two flags isFound and isOwner, all set together by the
 * single constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class GoChannelDetailsEvent implements Event {
    public int mediaId;
    public boolean isFound;
    public boolean isOwner;

    public GoChannelDetailsEvent(int mediaId, boolean isFound, boolean isOwner) {
        this.mediaId = mediaId;
        this.isFound = isFound;
        this.isOwner = isOwner;
    }
}
