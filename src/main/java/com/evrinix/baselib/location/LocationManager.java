/*
 * Owns one Baidu LocationClient for the whole process and adapts its callbacks to
 * LocationListener. The constructor sets high-accuracy mode, bd09ll coordinates, a 1000 ms scan
 * span, and address, description and POI results. Adding a listener wraps it in an adapter,
 * registers the adapter and starts the client. Removing one finds its adapter by identity,
 * unregisters it and stops the client. Both methods are synchronized on the instance, which guards
 * the shared adapter list.
 */
package com.evrinix.baselib.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.baselib.utils.LibLogger;

import java.util.Iterator;
import java.util.LinkedList;

public class LocationManager {
    private static LocationManager sInstance = null;
    private LinkedList<BDLocationListenerImpl> mCachedLocationListeners;
    private LocationClient mLocationClient;
    private static final String TAG = "LocationManager";
    private static final boolean DEBUG = LibConfigs.isDebugLog();


    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static LocationManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationManager.class) {
                if (sInstance == null) {
                    sInstance = new LocationManager(context);
                }
            }
        }

        return sInstance;
    }

    private LocationManager(Context context) {
        // The application context is kept so that the long-lived singleton does not hold on to an
        // activity.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mCachedLocationListeners = new LinkedList<BDLocationListenerImpl>();

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系

        int span = 1000;
        option.setScanSpan(span);//设置发起连续定位请求的间隔

        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);//设置当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);//设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);

        mLocationClient.setLocOption(option);
    }

    public synchronized void addLocationListener(LocationListener locListener) {
        if (locListener == null) {
            return;
        }

        // A fresh adapter is made on each call, so adding the same listener twice registers two
        // adapters and it receives each result twice.
        BDLocationListenerImpl baiduListener = new BDLocationListenerImpl(locListener);
        mCachedLocationListeners.add(baiduListener);

        mLocationClient.registerLocationListener(baiduListener);

        mLocationClient.start();
    }

    public synchronized void removeLocationListener(LocationListener locListener) {
        if (locListener == null) {
            return;
        }

        BDLocationListenerImpl existed = null;
        Iterator<BDLocationListenerImpl> iter = mCachedLocationListeners.iterator();
        while (iter.hasNext()) {
            BDLocationListenerImpl baiduListener = iter.next();
            // Adapters are compared by reference, and only the first matching adapter is removed.
            if (baiduListener.mLocationListener == locListener) {
                iter.remove();
                existed = baiduListener;
                break;
            }
        }

        if (existed != null) {
            mLocationClient.unRegisterLocationListener(existed);
        }

        // Stop is called even when no adapter matched, and even while other adapters are still
        // registered.
        mLocationClient.stop();
    }

    static class BDLocationListenerImpl implements BDLocationListener {
        public final LocationListener mLocationListener;

        BDLocationListenerImpl(LocationListener locListener) {
            mLocationListener = locListener;
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // -1 is logged when the SDK passes a null location; the debug log line is the only use
            // of errorCode.
            int errorCode = -1;
            if (location != null) {
                errorCode = location.getLocType();
            }

            if (DEBUG) {
                LibLogger.i(TAG, "onReceiveLocation: " + errorCode);

            }

            mLocationListener.onLocationChanged(new GuardianLocation(location));
        }
    }
}
