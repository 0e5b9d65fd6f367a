/*
 * Event bus payload holding a state value and a tab index, both stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 分组选择事件
 */
public class GroupSelectEvent implements Event {
    public int state;
    public int tabIndex;

    public GroupSelectEvent(int state, int tabIndex) {
        this.state = state;
        this.tabIndex = tabIndex;
    }
}
