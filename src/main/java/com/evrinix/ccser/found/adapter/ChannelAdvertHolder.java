/*
 * Shows one advertisement entry in the media list. bind stores the fragment and media, reports an
 * exposure, fills in the advertiser name and slogan, and then shows either an image carousel or a
 * video, depending on the ad type. Clicking the item fetches the ad detail and then opens the ad's
 * page in a web view. bind must run before any click, because the click handler uses the stored
 * fragment and media.
 */
package com.evrinix.ccser.found.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.AdvertService;
import com.evrinix.ccser.found.bean.AdvertBean;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.webkit.WebViewFragment;
import com.evrinix.component.adapter.CarouselAdapter;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.photoselector.loader.VideoLoader;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.utils.IconTextUtil;
import com.evrinix.component.utils.ImageDownloader;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.viewpagerutils.PageTransformer;
import com.evrinix.component.views.ClickThrottle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelAdvertHolder extends BaseViewHolder {
    @BindView(R.id.img_pager)
    AutoCarouselViewPager mImgPager;
    @BindView(R.id.video_item_player)
    AdVideoView mVideoItemPlayer;
    @BindView(R.id.ad_name)
    TextView mAdName;
    @BindView(R.id.ad_introduce)
    TextView mAdIntroduce;
    @BindView(R.id.music_img)
    ImageView mMusicImg;
    @BindView(R.id.music_name)
    TextView mMusicName;
    @BindView(R.id.music_layout)
    LinearLayout mMusicLayout;
    private BaseFragment fragment;
    private MediaBean media;

    public ChannelAdvertHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // A TextView has to be selected for marquee scrolling to run, which keeps a long music
        // name moving.
        mMusicName.setSelected(true);
        //设置切换动画
        mImgPager.setPageTransformer(false, new PageTransformer());
        mImgPager.setViewTouchMode(true);
        //显示动画
        mImgPager.setShowSnimation(true);
    }

    /**
     * An exposure is recorded only for ads with a positive frequency and only for a logged-in
     * user. Both success and failure are ignored, so a failed report never affects the item.
     */
    private void reportExposure() {
        if (media.frequency > 0 && SessionHelper.isLoggedIn(getContext())) {
            fragment.subscribe(RetrofitClient.get().getService(AdvertService.class).recordExposure(media.advertisingId), response -> {
            }, error -> {
            });
        }
    }

    @OnClick(R.id.root_layout)
    public void onViewClicked() {
        // Repeated taps within the throttle window are ignored before any request is made.
        if (ClickThrottle.isThrottled()) return;
        fragment.request(RetrofitClient.get().getService(AdvertService.class).getAdvertDetail(media.id),
                response -> {
                    // The response body is not used; the page title and address come from the
                    // bound media, read as an AdvertBean. The page opens only after the request
                    // succeeds.
                    AdvertBean advert = media;
                    WebViewFragment.open(getContext(), advert.urlName, advert.AdUrl);
                });
    }

    @Override
    public void bind(BaseFragment fragment, MediaBean media) {
        this.fragment = fragment;
        this.media = media;
        mAdName.setText("@" + media.enterpriseName);
        reportExposure();

        //广告内容
        if (media.slogan.length() > 30) {
            IconTextUtil.setIconText(mAdIntroduce, fragment.getActivity(),
                    fragment.getResources().getDrawable(R.drawable.adv_icon),
                    media.slogan.substring(0, 30) + "…");
        } else {
            IconTextUtil.setIconText(mAdIntroduce, fragment.getActivity(),
                    fragment.getResources().getDrawable(R.drawable.adv_icon), media.slogan);
        }

        // Holders are reused, so each case sets all three containers. An AdType other than 0 or 1
        // leaves them as the previous bind set them.
        switch (media.AdType) {
            case 0://轮播图
                mVideoItemPlayer.setVisibility(View.GONE);
                mImgPager.setVisibility(View.VISIBLE);
                mMusicLayout.setVisibility(View.VISIBLE);
                ImageDownloader.display(getContext(), R.drawable.icon_media_music,
                        mMusicImg, 0);
                // In carousel mode the music row shows only the icon, with the name hidden.
                mMusicName.setVisibility(View.GONE);
                List<CoverBean> coverList = new ArrayList<CoverBean>();
                // resourcesUrl holds comma-separated image addresses, and each one becomes a
                // carousel page.
                for (String uri : media.resourcesUrl.split(","))
                    coverList.add(new CoverBean(uri));
                coverList.removeAll(Collections.singleton(""));
                CarouselAdapter adapter = new CoverAdapter(getContext());
                adapter.setData(coverList);
                mImgPager.setAdapter(adapter);
                // The carousel starts scrolling on its own, with 3000 ms passed as the timing.
                mImgPager.startAutoScroll(3000L);
                break;
            case 1://视频
                mMusicLayout.setVisibility(View.GONE);
                mVideoItemPlayer.setVisibility(View.VISIBLE);
                mImgPager.setVisibility(View.GONE);
                // Both the thumbnail and the video address are stored as paths relative to the
                // image base URL, so the prefix is added to each.
                VideoLoader.load(getContext(), mVideoItemPlayer,
                        RetrofitClient.BASE_IMG_URL + media.thumbnail,
                        RetrofitClient.BASE_IMG_URL + media.resourcesUrl, true);
                break;
        }
    }
}
