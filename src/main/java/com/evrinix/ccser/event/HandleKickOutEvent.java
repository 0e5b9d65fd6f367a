/*
 * Event payload carrying a single content string, stored as passed, including null.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class HandleKickOutEvent implements Event {
    public String content;

    public HandleKickOutEvent(String content) {
        this.content = content;
    }
}
