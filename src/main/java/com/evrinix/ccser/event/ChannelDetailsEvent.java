/*
 * Event payload pairing a MediaBean with an owner flag. The bean is held by reference, so later
 * changes to it show through the event.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;
import com.evrinix.ccser.media.bean.MediaBean;

public class ChannelDetailsEvent implements Event {
    public MediaBean mediaBean;
    public boolean isOwner;

    public ChannelDetailsEvent(MediaBean mediaBean, boolean isOwner) {
        this.mediaBean = mediaBean;
        this.isOwner = isOwner;
    }
}
