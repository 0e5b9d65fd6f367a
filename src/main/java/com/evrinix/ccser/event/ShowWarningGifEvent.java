/*
 * Event payload carrying one boolean show flag, set at construction.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class ShowWarningGifEvent implements Event {

    public boolean isShow;

    public ShowWarningGifEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
