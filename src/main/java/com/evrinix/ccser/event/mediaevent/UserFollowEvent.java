/*
 * Event for a follow change, built either from mid, media id and follow state or from a list
 * position and follow state; position stays -1 with the first constructor.
 */
package com.evrinix.ccser.event.mediaevent;

import com.evrinix.baselib.event.Event;

public class UserFollowEvent implements Event {

    public int mediaId;
    public int mid;
    public boolean isFollow;

    public int position = -1;

    public UserFollowEvent(int mid, int mediaId,boolean isFollow){
        this.mid = mid;
        this.mediaId = mediaId;
        this.isFollow = isFollow;
    }

    public UserFollowEvent(int position, boolean isFollow){
        this.position = position;
        this.isFollow = isFollow;
    }

}
