/*
 * A payload-free Event, so receivers can react only to the fact that it was posted.
 */
package com.evrinix.ccser.second.event;

import com.evrinix.baselib.event.Event;

public class CloseSecondEvent implements Event {
    public CloseSecondEvent() {
    }
}
