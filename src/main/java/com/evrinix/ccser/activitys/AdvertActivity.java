/*
 * Runs the splash advert screen: it reads a HomeAdvertBean from the intent extras and shows its
 * startAdvert either as an image with a four-second skip countdown or as a video. Every exit goes
 * through openActivity, which cancels the countdown, sets skipped and forwards the same parcel to
 * the next screen: MainActivity after skipping, the countdown or the video callback, or
 * AdWebActivity when the advert area is tapped. The skipped flag keeps the countdown's onFinish
 * from opening MainActivity again after the user has already left.
 */
package com.evrinix.ccser.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayer.R;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.found.bean.AdvertBean;
import com.evrinix.ccser.found.bean.HomeAdvertBean;
import com.evrinix.component.base.BaseFragmentActivity;
import com.evrinix.component.utils.ImageDownloader;
import com.evrinix.component.utils.TitleBarUtils;
import com.evrinix.component.photoselector.utils.VideoPlayerHelper;
import com.evrinix.component.photoselector.video.NoUIVideoView;
import com.evrinix.component.views.ClickThrottle;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 功能：开屏广告页
 */
public class AdvertActivity extends BaseFragmentActivity {

    @BindView(R.id.ad_video)
    NoUIVideoView mAdVideo;
    @BindView(R.id.iv_ad_img)
    ImageView mIvAdImg;
    @BindView(R.id.iv_ad_bottom)
    ImageView mIvAdBottom;
    @BindView(R.id.iv_ad_logo)
    ImageView mIvAdLogo;
    @BindView(R.id.tv_jump)
    TextView mTvJump;

    private AdvertBean advert;
    private HomeAdvertBean advertBean;
    private boolean skipped;

    /**
     * Runs 4000 ms in 1000 ms steps; onTick shows whole seconds left by integer division, so 2500
     * ms remaining displays 2s.
     */
    CountDownTimer countDownTimer = new CountDownTimer(4 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvJump.setText(getString(R.string.jump) + "\n" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            if (!skipped) {
                openActivity(MainActivity.class);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        TitleBarUtils.setupTitleLayout(this, findViewById(R.id.title_layout));
        // Requires extras carrying advertBean with a startAdvert, which launch supplies.
        advertBean = getIntent().getExtras().getParcelable("advertBean");
        advert = advertBean.startAdvert;
        showAd();
    }

    /**
     * Cancelling first stops the countdown's onFinish from starting a second MainActivity after
     * this screen has already navigated away.
     */
    private void openActivity(Class activityClass) {
        cancelCountdown();
        Intent intent = new Intent(this, activityClass);
        Bundle bundle = new Bundle();
        bundle.putParcelable("advertBean", advertBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    private void showAd() {
        // 0: image ad, 1: video ad
        switch (advert.AdType) {
            case 0:
                mIvAdImg.setVisibility(View.VISIBLE);
                ImageDownloader.loadImage(this, RetrofitClient.BASE_IMG_URL + advert.resourcesUrl, mIvAdImg);
                countDownTimer.start();
                break;
            case 1:
                mAdVideo.setVisibility(View.VISIBLE);
                VideoPlayerHelper.initVideo(this, mAdVideo, null, RetrofitClient.BASE_IMG_URL + advert.resourcesUrl, false);
                mAdVideo.setVideoAllCallBack(new GSYSampleCallBack() {
                    // When the player invokes this callback, the screen moves on to MainActivity.
                    @Override
                    public void d(String url, Object... objects) {
                        openActivity(MainActivity.class);
                    }
                });
                mAdVideo.startPlayLogic();
                break;
        }
        // Full-screen adverts reveal mIvAdLogo; all others reveal mIvAdBottom instead.
        if (advert.isFullScreen())
            mIvAdLogo.setVisibility(View.VISIBLE);
        else
            mIvAdBottom.setVisibility(View.VISIBLE);
    }

    private void cancelCountdown() {
        if (null != countDownTimer)
            countDownTimer.cancel();
        // Set even when the timer was never started, as in the video case, so any later onFinish
        // stays inert.
        skipped = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back-key press returns false without reaching the base handling, so back does
        // not dismiss the advert; repeat events still go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdVideo.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAdVideo.onVideoResume();
    }

    /**
     * ClickThrottle drops rapid repeat taps so a quick double tap cannot start two activities.
     */
    @OnClick({R.id.tv_jump, R.id.iv_ad_click})
    public void onViewClicked(View v) {
        if (ClickThrottle.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_jump:
                openActivity(MainActivity.class);
                break;
            case R.id.iv_ad_click:
                openActivity(AdWebActivity.class);
                break;
        }
    }

    /**
     * Packs the bean under the advertBean key that onCreate reads, then starts this screen from
     * the given context.
     */
    public static void launch(Context context, HomeAdvertBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("advertBean", bean);
        Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
