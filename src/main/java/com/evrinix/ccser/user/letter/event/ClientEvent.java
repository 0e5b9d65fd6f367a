/*
 * Event carrying isOnline as an int rather than a boolean.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class ClientEvent implements Event {

    public int isOnline;

    public ClientEvent(int isOnline) {
        this.isOnline = isOnline;
    }
}
