/*
 * Event payload carrying an int type code and a play flag, both fixed at construction.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class MediaVideoPlayEvent implements Event {
    public int type;
    public boolean isPlay;

    public MediaVideoPlayEvent(int type, boolean isPlay) {
        this.type = type;
        this.isPlay = isPlay;
    }
}
