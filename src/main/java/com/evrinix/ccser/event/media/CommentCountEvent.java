/*
 * Event bus payload pairing an id with a count; the constructor only stores both.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 评论数变化事件
 */
public class CommentCountEvent implements Event {
    public int id;
    public int count;

    public CommentCountEvent(int id, int count) {
        this.id = id;
        this.count = count;
    }
}
