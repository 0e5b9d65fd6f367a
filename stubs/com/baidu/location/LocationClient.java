// Stand-in for Baidu's LocationClient. There is no positioning service: start() reports, on the main thread, the fix
// set through setTestLocation (a test/start hook), or else a TypeCriteriaException (no location) result.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static BDLocation sLocation;
    private static final List<LocationClient> sStarted = new ArrayList<>();
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;

    public LocationClient(Context context) {
    }

    /** Sets (or with null clears) the fix every client reports; running clients report it at once. */
    public static void setTestLocation(BDLocation location) {
        sLocation = location;
        for (LocationClient c : new ArrayList<>(sStarted)) {
            c.report();
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!sStarted.contains(this)) {
            sStarted.add(this);
        }
        report();
    }

    public void stop() {
        sStarted.remove(this);
    }

    public boolean isStarted() {
        return sStarted.contains(this);
    }

    private void report() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isStarted()) {
                return;
            }
            BDLocation location = sLocation != null ? sLocation : new BDLocation();
            for (BDLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(location);
            }
        });
    }
}
