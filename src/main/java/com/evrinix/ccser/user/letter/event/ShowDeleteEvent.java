/*
 * Marker event with no fields; receiving it is the whole signal.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class ShowDeleteEvent implements Event {

    public ShowDeleteEvent() {
    }
}
