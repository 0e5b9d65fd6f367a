/*
 * Event bus payload holding a state value and a tab index, both stored by the constructor.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 页面的刷新状态事件（state 4 时列表静默刷新）
 */
public class RefreshStateEvent implements Event {
    public int state;
    public int tabIndex;

    public RefreshStateEvent(int state, int tabIndex) {
        this.state = state;
        this.tabIndex = tabIndex;
    }
}
