// Stand-in for Baidu's BaiduMap: keeps the overlays, info window, location data and map status it is given, and
// reports each status change to the status listener (start, then finish, posted on the main thread).
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final List<OnMarkerClickListener> mMarkerClickListeners = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Like the map itself, it opens on the centre of Beijing before anything moves it. */
    private MapStatus mStatus = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f);
    private OnMapStatusChangeListener mStatusListener;
    private OnMapLongClickListener mLongClickListener;
    private OnPolylineClickListener mPolylineClickListener;
    private InfoWindow mInfoWindow;
    private MyLocationData mLocationData;
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mLocationConfiguration;

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);

        /** Newer SDKs also report why the change started; older callers implement only the one-argument form. */
        default void onMapStatusChangeStart(MapStatus status, int reason) {
            onMapStatusChangeStart(status);
        }

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions o : options) {
            addOverlay(o);
        }
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    /** The overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    public void clear() {
        for (Overlay o : mOverlays) {
            o.mMap = null;
        }
        mOverlays.clear();
        hideInfoWindow();
    }

    /** The window's view is shown on the map (one window at a time), where it can be tapped. */
    public void showInfoWindow(InfoWindow infoWindow) {
        hideInfoWindow();
        mInfoWindow = infoWindow;
        if (infoWindow.view != null && infoWindow.view.getParent() == null) {
            mMapView.addView(infoWindow.view);
        }
    }

    public void hideInfoWindow() {
        if (mInfoWindow != null && mInfoWindow.view != null && mInfoWindow.view.getParent() == mMapView) {
            mMapView.removeView(mInfoWindow.view);
        }
        mInfoWindow = null;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public MapStatus getMapStatus() {
        return mStatus.bound != null ? mStatus : new MapStatus(mStatus.target, mStatus.zoom, mStatus.overlook, bounds(mStatus));
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    private void changeStatus(MapStatusUpdate update) {
        MapStatus s = update.apply(mStatus);
        mStatus = new MapStatus(s.target, s.zoom, s.overlook, bounds(s));
        final MapStatus status = mStatus;
        mHandler.post(() -> {
            OnMapStatusChangeListener l = mStatusListener;
            if (l != null) {
                l.onMapStatusChangeStart(status);
                l.onMapStatusChangeStart(status, OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    /** The visible rectangle around the target at the zoom level (level 18 is about 1 m per pixel). */
    private LatLngBounds bounds(MapStatus s) {
        if (s.target == null) {
            return null;
        }
        double metersPerPx = Math.pow(2, 18 - s.zoom);
        double dLat = mMapView.getHeight() / 2.0 * metersPerPx / 111320.0;
        double dLng = mMapView.getWidth() / 2.0 * metersPerPx / (111320.0 * Math.max(0.01, Math.cos(Math.toRadians(s.target.latitude))));
        return new LatLngBounds(new LatLng(s.target.latitude + dLat, s.target.longitude + dLng),
                new LatLng(s.target.latitude - dLat, s.target.longitude - dLng));
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        if (listener != null && !mMarkerClickListeners.contains(listener)) {
            mMarkerClickListeners.add(listener);
        }
    }

    public void removeMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListeners.remove(listener);
    }

    /** Passes a tap on the marker to the marker listeners, newest first, until one consumes it. */
    public boolean performMarkerClick(Marker marker) {
        for (int i = mMarkerClickListeners.size() - 1; i >= 0; i--) {
            if (mMarkerClickListeners.get(i).onMarkerClick(marker)) {
                return true;
            }
        }
        return false;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        mPolylineClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mLongClickListener = listener;
    }

    /** Passes a long press at the point to the long-click listener. */
    public void performLongClick(LatLng latLng) {
        if (mLongClickListener != null) {
            mLongClickListener.onMapLongClick(latLng);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return mLocationConfiguration;
    }
}
