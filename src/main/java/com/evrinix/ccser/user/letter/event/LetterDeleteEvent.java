/*
 * Event pairing an int letterId with a boolean isDelete flag, both set by the constructor.
 */
package com.evrinix.ccser.user.letter.event;

import com.evrinix.baselib.event.Event;

public class LetterDeleteEvent implements Event {
    public int letterId;
    public boolean isDelete;

    public LetterDeleteEvent(int letterId, boolean isDelete) {
        this.letterId = letterId;
        this.isDelete = isDelete;
    }
}
