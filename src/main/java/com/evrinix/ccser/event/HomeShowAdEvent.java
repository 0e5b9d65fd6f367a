/*
 * Event payload with a show flag and an optional position.
 */
package com.evrinix.ccser.event;

import com.evrinix.baselib.event.Event;

public class HomeShowAdEvent implements Event {
    public boolean isShow;
    public int showPosition;

    /**
     * Leaves showPosition at its default of 0, so receivers cannot tell this form apart from an
     * explicit position 0.
     */
    public HomeShowAdEvent(boolean show) {
        isShow = show;
    }

    public HomeShowAdEvent(boolean show, int showPosition) {
        this.isShow = show;
        this.showPosition = showPosition;
    }
}
