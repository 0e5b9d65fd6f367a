/*
 * Keeps a Baidu map and a geocoder in step. Reverse-geocode requests start either from
 * searchLatLng for a fresh fix or from the end of a map pan, and both return through one listener.
 * That listener recenters the map, replaces the cached POI list and, only after a searchLatLng
 * call, places the my-location marker. listenGeoCodeResult must be called before any search so
 * that results are handled, while listenMapStatusChange is optional. The pending point and radius
 * in mLatLng and mRadius are the only state linking a search to its result.
 */
package com.evrinix.ccser.map;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.evrinix.component.helper.ActivityUIHelper;

import java.util.ArrayList;
import java.util.List;

public class MapController {

    private final BaiduMap mBaiduMap;
    private final GeoCoder mGeoCoder;
    /**
     * The same list instance is kept for the controller's lifetime. Each successful
     * reverse-geocode result clears and refills it, so a caller holding the reference from
     * getPoiList sees the latest contents.
     */
    private List<PoiInfo> mPoiList = new ArrayList<>();    //地理编码列表
    /**
     * Non-null only between searchLatLng and the next successful reverse-geocode result, which
     * consumes it.
     */
    private LatLng mLatLng;
    private float mRadius;

    public MapController(BaiduMap baiduMap, GeoCoder geoCoder) {
        mBaiduMap = baiduMap;
        mGeoCoder = geoCoder;
    }

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }

    public void listenMapStatusChange() {
        mBaiduMap.setOnMapStatusChangeListener(new OnMapStatusChangeImpl() {
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                //获取定位图标最新经纬度
                LatLng target = mapStatus.target;

                // Geocodes the point where panning stopped, so the POI list follows whatever spot
                // the user drags under the location icon.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(target));
            }
        });
    }

    public void listenGeoCodeResult(Context context) {
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code shows a toast and leaves the POI list and the
                // pending location untouched, so a later successful result still places the
                // marker.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    ActivityUIHelper.toast("定位失败，请重试", context);
                } else {
                    // Existing overlays are removed before the map jumps, without animation, to
                    // the geocoded point.
                    mBaiduMap.clear();
                    mBaiduMap.setMapStatus(MapStatusUpdateFactory
                            .newLatLng(result.getLocation()));

                    List<PoiInfo> poiList = result.getPoiList();
                    mPoiList.clear();
                    for (int i = 0; i < poiList.size(); i++) {
                        PoiInfo poiInfo = poiList.get(i);
                        mPoiList.add(poiInfo);
                    }

                    //定位数据，仅在主动定位后设置一次
                    if (mLatLng != null) {
                        MyLocationData myLocationData = new MyLocationData.Builder()
                                .accuracy(mRadius)
                                .direction(0)
                                .latitude(mLatLng.latitude)
                                .longitude(mLatLng.longitude)
                                .build();
                        mBaiduMap.setMyLocationData(myLocationData);
                        mLatLng = null;
                    }
                }
            }
        });
    }

    public void searchLatLng(LatLng latLng, float radius) {
        mLatLng = latLng;
        mRadius = radius;
        // The result arrives asynchronously in the listener registered by listenGeoCodeResult.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

}
