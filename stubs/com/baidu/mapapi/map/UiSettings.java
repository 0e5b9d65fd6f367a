// Stand-in for Baidu's UiSettings: keeps the gesture and compass switches.
package com.baidu.mapapi.map;

public class UiSettings {
    public boolean allGestures = true, compass = true, overlooking = true, zoomGestures = true;

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }
}
