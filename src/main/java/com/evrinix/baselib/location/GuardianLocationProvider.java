/*
 * Singleton that asks LocationManager for one location fix at a time. It hands the result to the
 * caller's listener or, when there is none, to the cache and the EventBus. An AtomicBoolean marks
 * a request in flight, so the provider registers itself only once. onLocationChanged unregisters
 * it, clears the flag and delivers the result, which is also kept for getLastLocation.
 */
package com.evrinix.baselib.location;

import android.content.Context;
import android.util.Log;

import com.evrinix.baselib.cache.CacheManagerFactory;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.utils.LibConfigs;

import java.util.concurrent.atomic.AtomicBoolean;

public class GuardianLocationProvider implements LocationListener {
    private static GuardianLocationProvider sINSTANCE;
    private AtomicBoolean mIsRequesting = new AtomicBoolean(false);
    private OnLocationCompleteListener mListener;
    private static final String TAG = "LocationProvider";
    private GuardianLocation mLastLocation;
    private int mLocationKind;

    /**
     * The instance is created lazily on the first call; the lock is taken only while sINSTANCE is
     * still null.
     */
    public static GuardianLocationProvider getInstance() {
        if (sINSTANCE == null) {
            synchronized (GuardianLocationProvider.class) {
                if (sINSTANCE == null) {
                    sINSTANCE = new GuardianLocationProvider();
                }
            }
        }
        return sINSTANCE;
    }

    private GuardianLocationProvider() {
    }

    public void requestLocation(int kind) {
        requestLocation(kind, null);
    }


    /**
     * Kind and listener are overwritten even while a request is in flight. A second call made
     * before the fix arrives therefore sends the single result to the newest listener and kind,
     * and adds no second registration.
     */
    public void requestLocation(int kind, OnLocationCompleteListener listener) {
        mLocationKind = kind;
        mListener = listener;
        if (mIsRequesting.compareAndSet(false, true)) {
            LocationManager.getInstance(LibConfigs.getAppContext()).addLocationListener(this);
        }
        Log.d(TAG, "requestLocation");

    }

    @Override
    public void onLocationChanged(GuardianLocation locationData) {
        mLastLocation = locationData;
        // Unregistering and clearing the flag before delivery lets the next requestLocation, even
        // one made from the listener, start a fresh request.
        LocationManager.getInstance(LibConfigs.getAppContext()).removeLocationListener(this);
        mIsRequesting.set(false);
        if (mListener != null) {
            mListener.OnLocationComplete(locationData, mLocationKind);
        } else {
            if (locationData.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                // Coordinates are stored as "lat,lon"; for example, 39.9 and 116.4 give
                // "39.9,116.4". The city goes under the class name plus "_key". Failed results
                // leave both entries untouched.
                CacheManagerFactory.getDefault().setCacheData(GuardianLocation.class.getName(), locationData.getLat() + "," + locationData.getLon());
                CacheManagerFactory.getDefault().setCacheData(GuardianLocation.class.getName()+"_key", locationData.getCity());
            }
            GuardianLocationEvent event = new GuardianLocationEvent(locationData, mLocationKind);
            EventBus.getDefault().post(event);
        }
        Log.d(TAG, "onLocationChanged = " + locationData.getErrorMsg());
    }

    public interface OnLocationCompleteListener {
        void OnLocationComplete(GuardianLocation location, int locationKind);
    }

    /**
     * Returns true if GPS is enabled; otherwise it falls back to whether the network provider is
     * enabled.
     */
    public boolean checkLocation(Context context) {
        android.location.LocationManager locationService = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isAvailable = locationService.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        if (!isAvailable) {
            isAvailable = locationService.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        }
        return isAvailable;
    }

    /**
     * 获取最后一次定位的数据
     */
    public GuardianLocation getLastLocation() {
        // This is null before the first callback, and afterwards the newest result, whether it
        // succeeded or failed.
        return mLastLocation;
    }
}
