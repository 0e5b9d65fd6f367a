/*
 * Event payload reporting a send result as one boolean success flag.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class SmsSendEvent implements Event {

    public boolean isSuccess;

    public SmsSendEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
