/*
 * Event carrying a single int pushId, set once by the constructor.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class CancelPushEvent implements Event {

    public int pushId;

    public CancelPushEvent(int pushId) {
        this.pushId = pushId;
    }
}
