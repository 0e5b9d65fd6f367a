/*
 * Shows a map where the user long-presses a point, looks up its address through the presenter, and
 * returns the chosen address to other screens via EventBus. initDatas reads the edit flag, and
 * initMap asks for location permissions; only when they are granted does it start tracking the
 * device and enable the long-press lookup. The presenter answers with showDetail, which stores the
 * result in resultBean and opens an info window whose OK button posts that result; in edit mode an
 * extra button opens EditAddressActivity. A renamed address comes back through getLogin, which
 * rewrites resultBean's formatted address and posts it instead.
 */
package com.evrinix.ccser.view.floatview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LocationDetailBean;
import com.evrinix.ccser.bean.other.EditAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.view.contract.floatview.SelectLossLocationContract;
import com.evrinix.ccser.view.presenter.floatview.SelectLossLocationPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class SelectLossLocationActivity extends BaseActivity implements SelectLossLocationContract.View {
    /**
     * Intent extra key for the edit flag; initDatas falls back to true when the extra is absent,
     * so edit mode is the default.
     */
    public static final String INTENT_ADDRESS_EDIT = "edit";
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @Inject
    SelectLossLocationPresenter mPresenter;
    private BaiduMap mBaiduMap;
    /**
     * Last lookup result, written by showDetail and read by getLogin, which changes its formatted
     * address and posts it again.
     */
    private LocationDetailBean.ResultBean resultBean;
    LocationClient mLocClient;
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Cleared on the first fix so the camera centres on the device once, and later updates only
     * move the location marker.
     */
    private boolean isFirstLoc = true;
    private InfoWindow mInfoWindow;
    private boolean edit;

    public static void startActivity(Context context, boolean edit) {
        Intent mIntent = new Intent(context, SelectLossLocationActivity.class).putExtra(INTENT_ADDRESS_EDIT, edit);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_selectlosslocation;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFloatComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // Registering here lets getLogin receive EditAddressBean events posted by
        // EditAddressActivity; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initDatas() {
        edit = getIntent().getBooleanExtra(INTENT_ADDRESS_EDIT, true);
        initMap();
    }

    private void initMap() {
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // Both location permissions are requested together, and the callback gets true only when
        // all of them are granted.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            mLocClient = new LocationClient(getApplicationContext());
                            mLocClient.registerLocationListener(myListener); // 注册监听函数
                            setLocationOption();
                            mLocClient.start();
                            // The long-press lookup is installed only after permission is granted,
                            // so without it the map cannot be used to pick an address.
                            mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
                                @Override
                                public void onMapLongClick(LatLng point) {
                                    // Coordinates are joined as latitude then longitude; for
                                    // example 39.9 and 116.4 become "39.9,116.4", which is the
                                    // string getDetail receives.
                                    String location = point.latitude + "," + point.longitude;
                                    mPresenter.getDetail(location);
                                }
                            });
                        } else {
                            // On denial mLocClient stays null, which is why onDestroy checks it
                            // before stopping.
                            PermissDialog.showMissingPermissionDialog(SelectLossLocationActivity.this);
                        }
                    }
                });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    /**
     * 定位SDK监听,用于获取当前位置信息
     */
    class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || bmapView == null) {
                return;
            }
            // Direction is fixed at 0, so the marker shows position and accuracy radius but no
            // heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Zoom 16 is applied with the first fix only; later fixes leave the user's own pan
                // and zoom alone.
                builder.target(ll).zoom(16.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * 设置相关参数
     *
     */
    private void setLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A repeating scan span makes the client report over and over, which is why
        // onReceiveLocation guards the camera move with isFirstLoc.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
    }

    /**
     * Stores the lookup result and shows it in an info window anchored at the coordinates inside
     * the result.
     */
    @Override
    public void showDetail(final LocationDetailBean.ResultBean data) {
        resultBean = data;
        if (edit) {//编辑
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_infowindow_edit, null);
            TextView tv_address = view.findViewById(R.id.tv_address);
            tv_address.setText(data.getFormatted_address());
            RoundTextView rtv_edit = view.findViewById(R.id.rtv_edit);
            rtv_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        // The current formatted address is passed as the starting text; the edited
                        // name returns through getLogin.
                        EditAddressActivity.startActivity(getApplicationContext(), data.getFormatted_address());
                    }
                }
            });
            RoundTextView rtv_ok = view.findViewById(R.id.rtv_ok);
            rtv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        // The whole ResultBean is posted unchanged, so subscribers for that type
                        // receive the picked address.
                        EventBus.getDefault().post(data);
                        finish();
                    }
                }
            });
            LatLng cur_point = new LatLng(data.getLocation().getLat(), data.getLocation().getLng());
            mInfoWindow = new InfoWindow(view, cur_point, -47);
            mBaiduMap.showInfoWindow(mInfoWindow);
        } else {//只是查看
            // View-only mode offers just the OK button, so the address cannot be renamed from
            // here.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.map_infowindow_ok, null);
            TextView tv_address = view.findViewById(R.id.tv_address);
            tv_address.setText(data.getFormatted_address());
            RoundTextView rtv_ok = view.findViewById(R.id.rtv_ok);
            rtv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        EventBus.getDefault().post(data);
                        finish();
                    }
                }
            });
            LatLng cur_point = new LatLng(data.getLocation().getLat(), data.getLocation().getLng());
            mInfoWindow = new InfoWindow(view, cur_point, -47);
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    /**
     * Runs on the main thread after EditAddressActivity posts a new name. It overwrites the
     * formatted address in the stored result, posts that result to the address's subscribers and
     * closes the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(EditAddressBean data) {
        resultBean.setFormatted_address(data.getName());
        EventBus.getDefault().post(resultBean);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops getLogin from being called on a destroyed activity.
        EventBus.getDefault().unregister(this);
        // Map teardown is wrapped so an exception here is only logged and does not stop the
        // presenter from being detached below.
        try {
            // the client only exists once location permission was granted
            if (mLocClient != null) {
                mLocClient.stop();
            }
            mBaiduMap.setMyLocationEnabled(false);
            bmapView.onDestroy();
            bmapView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
