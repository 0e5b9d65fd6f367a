/*
 * Reports a click on an advert to the server and then opens the page for its landingPageType: a
 * web page, the advert video page, or a channel home that first requires login.
 */
package com.evrinix.ccser.advert;

import android.content.Context;
import android.text.TextUtils;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;

public class AdvertUtils {
    /**
     * 点击广告跳转具体页面
     */
    public static void goAdDetails(Context context, BaseFragment fragment, AdvertBean bean, boolean isHideMiniVierwController) {
        // Navigation happens inside the callback of the click report, so it waits for that request
        // and runs through the fragment's sendRequest.
        fragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                .addAdvertiClick(bean.advertisingId), result -> {
            // Type 1 opens a web page, 2 the advert video page, and 3 the channel home or, when
            // not logged in, the login page; any other value only reports the click.
            switch (bean.landingPageType) {
                case 1:
                    // A null or empty urlName is passed as an empty title.
                    AdvertWebFragment.launch(context, TextUtils.isEmpty(bean.urlName) ? "" : bean.urlName, bean.AdUrl, bean);
                    break;
                case 2:
                    AdvertVideoFragment.launch(context, bean);
                    break;
                case 3:
                    if (!SessionHelper.isLoggedIn(context)) {
                        LoginFragment.launch(fragment);
                    } else {
                        // isFollowChannel is treated as a flag: only the value 1 counts as already
                        // following.
                        MediaUtils.goMediaHome(fragment, bean.channelMemberId, isHideMiniVierwController, bean.isFollowChannel == 1);
                    }
                    break;
            }
        });
    }
}
