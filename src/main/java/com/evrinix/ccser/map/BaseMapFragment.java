/*
 * Hosts a Baidu map view inside a fragment, hides its built-in scale and zoom controls, and
 * centers it on the user's position. Location permission is asked for twice: once through the
 * platform API in onCreate, and again through XXPermissions in initData if it is still missing,
 * after which a fresh location fix is requested. If permission is already held, the provider's
 * last location is used instead. A successful fix fills the lat, lon, radius and cityName fields,
 * centers the map at zoom 16 and goes to the MapController for reverse geocoding. mWarnMap and
 * mMapController are only read here, so they must be set before initMapCenter, requestLocation or
 * onDestroy run.
 */
package com.evrinix.ccser.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;

import java.util.List;

public class BaseMapFragment extends BaseFragment {

    private final static String TAG = BaseMapFragment.class.getSimpleName();

    /**
     * Accuracy radius of the last successful fix; it is passed to MapController.searchLatLng,
     * which uses it as the accuracy of the my-location marker.
     */
    protected float radius;

    //纬度
    protected double lat;
    //经度
    protected double lon;
    /**
     * City of the last successful fix, set only in the success branch of requestLocation.
     */
    protected String cityName;

    protected MapView mMapView;
    protected BaiduMap mWarnMap;
    protected GeoCoder mGeoSearch;

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate, so
     * checkLocationPermission can use it; the cast throws ClassCastException if the host activity
     * is not a TitleBarFragmentActivity.
     */
    protected TitleBarFragmentActivity mContext;
    protected MapController mMapController;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (TitleBarFragmentActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //检查定位权限
        checkLocationPermission();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    protected void initView() {
        mMapView = findViewById(R.id.map_view);
        //获取缩放控件
        View zoom = mMapView.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        //隐藏比例尺控件
        mMapView.showScaleControl(false);
        //隐藏缩放控件
        mMapView.showZoomControls(false);
    }


    protected void initData() {
        // Without fine location permission it asks for it and, once granted, requests a fresh fix.
        // With the permission it centers on the provider's cached last location; if that is null,
        // initMapCenter does nothing.
        boolean permissionGranted = XXPermissions.isGranted(
                getContext(), Permission.ACCESS_FINE_LOCATION);
        if (!permissionGranted) {
            getLocation();
        } else {
            GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
            initMapCenter(location);
        }
    }

    protected void initMapCenter(GuardianLocation location) {
        if (location != null) {
            double lon = location.getLon();
            double lat = location.getLat();
            // Coordinates are joined latitude first, so lat 39.9 and lon 116.4 give "39.9,116.4",
            // which is passed to the selectLocation hook.
            String addressDetail = lat + "," + lon;

            selectLocation(addressDetail);

            LatLng latLng = new LatLng(lat, lon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(16f);
            mWarnMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Empty hook that subclasses can override to receive the "lat,lon" string of each location the
     * map is centered on.
     */
    protected void selectLocation(String location) {
    }

    private void checkLocationPermission() {
        // Uses request code 100 for the platform permission dialog.
        int permiss = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permiss != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    mContext, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
        }
    }

    /**
     * 获取经纬度
     */
    @SuppressLint("MissingPermission")
    protected void requestLocation() {
        // The callback acts only on STATUS_SUCCESS; with any other status the fields and the map
        // stay unchanged.
        GuardianLocationProvider.getInstance().requestLocation(1, (location, ex) -> {
            if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                cityName = location.getCity();
                lat = location.getLat();
                lon = location.getLon();
                radius = location.getRadius();
                initMapCenter(location);
                // Reverse geocoding through the controller also stores this point and radius, so
                // the controller can draw the my-location marker when the result arrives.
                mMapController.searchLatLng(new LatLng(lat, lon), radius);
            }
        });
    }

    private void getLocation() {
        XXPermissions.with(getContext())
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Location is requested only when every requested permission was granted.
                        if (all) {
                            //同意授权
                            requestLocation();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A denial shows a toast whether or not the user chose never to be asked
                        // again, and no further request is made.
                        ActivityUIHelper.toast("请开启定位权限", getContext());
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The SDK view must be destroyed before the reference is dropped on the next line.
        mMapView.onDestroy();
        mMapView = null;
        // Turns off the my-location layer that MapController fills through setMyLocationData.
        mWarnMap.setMyLocationEnabled(false);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_baidu_map;
    }
}
