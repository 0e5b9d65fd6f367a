/*
 * Shows a Baidu map tab that tracks the device location, places member markers inside the visible
 * area, and runs a marquee of three banner pages. After location permission is granted, a
 * LocationClient delivers fixes every second to MyLocationListenner, and the first fix centres the
 * map. Each finished pan or zoom while MainActivity.cur_position is 1 sends the visible bounds to
 * the presenter, and so does each tab-select event for position 1. The presenter answers through
 * the Tab2MapContract.View callbacks: one pin per member, geocoded count bubbles per region, or
 * marquee text from the profile. Marker options are built in background tasks and added only if
 * mGeneration still equals the value taken when their batch began, so a newer redraw or clear
 * drops stale results.
 */
package com.evrinix.ccser.view.tab2;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.flyco.dialog.widget.MaterialDialog;
import com.nanotasks.Completion;
import com.nanotasks.Tasks;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;
import com.evrinix.ccser.bean.MemberCoordinateToCountBean;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.bean.other.RenZhengBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab2.Tab2MapContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab2.Tab2MapPresenter;
import com.evrinix.ccser.view.tab2.loss.LossActivity;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.childdang.DangAddActivity;
import com.evrinix.ccser.view.tab4.childdang.RenZhengActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.component.views.UPMarqueeView;
import com.evrinix.ccser.viewutil.shapeUtils.RoundRelativeLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of Tab2MapContract; the injected presenter calls back into the show
 * methods, which redraw map overlays or open other screens.
 */
public class Tab2MapFragment extends BaseFragment implements Tab2MapContract.View {


    @BindView(R.id.rtv_shilian)
    RoundRelativeLayout rtv_shilian;
    @BindView(R.id.sl_activity)
    UPMarqueeView sl_activity;
    @BindView(R.id.bmapView)
    MapView bmapView;

    @Inject
    Tab2MapPresenter mPresenter;

    /**
     * Created on the first location fix and reused by the locate button; it stays null until then,
     * which is why ib_locationClick returns early.
     */
    private MapStatus.Builder builder;

    /**
     * First received fix in bd09ll coordinates, set once by MyLocationListenner and used as the
     * locate button's target.
     */
    private LatLng ll;

    private BaiduMap mBaiduMap;
    /**
     * Created only when location permission is granted, so it can still be null in onDestroy.
     */
    LocationClient mLocClient;
    private BitmapDescriptor mCurrentMarker;

    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared on the first fix so later fixes, arriving every second, move the location dot
     * without moving the camera.
     */
    private boolean isFirstLoc = true;// 是否首次定位

    /**
     * Pin icon for each member from the county query; bd_icon_c marks the logged-in member's own
     * saved position.
     */
    private BitmapDescriptor bd_icon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_tab1_map_dian);

    private BitmapDescriptor bd_icon_c = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_tab1_msg_1);

    /**
     * Reassigned with a freshly rendered count bubble for every count marker; onDestroy recycles
     * whichever one it holds last.
     */
    private BitmapDescriptor view_count;

    /**
     * Reused list of marquee pages; setView clears and refills it with three views each time a
     * profile arrives.
     */
    List<View> views = new ArrayList<>();


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab2_map;
    }

    public static Tab2MapFragment getInstance() {
        return new Tab2MapFragment();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mPresenter here, and configViews relies on it being set when it calls
        // attachView.
        DaggerTab2Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {
        initMap();
    }

    @Override
    public void configViews() {
        // Attaches this view so presenter callbacks reach the show methods; the EventBus
        // registration is paired with the unregister in onDestroy.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.rtv_shilian)
    void rtv_shilianClick(View v) {
        // The screen opens only when ClickUtils.isFastClick returns true, the same gate used by
        // every button in this class.
        if (ClickUtils.isFastClick()) {
            startActivity(new Intent(getApplicationContext(), LossActivity.class));
        }
    }

    @OnClick(R.id.ib_location)
    void ib_locationClick(View v) {
        if (ClickUtils.isFastClick()) {
            // no location fix received yet
            if (builder == null || ll == null) {
                return;
            }
            // Keeps the user's current zoom and only moves the centre back to the first fix; the
            // builder still holds zoom 16 from that fix, so the zoom set here overrides it.
            MapStatus mMapStatus = mBaiduMap.getMapStatus();
            builder.target(ll).zoom(mMapStatus.zoom);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    @BindView(R.id.ib_location)
    ImageButton ib_location;

    private void initMap() {
        // Enables the my-location layer that MyLocationListenner feeds through setMyLocationData.
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        final RxPermissions rxPermissions = new RxPermissions(getSupportActivity());
        // Coarse and fine location are requested together, and granted is true only if both are
        // given; otherwise the missing-permission dialog is shown and no LocationClient, status
        // listener or marker click handler is set up.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        mLocClient = new LocationClient(getApplicationContext());
                        mLocClient.registerLocationListener(myListener);
                        LocationClientOption option = new LocationClientOption();
                        option.setOpenGps(true);// 打开gps
                        option.setCoorType("bd09ll"); // 设置坐标类型
                        // Asks for a fix every 1000 ms; each one refreshes the location dot, but
                        // only the first moves the camera.
                        option.setScanSpan(1000);
                        mLocClient.setLocOption(option);
                        mLocClient.start();

                        mCurrentMarker = BitmapDescriptorFactory
                                .fromResource(R.drawable.icon_tab1_location);
                        // NORMAL mode with direction enabled and the custom icon; the two zeros
                        // are the accuracy circle's fill and stroke colours, so the circle is
                        // fully transparent.
                        mBaiduMap
                                .setMyLocationConfigeration(new MyLocationConfiguration(
                                        MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker, 0, 0));
                        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                            @Override
                            public void onMapStatusChangeStart(MapStatus mapStatus) {

                            }

                            @Override
                            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                                // Queries only while MainActivity.cur_position is 1, the same
                                // position the TabSelectBean handler reacts to, so panning while
                                // another tab is shown sends no request.
                                if (MainActivity.cur_position == 1) {
                                    updateMapState();
                                }
                            }

                            @Override
                            public void onMapStatusChange(MapStatus mapStatus) {

                            }
                        });
                        // Count markers are recognised by the bean in their extra info, so each
                        // one shows its own count toast. Returning true consumes the click.
                        mBaiduMap.setOnMarkerClickListener(marker -> {
                            // A click on the marker currently held in mMarkerA, the most recently
                            // added county member marker, takes this empty branch.
                            if (marker == mMarkerA) {

                            } else if (marker.getExtraInfo() != null && marker.getExtraInfo().getSerializable("dataBean") instanceof MemberCoordinateToCountBean.DataBean) {
                                MemberCoordinateToCountBean.DataBean dataBean = (MemberCoordinateToCountBean.DataBean) marker.getExtraInfo().getSerializable("dataBean");
                                ToastUtils.showSingleToast("此处有" + dataBean.getCount() + "位守护者");
                            }
                            return true;
                        });
                    } else {
                        PermissDialog.showMissingPermissionDialog(getActivity());
                    }
                });
    }

    /**
     * Set false by updateMapState and back to true by each show method right before its marker
     * loop, which only runs while it is true.
     */
    private boolean flag = true;

    /**
     * Sends the visible rectangle as its south-west and north-east corners, turned into strings by
     * concatenation, in the order west longitude, east longitude, south latitude, north latitude.
     * For a view spanning 116.3 to 116.5 east and 39.8 to 40.0 north, the call is ("116.3",
     * "116.5", "39.8", "40.0").
     */
    final void updateMapState() {
        flag = false;
        MapStatus mMapStatus = mBaiduMap.getMapStatus();
        LatLngBounds mLatLngBounds = mMapStatus.bound;
        String north_latitude = "" + mLatLngBounds.northeast.latitude; //东北纬
        String north_longitude = "" + mLatLngBounds.northeast.longitude;   //东北经
        String south_latitude = "" + mLatLngBounds.southwest.latitude; //西南纬
        String south_longitude = "" + mLatLngBounds.southwest.longitude;   //西南经
        mPresenter.getMemberCoordinateByCounty(south_longitude, north_longitude, south_latitude, north_latitude);
    }

    @Override
    public void showMemberCoordinateByCounty(List<MemberCoordinateByCountyBean.DataBean> data) {
        // View.getOverlay exists from API 18, one above JELLY_BEAN_MR1, so older devices skip
        // clearing the view overlay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bmapView.getOverlay().clear();
        }
        // Removes every marker and resets both marker references so clicks and the next batch
        // start from an empty map.
        mBaiduMap.clear();
        mMarkerA = null;
        mMarkerC = null;
        // Re-adds the logged-in member's own marker from the stored login profile; a missing or
        // unparsable latitude or longitude lands in the catch, which deletes the stored login
        // instead of drawing the marker.
        try {
            if (ShareManeger.getInstance().isLogin()) {
                LoginBean.DataBean.MemberBean mMemberBean = ShareManeger.getInstance().getLogin().getData().getMember();
                LatLng mLatLng = new LatLng(Double.parseDouble(mMemberBean.getLatitude()), Double.parseDouble(mMemberBean.getLongitude()));
                MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(bd_icon_c).zIndex(9);
                mMarkerC = (Marker) mBaiduMap.addOverlay(mMarkerOptions);
            }

        } catch (Exception e) {
            ShareManeger.getInstance().delLogin();
            e.printStackTrace();
        }
        // Taking a new generation before starting tasks lets onSuccess drop results from any
        // earlier batch: if batch 4 is still running when this call makes it 5, every late batch-4
        // result fails the check and is never added.
        final int generation = ++mGeneration;
        flag = true;
        for (int x = 0; flag && x < data.size(); x++) {
            MemberCoordinateByCountyBean.DataBean dataBean = data.get(x);
            // MarkerOptions are built off the main thread, one task per member; a coordinate that
            // Double.parseDouble rejects fails only that task, and the other members' tasks are
            // unaffected.
            Tasks.executeInBackground(getActivity(), () -> {
                        LatLng mLatLng = new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude()));
                        MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(bd_icon).zIndex(9);
                        return mMarkerOptions;
                    },
                    new Completion<MarkerOptions>() {
                        @Override
                        public void onSuccess(Context context, MarkerOptions result) {
                            if (generation != mGeneration) {
                                return;
                            }
                            // mMarkerA ends up pointing at whichever county marker completed last;
                            // the bundle stored on each marker is what the click listener reads.
                            mMarkerA = (Marker) mBaiduMap.addOverlay(result);
                            Bundle bundle = new Bundle();
                            //info必须实现序列化接口
                            bundle.putSerializable("dataBean", dataBean);
                            mMarkerA.setExtraInfo(bundle);
                        }

                        @Override
                        public void onError(Context context, Exception e) {
                            e.printStackTrace();
                        }
                    }
            );
        }
    }

    @Override
    public void showMemberCoordinateToCount(int level, List<MemberCoordinateToCountBean.DataBean> data) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            bmapView.getOverlay().clear();
        }
        mBaiduMap.clear();
        mMarkerA = null;
        mMarkerC = null;
        try {
            if (ShareManeger.getInstance().isLogin()) {
                LoginBean.DataBean.MemberBean mMemberBean = ShareManeger.getInstance().getLogin().getData().getMember();
                LatLng mLatLng = new LatLng(Double.parseDouble(mMemberBean.getLatitude()), Double.parseDouble(mMemberBean.getLongitude()));
                MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(bd_icon_c).zIndex(9);
                mMarkerC = (Marker) mBaiduMap.addOverlay(mMarkerOptions);
            }

        } catch (Exception e) {
            ShareManeger.getInstance().delLogin();
            e.printStackTrace();
        }

        // Shares mGeneration with the county method, so a count batch also discards a pending
        // county batch, and the reverse.
        final int generation = ++mGeneration;
        flag = true;
        for (int x = 0; flag && x < data.size(); x++) {
            MemberCoordinateToCountBean.DataBean dataBean = data.get(x);
            Tasks.executeInBackground(getActivity(), () -> {
                        // Geocodes the region name at the depth given by level and writes the
                        // result back into the bean, so the bean later carried in the marker
                        // bundle holds the computed coordinates; GeoPoint values are
                        // micro-degrees, hence the division by 1E6.
                        GeoPoint mGeoPoint = getGeoPointBystr(level, dataBean.getProvince(), dataBean.getCity(), dataBean.getCounty());
                        dataBean.setLatitude(mGeoPoint.getLatitudeE6() / 1E6);
                        dataBean.setLongitude(mGeoPoint.getLongitudeE6() / 1E6);
                        // Inflates a count bubble, puts the count into tv_count and snapshots it
                        // as a bitmap, so each marker shows its own number; a bean with count 12
                        // yields a bubble reading 12.
                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_maker_count, null);
                        TextView tv_count = view.findViewById(R.id.tv_count);
                        tv_count.setText(String.valueOf(dataBean.getCount()));
                        view_count = BitmapDescriptorFactory.fromView(view);
                        LatLng mLatLng = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
                        MarkerOptions mMarkerOptions = new MarkerOptions().position(mLatLng).icon(view_count).zIndex(9);
                        return mMarkerOptions;
                    },
                    new Completion<MarkerOptions>() {
                        @Override
                        public void onSuccess(Context context, MarkerOptions result) {
                            if (generation != mGeneration) {
                                return;
                            }
                            // Unlike the county path, these markers are not kept in a field and
                            // are found again only through their bundle.
                            Marker marker = (Marker) mBaiduMap.addOverlay(result);
                            Bundle bundle = new Bundle();
                            //info必须实现序列化接口
                            bundle.putSerializable("dataBean", dataBean);
                            marker.setExtraInfo(bundle);
                        }

                        @Override
                        public void onError(Context context, Exception e) {
                            e.printStackTrace();
                        }
                    }
            );
        }
    }

    /**
     * Latest county member marker and the logged-in member's own marker; both are reset to null
     * whenever the map is cleared.
     */
    private Marker mMarkerA;
    private Marker mMarkerC;
    /**
     * Incremented by each redraw and by the clear in showError; background results compare against
     * it before touching the map.
     */
    private int mGeneration;

    /**
     * Builds the query by concatenating names without separators: level 1 uses the province, 2
     * adds the city, and 3 adds the county, while any other level returns null with no lookup. The
     * first match is scaled by 1E6, so latitude 30.25 becomes 30250000.0; null is also returned
     * when nothing matches or the lookup throws IOException.
     */
    public GeoPoint getGeoPointBystr(int level, String Province, String City, String County) {
        GeoPoint gpGeoPoint = null;
        String str = null;
        if (level == 1) {
            str = Province;
        } else if (level == 2) {
            str = Province + City;
        } else if (level == 3) {
            str = Province + City + County;
        }
        if (str == null) {
            return gpGeoPoint;
        }
        Geocoder geocoder = new Geocoder(getActivity(), Locale.CHINA);
        try {
            // Asks for at most one result; Geocoder.getFromLocationName blocks, which is why
            // callers run this inside a background task.
            List<Address> addressList = geocoder.getFromLocationName(str, 1);
            if (!addressList.isEmpty()) {
                Address address_temp = addressList.get(0);
                double Latitude = address_temp.getLatitude() * 1E6;
                double Longitude = address_temp.getLongitude() * 1E6;
                gpGeoPoint = new GeoPoint(Latitude, Longitude);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return gpGeoPoint;
    }


    @Override
    public void showgetProfile(ProfileBean.DataBean data) {
        // Only the profile value is used, as the text of the second marquee page.
        setView(data.getValue());
    }

    @Override
    public void showMemberRealNameVoByMid(boolean data) {
        // This check is the first step of a chain started from the marquee's tv_shen: verified
        // users go on to the children-archive query, whose answer arrives in showChildrenArchive.
        if (data) {  //已实名认证实名实名认证信息
            mPresenter.getChildrenArchivesByMid();
        } else {// 未实名认证信息
            MaterialDialog dialog = new MaterialDialog(getActivity());
            dialog.title("温馨提示").titleTextSize(23).titleTextColor(0xFF333333)
                    .content("为保证发布的信息真实性，请先进行实名认证，谢谢配合！").contentTextColor(0xFF6C6C6C)
                    .btnNum(1).btnText("去认证>>").btnTextColor(0xFFFF9C00)
                    .show();
            // The dialog has one button; pressing it dismisses the dialog and opens
            // RenZhengActivity with type 1, the same type value the getRenZheng subscriber checks.
            dialog.setOnBtnClickL(() -> {
                dialog.dismiss();
                RenZhengActivity.startActivity(getApplicationContext(), 1);
            });
        }
    }

    @Override
    public void showChildrenArchive(boolean data) {
        // True opens the archive screen with 1, false opens the add screen with an empty argument.
        if (data) {
            DangActivity.startActivity(getApplicationContext(), 1);
        } else {
            DangAddActivity.startActivity(getApplicationContext(), "");
        }
    }

    /**
     * Builds three pages in fixed order, a clickable page, a page showing str in tv_count and a
     * static page, then hands the whole list to the marquee.
     */
    private void setView(String str) {
        views.clear();
        RelativeLayout moreView = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.scoll_tab1_item_1, null);
        TextView tv_shen = moreView.findViewById(R.id.tv_shen);
        tv_shen.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                // Logged-out users are sent to login; logged-in users start the real-name check.
                if (ShareManeger.getInstance().isLogin()) {
                    mPresenter.getMemberRealNameVoByMid();
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        });
        views.add(moreView);
        RelativeLayout moreView2 = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.scoll_tab1_item_2, null);
        TextView tv_count = moreView2.findViewById(R.id.tv_count);
        tv_count.setText(str);
        views.add(moreView2);
        RelativeLayout moreView3 = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.scoll_tab1_item_3, null);
        views.add(moreView3);
        sl_activity.setViews(views);
    }

    @Override
    public void showError(String msg) {
        // Only two codes are handled: "1" opens the add screen, just as showChildrenArchive does
        // for false, and "123" clears the map; every other message is ignored.
        if ("1".equals(msg)) {
            DangAddActivity.startActivity(getApplicationContext(), "");
        } else if ("123".equals(msg)) {
            // Bumping the generation first makes marker tasks still in flight discard their
            // results instead of reappearing on the cleared map.
            mGeneration++;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                bmapView.getOverlay().clear();
            }
            mBaiduMap.clear();
            mMarkerA = null;
            mMarkerC = null;
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onPause() {
        // Forwards the fragment lifecycle to the MapView, which expects onPause, onResume and
        // onDestroy calls from its host.
        bmapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        bmapView.onResume();
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        // Waits 500 ms after a tab event for position 1 before loading the profile and querying
        // the visible bounds.
        if (mTabSelectBean.getPosition() == 1) {
            new Handler().postDelayed(() -> {
                mPresenter.getProfile();
                updateMapState();
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRenZheng(RenZhengBean mRenZhengBean) {
        // Type 1 is the value showMemberRealNameVoByMid passes when opening RenZhengActivity; on
        // it, the toast shows and the add screen opens one second later.
        if (mRenZhengBean.getType() == 1) {
            ToastUtils.showSingleToast("身份认证成功");
            new Handler().postDelayed(() -> {
                DangAddActivity.startActivity(getApplicationContext(), "");

            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters first so no tab or verification event reaches a destroyed view.
        EventBus.getDefault().unregister(this);
        // Teardown sits in one try block: if any step throws, the remaining steps are skipped, but
        // the presenter is still detached below.
        try {
            mBaiduMap.clear();
            mMarkerA = null;
            mMarkerC = null;
            if (mLocClient != null) {
                mLocClient.stop();
            }
            mBaiduMap.setMyLocationEnabled(false);
            bmapView.onDestroy();
            // Nulling the MapView makes MyLocationListenner ignore fixes that still arrive.
            bmapView = null;
            bd_icon.recycle();
            view_count.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPresenter != null) mPresenter.detachView();
    }

    /**
     * 定位SDK监听函数
     */
    class MyLocationListenner implements BDLocationListener {

        /**
         * Every fix updates the location dot with its accuracy radius and a fixed direction of 0;
         * only the first also stores ll, builds builder and animates to zoom 16.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius()).direction(0)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                builder = new MapStatus.Builder();
                builder.target(ll).zoom(16);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }
}
