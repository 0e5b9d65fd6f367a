/*
 * Event payload carrying a type and a month as plain strings, stored unchanged.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * Home筛选事件
 */
public class ScreenEvent implements Event {

    public String mType;
    public String mMonth;

    public ScreenEvent(String type, String month) {
        mType = type;
        mMonth = month;
    }
}
