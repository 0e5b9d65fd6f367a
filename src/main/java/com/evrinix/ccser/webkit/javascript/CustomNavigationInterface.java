/*
 * Exposes methods that page JavaScript calls on the WebView. setExtraInfoHead stores one header
 * key and value in fields that native code reads through the getters, and each call replaces the
 * previous pair. startNavigate checks its four strings and asks the common service for reverse
 * geocoding through the fragment's executeUITask. On a result it builds a merchant bean from the
 * converted page coordinates and the returned address, then opens a route.
 */
package com.evrinix.ccser.webkit.javascript;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.map.bean.LocationBean;
import com.evrinix.ccser.map.util.CoodinateCovertor;
import com.evrinix.ccser.map.util.RouteUtil;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;

import java.util.Map;

/**
 * 提供 Javascript 调用的接口
 */
public class CustomNavigationInterface {

    private final BaseFragment mFragment;
    private final Context mContext;
    /**
     * Both stay null until the page first calls setExtraInfoHead.
     */
    private String key;
    private String value;

    public CustomNavigationInterface(BaseFragment fragment, Context context) {
        mFragment = fragment;
        mContext = context;
    }

    /**
     * 保存网页传入的头信息
     */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        setKey(key);
        setValue(value);
        Log.e("添加头信息", key + "," + value);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @JavascriptInterface
    public void startNavigate(final String shopName, final String address, final String latitude, final String longitude) {
        // A null or empty value in any of the four arguments shows a toast and returns before any
        // request is made.
        if (TextUtils.isEmpty(shopName)
                || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(longitude)) {
            ActivityUIHelper.toast("有不正确的数据", mContext);
            return;
        }
        final ChannelMerchantsBean bean = new ChannelMerchantsBean();
        Map<String, String> locationMap =
                AppUtils.getMap(latitude + "," + longitude);
        mFragment.executeUITask(RetrofitClient
                .get()
                .getService(CommonService.class)
                .getDetail(AppConstants.REVERSE_GEOCODING, locationMap), bean1 -> {
            // Only the name comes from the response. The coordinates come from the page's strings,
            // which are passed to LocationBean longitude first, then latitude.
            LocationBean locationBean =
                    CoodinateCovertor.marsToBaidu(new LocationBean(ParseUtil.parseDouble(longitude), ParseUtil.parseDouble(latitude)));
            bean.latitude = locationBean.lat;
            bean.longitude = locationBean.lng;
            bean.name = bean1.locationResult.formattedAddress;

            RouteUtil.showRoute(mContext, bean, 0);
        }, null);
    }

}
