/*
 * Singleton whose getLastLocation returns the last location held by GuardianLocationProvider's
 * singleton, keeping no state of its own.
 */
package com.evrinix.baselib.location;

/**
 * 定位入口，取最近一次定位结果。
 */
public class LocationClient {
    private static final LocationClient INSTANCE = new LocationClient();

    public static LocationClient getInstance() {
        return INSTANCE;
    }

    /** 最近一次定位，还没有时为 null */
    public GuardianLocation getLastLocation() {
        return GuardianLocationProvider.getInstance().getLastLocation();
    }
}
