/*
 * Callback through which LocationManager delivers each converted location result.
 */
package com.evrinix.baselib.location;

public interface LocationListener {
    void onLocationChanged(GuardianLocation locationData);
}
