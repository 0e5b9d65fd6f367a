/*
 * Renders one advert entry in a media list and reports views and clicks of it. The constructor
 * binds the views and sets up the image carousel. bindData stores the fragment and advert, sends
 * an exposure report, shows the name and a shortened slogan, and picks either an image carousel or
 * a video player from AdType. A tap on the details button sends a click report, then opens the web
 * page, video page or channel that landingPageType names. bindData must run before any click,
 * because onViewClicked reads the stored fields.
 */
package com.evrinix.ccser.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.ApiService;
import com.evrinix.ccser.found.adapter.CoverPagerAdapter;
import com.evrinix.ccser.found.adapter.MediaViewHolder;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.helper.ChannelHelper;
import com.evrinix.component.adapter.BasePagerAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.imageloader.ImageLoadUtils;
import com.evrinix.component.photoselector.utils.VideoPlayerUtils;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.utils.TextImageUtils;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.viewpagerutils.CarouselPageTransformer;
import com.evrinix.component.views.ClickUtils;
import com.evrinix.component.views.CommonButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告样式
 */
public class ChannelAdvertHolder extends MediaViewHolder {

    @BindView(R.id.mImgPager)
    AutoCarouselViewPager mImgPager;
    @BindView(R.id.mVideoItemPlayer)
    AdVideoView mVideoItemPlayer;
    @BindView(R.id.mAdName)
    TextView mAdName;
    @BindView(R.id.mAdIntroduce)
    TextView mAdIntroduce;
    @BindView(R.id.mMusicImg)
    ImageView mMusicImg;
    @BindView(R.id.mMusicName)
    TextView mMusicName;
    @BindView(R.id.mMusicLayout)
    LinearLayout mMusicLayout;
    @BindView(R.id.mLookDetails)
    CommonButton mLookDetails;

    /**
     * Set by bindData and read by reportExposure and onViewClicked, so each rebind of a recycled
     * holder replaces the advert that a later click acts on.
     */
    private MediaBean media;
    private BaseFragment fragment;

    public ChannelAdvertHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
        mMusicName.setSelected(true);

        mImgPager.setPageTransformer(false, new CarouselPageTransformer());
        mImgPager.setViewTouchMode(true);
        mImgPager.setShowSnimation(true);
    }

    /**
     * 上报广告信息（广告）
     */
    private void reportExposure() {
        // Reported only when frequency is positive and a user is logged in. Both callbacks are
        // empty, so the result and any error are ignored.
        if (media.frequency > 0 && SessionHelper.isLoggedIn(getContext())) {
            fragment.sendRequestWithErrorHandler(RetrofitClient.get().getService(ApiService.class).reportAdvertExposure(media.advertisingId),
                    responseResult1 -> {

                    }, error -> {

                    });
        }
    }

    public AdVideoView getVideoItemPlayer() {
        return mVideoItemPlayer;
    }


    @OnClick(R.id.mLookDetails)
    public void onViewClicked() {
        // Taps in quick succession are dropped here, on top of the debouncing click listener
        // attached in the binding class.
        if (ClickUtils.isFastClick())
            return;

        // The click report goes out first, and navigation runs only inside its result callback.
        fragment.sendRequest(RetrofitClient.get().getService(ApiService.class).reportAdvertClick(media.advertisingId),
                result -> {
                    // Type 1 opens a web page from urlName and AdUrl, 2 a video page, and 3 the
                    // advertiser's channel. Any other value does nothing, which matches type 0,
                    // where the button is hidden.
                    switch (media.landingPageType) {
                        case 1:

                            AdvertWebFragment.launch(getContext(), media.urlName, media.AdUrl, media);
                            break;
                        case 2:

                            AdvertVideoFragment.launch(getContext(), media);
                            break;
                        case 3:
                            ChannelHelper.openChannel(fragment, media.channelMemberId, true,
                                    media.isFollowChannel == 1);
                            break;
                    }
                });
    }


    @Override
    public void bindData(BaseFragment fragment, MediaBean media) {
        this.fragment = fragment;
        this.media = media;
        mAdName.setText("@" + media.enterpriseName);

        // Runs on every bind, so an item bound again after scrolling sends another exposure report
        // when the conditions hold.
        reportExposure();
        if (media.landingPageType == 0){
            mLookDetails.setVisibility(View.GONE);
        } else {
            mLookDetails.setVisibility(View.VISIBLE);
        }

        // A slogan longer than 30 characters is cut to its first 30 plus "…". For example, a
        // 45-character slogan shows 30 characters and the ellipsis. Both branches put the advert
        // icon before the text.
        if (media.slogan.length() > 30) {
            TextImageUtils.setImageText(mAdIntroduce, fragment.getActivity(),
                    fragment.getResources().getDrawable(R.drawable.icon_advert),
                    media.slogan.substring(0, 30) + "…");
        } else {
                        TextImageUtils.setImageText(mAdIntroduce, fragment.getActivity(),
                    fragment.getResources().getDrawable(R.drawable.icon_advert),
                    media.slogan);
        }

        // 0 shows an image carousel and 1 a video. Any other value leaves the visibility set by
        // the previous binding.
        switch (media.AdType) {
            case 0:

                mVideoItemPlayer.setVisibility(View.GONE);
                mImgPager.setVisibility(View.VISIBLE);

                mMusicLayout.setVisibility(View.VISIBLE);
                mMusicName.setVisibility(View.GONE);
                ImageLoadUtils.loadImage(getContext(),
                        R.drawable.icon_appicon, mMusicImg, 0);


                // resourcesUrl holds comma-separated image paths here, one page per entry.
                List<CoverBean> list = new ArrayList<>();
                for (String url : media.resourcesUrl.split(",")) {
                    list.add(new CoverBean(url));
                }

                list.removeAll(Collections.singleton(""));
                BasePagerAdapter adapter = new CoverPagerAdapter(getContext());
                adapter.setData(list);
                mImgPager.setAdapter(adapter);
                // Pages advance every 3000 ms.
                mImgPager.startAutoScroll(3000L);
                break;
            case 1:

                mMusicLayout.setVisibility(View.GONE);
                mVideoItemPlayer.setVisibility(View.VISIBLE);
                mImgPager.setVisibility(View.GONE);

                // The thumbnail and video path are relative and prefixed with BASE_IMG_URL. In
                // this case resourcesUrl is a single path, not a list.
                VideoPlayerUtils.initVideoPlayer(getContext(), mVideoItemPlayer, RetrofitClient.BASE_IMG_URL + media.thumbnail,
                        RetrofitClient.BASE_IMG_URL + media.resourcesUrl, true);

                break;
        }
    }
}
