/*
 * Shows one merchant's location on a map and offers driving, transit and walking routes to it from
 * the user's position. onViewCreated reads the merchant from the fragment arguments, prepares the
 * map and the route search, then runs initMap at once if a cached location exists, or later from a
 * one-shot location request. initMap centres the map on the merchant, measures the straight-line
 * distance and either starts all three route searches or draws a single end marker. The search
 * callbacks write each mode's travel time onto its radio button and draw an overlay when
 * isShowRoute allows. Clicks change mRouteType and isShowRoute and start new searches.
 */
package com.evrinix.ccser.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.map.util.DrivingRouteOverlay;
import com.evrinix.ccser.map.util.EndPointView;
import com.evrinix.ccser.map.util.RouteUtil;
import com.evrinix.ccser.map.util.TransitRouteOverlay;
import com.evrinix.ccser.map.util.WalkingRouteOverlay;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.AppTitleBar;

/**
 * Registered as mSearch's listener, so every search started by searchButtonProcess reports back
 * through one of the onGet...RouteResult methods below.
 */
public class RouteMapFragment extends BaseFragment implements OnGetRoutePlanResultListener {
    private static final String TAG = "RouteMapFragment";
    /**
     * Bundle key shared by launch, which writes the merchant, and onViewCreated, which reads it
     * back.
     */
    private static final String CHANNELMERCHANTSBEAN = "ChannelMerchantsBean";

    @BindView(R.id.titlebar)
    AppTitleBar mTitleBar;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.route_name)
    TextView mRouteName;
    @BindView(R.id.route_address)
    TextView mRouteAddress;
    @BindView(R.id.route_distance)
    TextView mRouteDistance;
    @BindView(R.id.route_radio)
    RadioGroup mRouteRadio;
    @BindView(R.id.radio_car)
    RadioButton mRadioCar;
    @BindView(R.id.radio_bus)
    RadioButton mRadioBus;
    @BindView(R.id.radio_walk)
    RadioButton mRadioWalk;
    @BindView(R.id.iv_route_phone)
    ImageView mRoutePhone;

    private BaiduMap mBaiduMap;
    /**
     * The destination coordinates, copied from the merchant in initMap rather than from the user's
     * location; searchButtonProcess uses them as the end node.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Straight-line distance in metres from the user to the merchant, set in initMap and formatted
     * by initData.
     */
    private double mDis = 0.0;
    private LatLng mLatLng;
    private String mDistance;


    private RoutePlanSearch mSearch = null;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Gates drawing of transit and walking overlays, so the first round of searches only fills in
     * the labels; the driving callback draws whatever this flag holds.
     */
    private boolean isShowRoute = false;
    private GuardianLocation mLocation;
    /**
     * 0 is driving, 1 transit and 2 walking, matching the switch in searchButtonProcess; it is
     * also passed to RouteUtil.showRoute and EndPointView.onClick.
     */
    private int mRouteType = 0;
    private EndPointView mEndPointView;
    private ChannelMerchantsBean mMerchantsBean;


    public static void launch(Context context, ChannelMerchantsBean bean) {
        Bundle args = new Bundle();
        args.putParcelable(CHANNELMERCHANTSBEAN, bean);
        // The merchant travels as a Parcelable argument to a generic fragment-hosting activity
        // that is told to create this class.
        context.startActivity(CommonFragmentActivity.createIntent(context, null, args, RouteMapFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setLeftImageBar(R.drawable.title_bar_back, v -> getActivity().finish());
        // launch always sets the arguments, so getArguments is non-null on that path.
        mMerchantsBean = getArguments().getParcelable(CHANNELMERCHANTSBEAN);

        // The cached location may be null, in which case a fresh request is made further down.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();

        mBaiduMap = mMapView.getMap();// 地图初始化
        mBaiduMap.setMyLocationEnabled(true);// 地图定位图层初始化

        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);
        // Built before any marker or overlay is drawn, because showEndMarker and the route
        // overlays all use its view.
        mEndPointView = new EndPointView(getContext(), mMerchantsBean);

        // 隐藏地图上第二个子控件（图片或缩放控件）
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);

        if (mLocation == null) {
            // On success the location is stored and initMap runs; on failure the reason is only
            // logged, so the map is not centred and no route labels are filled. Other statuses are
            // ignored.
            GuardianLocationProvider.getInstance().requestLocation(1, (location, errorCode) -> {
                if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                    mLocation = location;
                    initMap();
                } else if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                    LogHelper.e(TAG, "定位失败原因: ->" + location.getErrorMsg());
                }
            });
        } else {
            initMap();
        }
    }

    /**
     * Does nothing until mLocation is set, because the distance uses it. mDis is in metres, so the
     * test passes under 10,000 m.
     */
    private void initMap() {
        if (mMerchantsBean != null && mLocation != null) {
            // initMap can run again from the route button, so earlier markers and overlays are
            // cleared before redrawing.
            mBaiduMap.clear();
            mCurrentLon = mMerchantsBean.longitude;
            mCurrentLat = mMerchantsBean.latitude;
            mLatLng = new LatLng(mCurrentLat, mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mLatLng).zoom(16.0f);
            builder.overlook(0);

            mDis = DistanceUtil.getDistance(new LatLng(mLocation.getLat(), mLocation.getLon()), new LatLng(mCurrentLat, mCurrentLon));
            // For example, 3,500 m gives 3.5 and starts the searches when a county is set; 12,000
            // m gives 12, so the mode selector is hidden and only the end marker is shown.
            if (mDis / 1000 < 10 && !TextUtils.isEmpty(mMerchantsBean.county)) {
                // 依次查询步行、公交、驾车路线以显示各自耗时
                for (int i = 2; i >= 0; i--) {
                    searchButtonProcess(i);
                }
            } else {
                mRouteRadio.setVisibility(View.GONE);
                showEndMarker();
            }
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Runs after mDis is set, because initData formats it.
            initData();
        }
    }

    private void showEndMarker() {
        mBaiduMap.removeMarkerClickListener(onMarkerClickListener);
        // The end point's view is rendered to a bitmap that becomes the marker icon; zIndex 999
        // places it above the other overlays.
        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(ViewUtils.getViewBitmap(mEndPointView.getView()));
        MarkerOptions option = new MarkerOptions().position(mLatLng).icon(mCurrentMarker).zIndex(999);
        mBaiduMap.addOverlay(option);
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);
    }


    private void initData() {
        // For example, 850 gives "850.0m" and 3,500 gives "3.5km". String.format uses the default
        // locale, so the decimal separator can differ.
        if (mDis / 1000 < 1) {
            mDistance = String.format("%.1f", mDis) + "m";
        } else {
            mDistance = String.format("%.1f", mDis / 1000) + "km";
        }
        // Without a county the distance line and mode selector are hidden and the distance goes
        // into the address line instead.
        if (TextUtils.isEmpty(mMerchantsBean.county)) {
            mRouteDistance.setVisibility(View.GONE);
            mRouteRadio.setVisibility(View.GONE);
            mRouteAddress.setText("距离您当前位置" + mDistance);
        } else
            mRouteAddress.setText(mMerchantsBean.address);
        ViewUtils.setDrawableInTxt(getContext(), mRouteName, mMerchantsBean.name, R.drawable.icon_chanell_lon);
        mRouteDistance.setText("距离您当前位置" + mDistance);
        // An empty phone or "0" hides the call icon; INVISIBLE keeps its space in the layout.
        if (TextUtils.isEmpty(mMerchantsBean.phone) || "0".equals(mMerchantsBean.phone))
            mRoutePhone.setVisibility(View.INVISIBLE);
    }

    /**
     * Routes from the user's location to the merchant; any type other than 0, 1 or 2 clears the
     * map and searches nothing. Clearing removes the end marker or an earlier overlay until the
     * new result is drawn.
     */
    public void searchButtonProcess(int type) {
        if (mLocation == null) {
            return;
        }
        mBaiduMap.clear();
        PlanNode stNode = PlanNode.withLocation(new LatLng(mLocation.getLat(), mLocation.getLon()));
        PlanNode enNode = PlanNode.withLocation(new LatLng(mCurrentLat, mCurrentLon));
        switch (type) {
            case 0:
                mSearch.drivingSearch((new DrivingRoutePlanOption()).from(stNode).to(enNode));
                break;
            case 1:
                TransitRoutePlanOption transitRoutePlanOption = new TransitRoutePlanOption();
                transitRoutePlanOption.policy(TransitRoutePlanOption.TransitPolicy.EBUS_TIME_FIRST);
                // A transit search needs a city, taken from the merchant, and the time-first
                // policy is used.
                transitRoutePlanOption.from(stNode).city(mMerchantsBean.city).to(enNode);
                mSearch.transitSearch(transitRoutePlanOption);
                break;
            case 2:
                mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
                break;
            default:
                break;
        }
    }

    /**
     * Clicking the end marker lets EndPointView act on the currently selected route type.
     */
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        public boolean onMarkerClick(Marker marker) {
            mEndPointView.onClick(mRouteType);
            return false;
        }
    };


    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // An ambiguous address is only logged, while null, "not found" or no route lines shows a
        // toast. Both return before the label is touched.
        if (result != null && result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            LogHelper.e(TAG, "onGetDrivingRouteResult: ->起终点或途经点地址有岐义,通过 result.getSuggestAddrInfo()接口获取建议查询信息");
            return;
        } else if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                || result.getRouteLines() == null) {
            ActivityUIHelper.toast("抱歉，未找到结果", getContext());
            return;
        }
        // Durations are in seconds, and only the first route line is used. 1,500 s gives i = 0 and
        // "25分钟"; 4,500 s gives i = 1 and 4500 % 3600 / 60 = 15, so "1小时15分钟".
        int duration = result.getRouteLines().get(0).getDuration();
        int i = duration / (60 * 60);
        if (i == 0) {
            mRadioCar.setText("驾车丨" + (duration / 60) + "分钟");
        } else {
            mRadioCar.setText("驾车丨" + i + "小时" + (duration % 3600 / 60) + "分钟");
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap, mEndPointView);
            // The overlay takes over marker clicks from onMarkerClickListener until showEndMarker
            // sets it again.
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        // Null route lines without an error are taken to mean the two points are too close for
        // transit, so the label suggests walking and the end marker is shown if routes are being
        // displayed.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ActivityUIHelper.toast("抱歉，未找到结果", getContext());
            return;
        } else if (result.getRouteLines() != null) {
            int duration = result.getRouteLines().get(0).getDuration();
            int i = duration / (60 * 60);
            if (i == 0) {
                mRadioBus.setText("公交丨" + (duration / 60) + "分钟");
            } else {
                mRadioBus.setText("公交丨" + i + "小时" + (duration % 3600 / 60) + "分钟");
            }
        } else {
            if (isShowRoute)
                showEndMarker();
            mRadioBus.setText("公交丨距离太近建议步行前往");


        }
        // Drawing needs both a clean result and isShowRoute, so the searches started by initMap
        // only update the label.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && isShowRoute) {
            TransitRouteOverlay overlay = new TransitRouteOverlay(mBaiduMap, mEndPointView);
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Any error code, not only "not found", ends here with a toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ActivityUIHelper.toast("抱歉，未找到结果", getContext());
            return;
        }

        int duration = result.getRouteLines().get(0).getDuration();
        int i = duration / (60 * 60);
        if (i == 0) {
            mRadioWalk.setText("步行丨" + (duration / 60) + "分钟");
        } else {
            mRadioWalk.setText("步行丨" + i + "小时" + (duration % 3600 / 60) + "分钟");
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR && isShowRoute) {
            WalkingRouteOverlay overlay = new WalkingRouteOverlay(mBaiduMap, mEndPointView);
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    /**
     * Required by the listener interface; indoor, biking and mass-transit searches are never
     * started.
     */
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult result) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult result) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView must receive the host's lifecycle calls for pausing, resuming and destroying
        // to take effect.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @OnClick({R.id.btn_want_go, R.id.iv_route_lon, R.id.iv_route_phone, R.id.radio_car, R.id.radio_bus, R.id.radio_walk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_want_go:
                // Hands the merchant and the selected mode to RouteUtil.
                RouteUtil.showRoute(getContext(), mMerchantsBean, mRouteType);
                break;
            case R.id.iv_route_lon:
                // Enables route drawing and reruns the search for the current mode; a merchant
                // without a county has no searches, so initMap redraws the end marker instead.
                isShowRoute = true;
                if (!TextUtils.isEmpty(mMerchantsBean.county))
                    searchButtonProcess(mRouteType);
                else
                    initMap();
                break;
            case R.id.iv_route_phone:
                // An empty phone never gets here by a visible tap, because initData hides the icon
                // for empty or "0".
                if (!"0".equals(mMerchantsBean.phone)) {
                    AppUtils.call(getActivity(), getContext(), mMerchantsBean.phone + "");
                } else {
                    ActivityUIHelper.toast("暂无联系方式", getContext());
                }
                break;
            case R.id.radio_car:
                // Driving leaves isShowRoute as it is, because the driving callback draws
                // regardless of it.
                mRouteType = 0;
                searchButtonProcess(0);
                break;
            case R.id.radio_bus:
                isShowRoute = true;
                mRouteType = 1;
                searchButtonProcess(1);
                break;
            case R.id.radio_walk:
                isShowRoute = true;
                mRouteType = 2;
                searchButtonProcess(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain every id bound in RouteMapFragment_ViewBinding.
        return R.layout.fragment_route_map;
    }
}
