// Stand-in for Baidu's RoutePlanSearch: without the route service every search answers RESULT_NOT_FOUND, posted to
// the listener on the main thread.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener mListener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /**
     * This method, like transitSearch and walkingSearch, ignores the option and always returns
     * true. The SDK sends the request to its route service; this stub only posts a result with no
     * route lines.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        post(() -> mListener.onGetDrivingRouteResult(new DrivingRouteResult()));
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        post(() -> mListener.onGetTransitRouteResult(new TransitRouteResult()));
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        post(() -> mListener.onGetWalkingRouteResult(new WalkingRouteResult()));
        return true;
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                r.run();
            }
        });
    }

    public void destroy() {
        mListener = null;
    }
}
