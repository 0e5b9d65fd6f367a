/*
 * Shows a four-page guide banner and, when the user taps its jump control, decides where the app
 * goes next. It first needs a location: the one saved in preferences, or else one obtained after
 * asking for fine-location permission. getAd then reports a start event to the server with
 * location, device and network details, and chains an advert fetch for the province and city. The
 * advert response picks AdvertActivity, MainActivity with an advert bundle, or plain MainActivity.
 * Each of these ends with finish(). The m-prefixed location fields are shared state: getAd fills
 * them only when it gets a non-null location, and otherwise sends whatever they already hold.
 */
package com.evrinix.ccser.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertActivity;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.component.banner.anim.select.ZoomInEnter;
import com.evrinix.component.banner.transform.FadeSlideTransformer;
import com.evrinix.component.banner.widget.banner.SimpleGuideBanner;
import com.evrinix.component.base.BaseActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Log tag, used when the location fix fails.
     */
    private static final String TAG = "GuideActivity";
    @BindView(R.id.sgb)
    SimpleGuideBanner banner;

    /**
     * Location passed to getAd on a jump tap. It starts as the saved value from preferences and is
     * replaced after a successful fix in getContacts, so a second tap reuses it without asking for
     * permission again.
     */
    private GuardianLocation mLocation;

    /**
     * Filled from the location in getAd and sent with the start event. With no location yet they
     * keep the defaults of 0.0 and null.
     */
    private double mLat;
    private double mLng;
    private String mProvince;
    private String mCity;
    private String mCounty;
    private String mRegion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // A non-null saved location lets the jump tap skip the permission and location request.
        mLocation = AppPreferences.getAdLocation(getContext());

        // The layout draws under a translucent status bar with dark icons. If dark icons cannot be
        // set, the bar gets a black tint with alpha 0x55 (about 33%) so light icons stay readable.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, Color.parseColor("#55000000"));
        }

        setupBanner();
    }

    private void setupBanner() {
        // Small round indicators (6 by 6 with corner radius 3.5) and a fade-slide page change. The
        // pages are the drawables returned by getUsertGuides, in list order.
        banner
                .setIndicatorWidth(6f)
                .setIndicatorHeight(6f)
                .setIndicatorGap(12f)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setTransformerClass(FadeSlideTransformer.class)
                .barPadding(0f, 10f, 0f, 10f)
                .setSource(getUsertGuides())
                .startScroll();

        // With no known location, the permission and location flow runs first and ends in getAd.
        // Otherwise the ad request starts at once.
        banner.setOnJumpClickListener(() -> {
            if (mLocation == null) {
                getContacts();
            } else {
                getAd(mLocation);
            }

            // The current version code is stored as the guide version on every tap, before the
            // asynchronous ad request ends. Passing 0 to overridePendingTransition turns off the
            // transition animation.
            AppPreferences.setGuideVersionCode(GuideActivity.this, GlobalStateMgr.getVersionCode(GuideActivity.this));
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Builds a new list of four drawable resource ids. The list order is the page order of the
     * banner.
     */
    public static List<Object> getUsertGuides() {
        List<Object> list = new ArrayList<>();
        list.add(R.drawable.ic_guide_one);
        list.add(R.drawable.ic_guide_two);
        list.add(R.drawable.ic_guide_three);
        list.add(R.drawable.ic_guide_four);

        return list;
    }

    /**
     * Every outcome ends in getAd. A full grant leads to a location request. A partial grant or a
     * denial calls getAd(null), so the start event goes out with the current field values.
     */
    private void getContacts() {
        XXPermissions.with(getContext())
                .permission(Permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            GuardianLocationProvider.getInstance().requestLocation(1, (location, code) -> {
                                // A successful fix is kept in mLocation for later taps. A status
                                // other than success or failed makes no ad request.
                                if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_SUCCESS) {
                                    mLocation = location;
                                    getAd(mLocation);
                                } else if (location.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                                    LogHelper.e(TAG, "定位失败原因: ->" + location.getErrorMsg());
                                    getAd(null);
                                }
                            });
                        } else {
                            getAd(null);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        getAd(null);
                    }
                });
    }

    /**
     * Copies the location into the shared fields when one is given, then sends one chained
     * request. The success handler gets the getAdvert result. An error at any step opens
     * MainActivity.
     */
    private void getAd(GuardianLocation location) {
        if (location != null) {
            mLat = location.getLat();
            mLng = location.getLon();
            mProvince = location.getProvince();
            mCity = location.getCity();
            mCounty = location.getDistrict();
            // The region is the three names joined with no separator, e.g. province "A", city "B",
            // district "C" gives "ABC".
            mRegion = location.getProvince() + location.getCity() + location.getDistrict();
        }

        // Longitude goes before latitude in this call. Once the start event succeeds, flatMap runs
        // getAdvert for the same province and city.
        sendRequest(RetrofitClient.get().getService(CommonService.class).addMemberStart(
                mLng, mLat, mProvince, mCity, mCounty, mRegion,
                SystemUtil.getSystemModel(),
                GlobalStateMgr.getVersionName(GuideActivity.this),
                SystemUtil.getSystemVersion(),
                NetworkUtils.getNetWorkTypeName(getApplicationContext()),
                null,
                2).flatMap(baseResp -> RetrofitClient.get().getService(CommonService.class).getAdvert(mProvince, mCity)), data -> {

            HomeAdvertBean bean = (HomeAdvertBean) data;
            // A start advert wins over the other kinds. Its show count is updated first, and only
            // then is the image preloaded and AdvertActivity opened. If the update fails,
            // MainActivity opens without the advert.
            if (bean.startAdvert != null) {
                sendRequest(RetrofitClient.get().getService(CommonService.class).updateShowAmount(bean.startAdvert.advertisingId), response -> {
                    GlideUtils.preloadImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.startAdvert.resourcesUrl);
                    AdvertActivity.launch(getContext(), bean);
                    finish();
                }, e -> {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    finish();
                });

            } else if (bean.homeAdvert != null || bean.dialogAdBean != null || bean.promotersAd != null) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("advertBean", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(getContext(), MainActivity.class));
                finish();
            }
        }, e -> {
            // A failed start-event or advert request still leaves the guide for MainActivity.
            startActivity(new Intent(getContext(), MainActivity.class));
            finish();
        });
    }
}
