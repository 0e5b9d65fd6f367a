/*
 * Fetches media, channel or card data through Retrofit services using a caller BaseFragment's
 * sendRequest, then opens the matching detail screen. goMediaInFo chains two calls, the recommend
 * list first and then the media itself, keeping the list in the static mRecommend for the
 * around-details screen; getMediaBean loads one channel item and opens the video player on it
 * alone; getCardDetails opens card voucher details.
 */
package com.evrinix.ccser.xgpush;

import android.content.Context;
import android.os.Bundle;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.RecommendBean;
import com.evrinix.ccser.media.bean.RecommendList;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.Jumper;

import java.util.ArrayList;

public class PushUtils {
    /**
     * Static and shared by every call: each getRecommend response replaces it and the success
     * callback reads it later, so with two overlapping calls the list read may come from the other
     * call.
     */
    private static ArrayList<RecommendBean> mRecommend = new ArrayList<>();

    public static void goMediaInFo(Context context, BaseFragment fragment, int mediaId) {
        // The location is read once at call time, and its province and city are sent with
        // getMediaById; without a fix yet they are sent as null.
        GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();

        fragment.sendRequest(
                RetrofitClient.get()
                        .getService(MediaService.class)
                        .getRecommend(mediaId)
                        .flatMap(mediaResponse -> {
                            // getMediaById is only requested after getRecommend succeeds, through
                            // flatMap, so a failed first call skips the second and opens nothing.
                            mRecommend = ((RecommendList) mediaResponse.mData).recommend;
                            return RetrofitClient.get()
                                    .getService(MediaService.class)
                                    .getMediaById(mediaId, location == null ? null : location.getProvince(), location == null ? null : location.getCity());
                        })
                , (MediaBean mediaBean) -> {
                    // A mediaId of 2 opens the around details screen; any other value (a channel
                    // post) opens the media preview details screen.
                    if (mediaBean.mediaId == 2) {

                        AroundDetailsFragment.launch(context, mediaBean, mRecommend, false,true);

                    } else {
                        MediaPreviewDetailsFragment.launch(context, mediaBean, false, true);
                    }
                }
        );

    }

    /**
     * Same as the four-argument form with isFollow false.
     */
    public static void getMediaBean(BaseFragment fragment, int mid, boolean isfromPush) {
        getMediaBean(fragment, mid, isfromPush, false);
    }

    public static void getMediaBean(BaseFragment fragment, int mid, boolean isfromPush, boolean isFollow) {
        // 直接根据 id 取出
        ArrayList<MediaBean> mediaBeans = new ArrayList<>();
        // The progress dialog is dismissed only in the success callback.
        fragment.showWaitingProgress();
        fragment.sendRequest(
                RetrofitClient.get().getService(MediaService.class).getChannelFull(mid)
                , mediaBean -> {
                    fragment.dismissProgress();
                    mediaBeans.add(mediaBean);
                    Bundle b = new Bundle();
                    b.putParcelableArrayList("extra.videourl", mediaBeans);
                    // Position 0 indexes that single item, matching isonly true.
                    b.putInt("extra.position", 0);
                    // 一直都是 0
                    b.putInt("extra.pageIndex", 0);
                    // mid comes from the response bean rather than the argument.
                    b.putInt("extra.mid", mediaBean.mid);
                    b.putBoolean("extra.isPush", isfromPush);
                    b.putBoolean("extra.isonly", true);
                    b.putBoolean("extra.isFollow", isFollow);
                    Jumper.launch(fragment, MediaVideoFragment.class, b);

                }
        );
    }

    /**
     * One request; on success CardVoucherDetails opens with the fragment's context and the
     * returned bean.
     */
    public static void getCardDetails(BaseFragment fragment, int id){
        fragment.sendRequest(RetrofitClient.get()
                        .getService(UserService.class)
                        .getCardDetails(id)
                , bean -> CardVoucherDetails.launch(fragment.getContext(), bean)
        );
    }
}
