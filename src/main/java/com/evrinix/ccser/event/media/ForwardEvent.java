/*
 * Event carrying a new forward count and the id it applies to, both set by the constructor.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 转发数变化事件
 */
public class ForwardEvent implements Event {
    public int id;
    public int count;

    public ForwardEvent(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
