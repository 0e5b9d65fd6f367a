/*
 * Event posted with a location result and a kind telling how the request began. The constructor
 * stores both as given, without checking the kind against the three constants.
 */
package com.evrinix.baselib.location;

import com.evrinix.baselib.event.Event;

public class GuardianLocationEvent implements Event {
    public static final int AUTOMATIC=1;
    public static final int ARTIFICIAL=2;
    public static final int AUTO_TRIGGER=3;
    private final GuardianLocation mLocation;
    private final int mLocationKind;

    public GuardianLocationEvent(GuardianLocation location,int locationKind) {
        mLocation = location;
        mLocationKind=locationKind;
    }

    public GuardianLocation getLocation() {
        return mLocation;
    }

    public int getLocationKind() {
        return mLocationKind;
    }
}
