/*
 * Event bus payload holding a single count, stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 未读消息数
 */
public class UnreadCountEvent implements Event {
    public int count;

    public UnreadCountEvent(int count) {
        this.count = count;
    }
}
