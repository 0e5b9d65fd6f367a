/*
 * Event carrying a single int readId and no other state.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class ChatReadEvent implements Event {

    public int readId;

    public ChatReadEvent(int readId) {
        this.readId = readId;
    }
}
