/*
 * Event payload holding a media id and a position, both public and assigned by the constructor.
 */
package com.evrinix.component.photoselector.video.event;

import com.evrinix.baselib.event.Event;

public class TouchDoubleEvent implements Event {

    public int mMediaId;
    public int mPosi;

    public TouchDoubleEvent(int mediaId, int posi) {
        this.mMediaId = mediaId;
        this.mPosi = posi;
    }
}
