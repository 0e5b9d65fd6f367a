/*
 * Event holding one GuardianLocation, fixed at construction, for subscribers to read through
 * getLocation.
 */
package com.evrinix.baselib.location;

import com.evrinix.baselib.event.Event;

/**
 * 位置更新事件
 */
public class LocationEvent implements Event {
    private final GuardianLocation mLocation;

    public LocationEvent(GuardianLocation location) {
        mLocation = location;
    }

    public GuardianLocation getLocation() {
        return mLocation;
    }
}
