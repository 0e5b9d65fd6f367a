/*
 * Event carrying only an int type code, whose meaning is left to the receiving code.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class CommonEvent implements Event {
    public int mType;

    public CommonEvent(int type) {
        mType = type;
    }
}
