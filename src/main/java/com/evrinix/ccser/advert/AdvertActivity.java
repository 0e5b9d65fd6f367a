/*
 * Shows the start-up advert passed in the launch intent, either as an image with a four-second
 * countdown or as an auto-playing video, and then opens MainActivity with the same HomeAdvertBean.
 * launch packs the bean under ADVERTBEAN, onCreate reads it back, and initData picks the view from
 * AdType. Countdown end, video completion, a skip tap, or a tap on an advert that has a landing
 * page all leave through jumpToHome, which stops the timer and finishes this screen. Taps reach
 * handleViewClick only through SingleClickAspect and AdvertActivityClickClosure, and the back key
 * is held back so these paths are the way out.
 */
package com.evrinix.ccser.advert;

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

import com.aliyun.player.IPlayer;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.advert.bean.HomeAdvertBean;
import com.evrinix.ccser.alivideolist.AliyunVodPlayerView;
import com.evrinix.component.base.BaseFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.StatusBarUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AdvertActivity extends BaseFragmentActivity {
    private static final String TAG = AdvertActivity.class.getSimpleName();
    public static final String ADVERTBEAN = "advertBean";

    // join point description of onViewClicked for SingleClickAspect
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once when the class loads and reused for every click's join point; it describes
        // onViewClicked with its single View parameter.
        Factory factory = new Factory("AdvertActivity.java", AdvertActivity.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.evrinix.ccser.advert.AdvertActivity",
                        "android.view.View", "view", "", "void"), 113);
    }

    @BindView(R.id.video_aliyunvod)     //阿里播放器
            AliyunVodPlayerView mAliPlayer;
    @BindView(R.id.iv_ad_img)       //广告
            ImageView mIvAdImg;
    @BindView(R.id.iv_ad_bottom)    //灰色图片
            ImageView mIvAdBottom;
    @BindView(R.id.iv_ad_logo)      //图片
            ImageView mIvAdLogo;
    @BindView(R.id.tv_jump)         //跳过
            TextView mTvJump;

    private HomeAdvertBean mHomeAdvertBean;
    private AdvertBean mAdvertBean;

    /**
     * Countdown length in milliseconds; with the 1000 ms tick, onTick's integer division turns,
     * say, 2980 ms left into "2s" on the skip button.
     */
    private final int mStartADTime = 4 * 1000;

    public static void launch(Context context, HomeAdvertBean homeAdBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(AdvertActivity.ADVERTBEAN, homeAdBean);

        Intent intent = new Intent(context, AdvertActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getMainLayoutResourceId() {
        return R.layout.activity_advert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this, findViewById(R.id.title_layout));
        // Assumes the activity was started through launch: without extras getExtras() returns null
        // and this line throws, and initData also needs startAdvert to be set.
        mHomeAdvertBean = getIntent().getExtras().getParcelable(ADVERTBEAN);
        mAdvertBean = mHomeAdvertBean.startAdvert;
        initData();
    }

    private void initData() {
        // AdType 0 shows an image and starts the countdown; 1 plays a video that leaves on
        // completion; any other value shows neither and never forwards on its own, so only the
        // skip tap leaves.
        switch (mAdvertBean.AdType) {
            case 0:     //广告图
                mIvAdImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(this, RetrofitClient.BASE_IMG_URL + mAdvertBean.resourcesUrl, mIvAdImg);

                // mDownTimer is a field initializer, so it already exists here even though it is
                // declared further down.
                mDownTimer.start();
                break;
            case 1:     //广告视频
                mAliPlayer.setVisibility(View.VISIBLE);
                mAliPlayer.setVidSts(mAdvertBean.videoId);
                mAliPlayer.setCoverUri(RetrofitClient.BASE_IMG_URL + mAdvertBean.thumbnail);
                mAliPlayer.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                // A video advert leaves when playback completes instead of on a timer.
                mAliPlayer.setOnCompletionListener(() -> {
                    jumpToHome(MainActivity.class);
                });
                mAliPlayer.setAutoPlay(true);
                break;
        }

        // The full-screen choice only decides which overlay is shown, the logo or the bottom
        // image, and applies to both advert types.
        if (mAdvertBean.isFullScreen()) {
            mIvAdLogo.setVisibility(View.VISIBLE);
        } else {
            mIvAdBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and given the activity explicitly because the click closure calls it with the state
     * captured in onViewClicked. A tap on the advert area leaves only when landingPageType is
     * non-zero, and first sets isStartAd on the shared bean so MainActivity receives that flag in
     * the forwarded extras; skip leaves without setting it.
     */
    static void handleViewClick(AdvertActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.view_layout:      //广告详情
                if (activity.mHomeAdvertBean.startAdvert.landingPageType != 0) {
                    activity.mHomeAdvertBean.isStartAd = true;
                    activity.jumpToHome(MainActivity.class);
                }
                break;
            case R.id.tv_jump:      //跳过
                activity.jumpToHome(MainActivity.class);
                break;
        }
    }

    @SingleClick(35000L)
    @OnClick({R.id.view_layout, R.id.tv_jump})
    public void onViewClicked(View view) {
        // the click is passed through SingleClickAspect, which then runs handleViewClick
        try {
            // The activity is passed as both this and target, and the view as the only argument;
            // the state array order must match the indices the closure casts back.
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AdvertActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect or the handler propagates unchanged, checked ones
            // included.
            throw rethrow(throwable);
        }
    }

    /**
     * Stops the countdown first so a later onFinish cannot start MainActivity a second time after
     * a skip or tap. The bean is forwarded under the same key, and finish() drops the advert from
     * the back stack.
     */
    private void jumpToHome(Class clazz) {
        stopDownTimer();

        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ADVERTBEAN, mHomeAdvertBean);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Counts down mStartADTime in one-second steps, updating the skip label on each tick and
     * leaving on finish.
     */
    CountDownTimer mDownTimer = new CountDownTimer(mStartADTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvJump.setText(getString(R.string.skip) + "\n" + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // The flag set by stopDownTimer keeps a finish that still arrives after a skip from
            // launching MainActivity again.
            if (!mIsStopTimer) {
                jumpToHome(MainActivity.class);
            }
        }
    };
    private boolean mIsStopTimer;

    private void stopDownTimer() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mIsStopTimer = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press returns without calling super, so the default back handling never
        // starts and the advert stays open; repeated key events fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player view is bound for every advert type, so it is paused and resumed even when an
        // image is shown.
        mAliPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAliPlayer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAliPlayer.onDestroy();
    }

    // rethrows any throwable from the aspect unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without a throws clause; the
        // RuntimeException return type only allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
}
