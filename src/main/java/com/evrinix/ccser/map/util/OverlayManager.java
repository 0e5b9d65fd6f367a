/*
 * Subclasses describe their overlays through getOverlayOptions. addToMap replaces whatever this
 * manager placed before with those overlays and records each one in mOverlayList. removeFromMap
 * and zoomToSpan work only on that recorded list, so overlays other code adds to the map are never
 * removed by it or included in the zoom.
 */
package com.evrinix.ccser.map.util;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的基类：把 getOverlayOptions() 给出的图层加到地图上、移除，并缩放到能看全全部标记。
 * 起点、终点标记用不同的 zIndex，点击时据此认出终点（mEndPointView）。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected final int mStartZIndex = 10;
    protected final int mEndZIndex = 11;
    protected BaiduMap mBaiduMap;
    protected EndPointView mEndPointView;
    /**
     * Overlays this manager has placed on the map; filled by addToMap and emptied by
     * removeFromMap.
     */
    protected final List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap, EndPointView endPointView) {
        mBaiduMap = baiduMap;
        mEndPointView = endPointView;
    }

    /**
     * @return 要添加的图层，可为 null
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        // Clearing first keeps repeated calls from stacking duplicate overlays on the map.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        // A null list leaves the map with none of this manager's overlays.
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            // The Overlay returned by the map is kept so removeFromMap can take it off later.
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }

    /**
     * Builds bounds from Marker overlays only, so polylines do not widen the view. With no markers
     * the map status is left unchanged rather than fitted to empty bounds. For example, a start
     * marker and an end marker give bounds spanning both points.
     */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasMarker = false;
        for (Overlay overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasMarker = true;
            }
        }
        if (hasMarker) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
