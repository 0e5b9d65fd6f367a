/*
 * Event bus payload pairing mid with a followed flag, both stored as given.
 */
package com.evrinix.ccser.event.media;

import com.evrinix.baselib.event.Event;

/**
 * 关注状态变化事件
 */
public class FollowEvent implements Event {
    public int mid;
    public boolean followed;

    public FollowEvent(int mid, boolean followed) {
        this.mid = mid;
        this.followed = followed;
    }
}
