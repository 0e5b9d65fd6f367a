/*
 * Event payload carrying one int state value, stored as given.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

/**
 * 来电关闭H5
 */
public class TelePhoneEvent implements Event {
    public int mState;

    public TelePhoneEvent(int state) {
        mState = state;
    }
}
