/*
 * Event bus payload of a state value and a tab index, both stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 页面刷新事件
 */
public class RefreshEvent implements Event {
    public int state;
    public int tabIndex;

    public RefreshEvent(int state, int tabIndex) {
        this.state = state;
        this.tabIndex = tabIndex;
    }
}
