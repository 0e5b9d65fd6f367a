/*
 * Shows an advert's landing web page inside AgentWebFragment and, depending on the advert's
 * landing-page type, adds a closable video or image carousel, or a sliding tab that opens the
 * advertiser's media home. launch packs the title, key and AdvertBean into a Bundle and starts
 * TitleBarFragmentActivity with this class. onViewCreated reads the bean back and sets up the
 * views, so it must run before the click and lifecycle methods that read mAdvert. A participate
 * button posts the advert id to the server, and for activity adverts onDestroy reports how long
 * the page stayed open, counted from onViewCreated.
 */
package com.evrinix.ccser.advert;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.advert.dialog.ShareAdDialog;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.adapter.ImgPageAdapter;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;

import java.util.ArrayList;
import java.util.Collections;

public class AdvertWebFragment extends AgentWebFragment {

    /**
     * Bundle key under which launch stores the AdvertBean and onViewCreated reads it back.
     */
    private static final String EXTRA_ADVERTBEAN = "extra_advertbean";

    @BindView(R.id.go_other_home)
    TextView mOtherHome;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.img_viewpager)
    AutoCarouselViewPager mImgViewpager;
    @BindView(R.id.video_item_player)
    AdVideoView mVideoItemPlayer;
    @BindView(R.id.resources_layout)
    RelativeLayout mResourcesLayout;
    @BindView(R.id.btn_canyu)
    TextView mBtnCanyu;
    /**
     * Wall-clock time set in onViewCreated, which onDestroy subtracts to get the residence time.
     */
    protected long startTime = 0;
    private AdvertBean mAdvert;
    /**
     * Toggle state of the go_other_home tab: true means the next tap opens the media home and
     * slides the tab away, and false means the next tap slides it back.
     */
    private boolean isOtherHomeShow = true;

    public static void launch(Context context, String title, AdvertBean advertBean) {
        // Passes a null key and sets the show-title flag to false.
        launch(context, null, title, false, advertBean);
    }

    public static void launch(Context context, String title, String key, AdvertBean advertBean) {
        // An empty title becomes null, and the show-title flag is set to true.
        launch(context, TextUtils.isEmpty(title) ? null : title, key, true, advertBean);
    }

    public static void launch(Context context, String title, String key, boolean isShowTitle, AdvertBean advertBean) {
        Bundle bundle = new Bundle();
        bundle.putString("URL_TITLE", title);
        bundle.putString("URL_KEY", key);
        bundle.putBoolean("URL_SHOWTITLE", isShowTitle);
        bundle.putParcelable(EXTRA_ADVERTBEAN, advertBean);
        // The same title also goes to the host activity's intent along with the bundle.
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                title,
                bundle,
                AdvertWebFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes after super.onViewCreated and before any code below touches the bound
        // fields.
        ButterKnife.bind(this, view);
        startTime = System.currentTimeMillis();
        // Relies on launch having supplied a bean, because every later branch reads mAdvert.
        mAdvert = getArguments().getParcelable(EXTRA_ADVERTBEAN);
        mTitleBar.removeRightBar();
        if (!mAdvert.isActivity) {
            // The share icon is added only for non-activity adverts. Back presses and outside taps
            // do not close the dialog, and its cancel button dismisses it.
            mTitleBar.setRightImageBar(R.drawable.icon_advert_share, v -> {
                ShareAdDialog shareDialog = new ShareAdDialog(getContext(), this, mAdvert.advertisingId);
                shareDialog.setCanceledOnTouchOutside(false);
                shareDialog.setCancelable(false);
                shareDialog.setCancelBtn(R.string.cancel, v14 -> shareDialog.dismiss());
                shareDialog.show();
            });
        }
        // Measuring with UNSPECIFIED specs gives the tab its natural width before layout, so
        // getMeasuredWidth can already be used for the slide offset.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mOtherHome.measure(w, h);
        // Any non-zero type shows the resources area, including type 2, which puts no resources in
        // it.
        if (mAdvert.urlLandingPageType != 0) {
            mResourcesLayout.setVisibility(View.VISIBLE);
        }
        // The participate button is shown only when urlButtonType is 0.
        mBtnCanyu.setVisibility(mAdvert.urlButtonType == 0 ? View.VISIBLE : View.GONE);
        mBtnCanyu.setText(mAdvert.urlButtonName);
        switch (mAdvert.urlLandingPageType) {
            case 0://只显示网页
                break;
            case 1://网页+广告资源
                mIvClose.setVisibility(View.VISIBLE);
                initData();
                break;
            case 2://网页仅显示账号信息
                // The tab starts slid away, so the flag is set to false and the first tap slides
                // it back. For example, a measured width of 420 gives an offset of 420 - 300 =
                // 120.
                isOtherHomeShow = false;
                mOtherHome.setVisibility(View.VISIBLE);
                AnimatorUtil.viewHide(mOtherHome, (float) mOtherHome.getMeasuredWidth() - 300);
                mOtherHome.setText(mAdvert.buttonName);
                break;
        }
    }

    private void initData() {
        // Type 1 plays one video with a cover image, and any other value treats specifiedResource
        // as a comma-separated list of image paths.
        if (mAdvert.specifiedResourceType == 1) {//视频
            mVideoItemPlayer.setVisibility(View.VISIBLE);
            mImgViewpager.setVisibility(View.GONE);
            // Both the cover and the video path are relative, and each gets BASE_IMG_URL added in
            // front.
            VideoUtils.playAdVideo(getContext(), mVideoItemPlayer,
                    RetrofitClient.BASE_IMG_URL + mAdvert.specifiedResourceCover,
                    RetrofitClient.BASE_IMG_URL + mAdvert.specifiedResource);
            mVideoItemPlayer.startPlayLogic();
        } else {//图片
            mVideoItemPlayer.setVisibility(View.GONE);
            mImgViewpager.setVisibility(View.VISIBLE);
            ArrayList<CoverBean> imgBeanList = new ArrayList<>();
            // For example, "a.jpg,b.jpg" yields two CoverBean pages in the carousel.
            String[] split = mAdvert.specifiedResource.split(",");
            for (String item : split) {
                imgBeanList.add(new CoverBean(item));
            }
            imgBeanList.removeAll(Collections.singleton(""));
            ImgPageAdapter imgPageAdapter = new ImgPageAdapter(getContext());
            imgPageAdapter.replaceAllItems(imgBeanList);
            mImgViewpager.setAdapter(imgPageAdapter);
            // Auto-advance starts only after the adapter holds its items.
            mImgViewpager.startAutoPlay(3000);
        }
    }

    @OnClick({R.id.go_other_home, R.id.iv_close, R.id.img_viewpager, R.id.video_item_player, R.id.btn_canyu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_other_home: //查看更多
                // A tap while the tab is shown opens the advertiser's media home, passing whether
                // the user already follows the channel (isFollowChannel == 1), and then slides the
                // tab away.
                if (isOtherHomeShow) {
                    isOtherHomeShow = false;
                    MediaUtils.goMediaHome(this, mAdvert.channelMemberId, true, mAdvert.isFollowChannel == 1);
                    AnimatorUtil.viewHide(mOtherHome, (float) mOtherHome.getMeasuredWidth() - 300);
                } else {
                    isOtherHomeShow = true;
                    AnimatorUtil.viewShow(mOtherHome, (float) (mOtherHome.getMeasuredWidth() - 300));
                }
                break;

            case R.id.iv_close://关闭广告
                mIvClose.setVisibility(View.GONE);
                // The video is reset as well as hidden, while the carousel is only hidden.
                if (mAdvert.specifiedResourceType == 1) {
                    mVideoItemPlayer.onVideoReset();
                    mVideoItemPlayer.setVisibility(View.GONE);
                } else {
                    mImgViewpager.setVisibility(View.GONE);
                }
                break;

            case R.id.img_viewpager:
                break;

            case R.id.video_item_player:
                break;

            case R.id.btn_canyu: //参与
                // Only a success callback is given, and on success a one-button dialog confirms
                // the participation.
                sendRequest(RetrofitClient.get().getService(CommonService.class)
                                .addAdvertUrl(mAdvert.advertisingId),
                        s -> {
                            CommonDialog inputDialog = new CommonDialog(getContext());
                            inputDialog.setMessage("恭喜您参与活动成功");
                            inputDialog.setOkBtn(R.string.i_known, v -> {
                                inputDialog.dismiss();
                            });
                            inputDialog.show();
                        });
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player follows the fragment's resume and pause even when the page type never loaded
        // a video.
        mVideoItemPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoItemPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is reset for every advert type, before the residence-time request is sent.
        mVideoItemPlayer.onVideoReset();
        if (mAdvert.isActivity) {//活动页面,请求服务器
            // For example, a page opened at 10,000 ms and destroyed at 25,000 ms reports 15,000.
            // Both callbacks ignore the result.
            sendRequest(RetrofitClient.get().getService(MediaService.class).updateResidenceTime(mAdvert.advertisingId, System.currentTimeMillis() - startTime),
                    s -> {
                    },
                    e -> {
                    });
        }
    }
}
