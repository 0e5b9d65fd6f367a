// Stand-in for Baidu's MapStatusUpdateFactory: builds status changes (new status, new centre, fit bounds).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return status;
            }
        };
    }

    public static MapStatusUpdate newLatLng(final LatLng latLng) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current) {
                return new MapStatus(latLng, current.zoom, current.overlook);
            }
        };
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        // Only recentres on the bounds and keeps the zoom, unlike Baidu, which also zooms to fit
        // them.
        return newLatLng(bounds.getCenter());
    }
}
