/*
 * Singleton whose getLocation returns the last location held by GuardianLocationProvider's
 * singleton, keeping no state of its own.
 */
package com.evrinix.baselib.location;

/**
 * 定位入口，取最近一次定位结果。
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** 最近一次定位，还没有时为 null */
    public GuardianLocation getLocation() {
        return GuardianLocationProvider.getInstance().getLastLocation();
    }
}
