/*
 * Event bus payload of a state value and a tab index, both stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * tab切换的事件
 */
public class TabSelectEvent implements Event {
    public int state;
    public int tabIndex;

    public TabSelectEvent(int state, int tabIndex) {
        this.state = state;
        this.tabIndex = tabIndex;
    }
}
