/*
 * Shows an advert's detail page inside CommonFragmentActivity: sponsor logo and name, a slogan, a
 * share counter, and either a video or background music over an image carousel. Playback runs
 * through a PlayContext holding one MediaPlay; at set-up, resume, pause and destroy the code sets
 * a different mode number on it and calls play(). Share events from elsewhere raise the counter,
 * and a details button reports the click and opens the landing target. Taps reach handleViewClick
 * only through SingleClickAspect and AdvertVideoFragmentClickClosure.
 */
package com.evrinix.ccser.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.advert.dialog.ShareAdDialog;
import com.evrinix.ccser.advert.dialog.ShareEvent;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.found.adapter.ImgPageAdapter;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.strategy.MediaPlay;
import com.evrinix.ccser.videoplay.strategy.PlayContext;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.photoselector.utils.VideoUtils;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.evrinix.component.viewpagerutils.DepthPageTransformer;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CommonButton;

import java.util.ArrayList;
import java.util.Collections;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 页面 广告视频页面
 */
public class AdvertVideoFragment extends BaseFragment {
    private static final String TAG = AdvertVideoFragment.class.getSimpleName();
    /**
     * Argument key under which launch stores the AdvertBean and onViewCreated reads it back.
     */
    private static final String EXTRA_ADVERTBEAN = "extra_advertbean";

    // join point description of onViewClicked for SingleClickAspect
    private static final JoinPoint.StaticPart CLICK_STATIC_PART;

    static {
        // Built once when the class loads and reused for every click's join point on
        // onViewClicked.
        Factory factory = new Factory("AdvertVideoFragment.java", AdvertVideoFragment.class);
        CLICK_STATIC_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.evrinix.ccser.advert.AdvertVideoFragment",
                        "android.view.View", "view", "", "void"), 187);
    }

    @BindView(R.id.titlebar)    //标题栏
            AppTitleBar mTitle;
    @BindView(R.id.video_item_player)
    AdVideoView mVideoItemPlayer;
    @BindView(R.id.img_viewpager)
    AutoCarouselViewPager mImgViewpager;    //轮播图
    @BindView(R.id.music_img)
    ImageView mMusicImg;    //音乐GIF
    @BindView(R.id.media_music)
    TextView mMusicName;
    @BindView(R.id.music_layout)
    LinearLayout mMusicLayout;
    @BindView(R.id.iv_head) //头像
            CircleImageView mIvHead;
    @BindView(R.id.ad_name)
    TextView mAdName;
    @BindView(R.id.media_zhuan)
    TextView mMediaZhuan;
    @BindView(R.id.ad_introduce)
    TextView mAdIntroduce;
    @BindView(R.id.look_details)
    CommonButton mLookDetails;
    @BindView(R.id.share_layout)
    LinearLayout mShareLayout;

    private AdvertBean mAdvert;

    /**
     * Whether the share layout is currently slid out; the head and share taps flip it.
     */
    private boolean isShowLable = false;
    private PlayContext travelContext;
    private MediaPlay mMediaPlay;  //短视频操作类

    /**
     * Starts from the bean's shareCount in initdata and rises by one for each ShareEvent received.
     */
    private int mShareCount;

    public static void launch(Context context, AdvertBean advertBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_ADVERTBEAN, advertBean);
        // The fragment is hosted by CommonFragmentActivity, and the bean travels as the fragment's
        // arguments.
        context.startActivity(CommonFragmentActivity.createIntent(context, AdvertVideoFragment.class.getSimpleName(), bundle, AdvertVideoFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fergment_advert_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subscribed in onCreate, before the view exists, so the handler relies on mMediaZhuan
        // being bound by the time an event arrives.
        subscribeEvent(ShareEvent.class, event -> {
            ++mShareCount;
            mMediaZhuan.setText(AppUtils.changeDouble(mShareCount));
        });
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Every later step, including initdata and the click handler, reads mAdvert, so it has to
        // be set before initdata runs.
        mAdvert = getArguments().getParcelable(EXTRA_ADVERTBEAN);

        mTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.common_30_percent_transparent));  //透明
        mTitle.setLeftImageBar(R.drawable.title_bar_back_white, view -> getActivity().finish());
        mTitle.setTitleColor(Color.WHITE);  //白色

        travelContext = new PlayContext();
        mMediaPlay = new MediaPlay();

        mMusicName.setSelected(true);
        mImgViewpager.setPageTransformer(false, new DepthPageTransformer());
        mImgViewpager.setViewTouchMode(true);   //手动滑动
        mImgViewpager.setShowSnimation(true);   //轮播时的动画

        initdata();
    }

    private void initdata() {
        // Must be set before the counter text below is formatted from it.
        mShareCount = mAdvert.shareCount;

        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mAdvert.enterpriseLogo, mIvHead);
        mAdName.setText(mAdvert.specifiedResourceName);
        mMediaZhuan.setText(AppUtils.changeDouble(mShareCount));  //分享数
        // Slogans over 30 characters are cut to the first 30 plus an ellipsis, e.g. a 42-character
        // slogan shows 30 characters and "…"; a null slogan would throw here.
        if (mAdvert.slogan.length() > 30) {
            ViewUtils.addDrawableInEnd(mAdIntroduce, getActivity(), getResources().getDrawable(R.drawable.icon_ad_view), mAdvert.slogan.substring(0, 30) + "…");
        } else {
            ViewUtils.addDrawableInEnd(mAdIntroduce, getActivity(), getResources().getDrawable(R.drawable.icon_ad_view), mAdvert.slogan);
        }

        // specifiedResourceType 1 plays a video; any other value plays the resource as music
        // behind a cover carousel.
        if (mAdvert.specifiedResourceType == 1) {   //视频广告
            mVideoItemPlayer.setVisibility(View.VISIBLE);
            mImgViewpager.setVisibility(View.GONE);

            VideoUtils.playAdVideo(getContext(), mVideoItemPlayer, RetrofitClient.BASE_IMG_URL + mAdvert.specifiedResourceCover, RetrofitClient.BASE_IMG_URL + mAdvert.specifiedResource, true);

            mMediaPlay.setTrillVideoView(mVideoItemPlayer);
            // The mode passed here selects video playback, while the music branch passes 1; play()
            // below then acts on whichever mode was set.
            travelContext.setMeiaPlay(mMediaPlay, 0);

        } else {     //音乐加图片
            mVideoItemPlayer.setVisibility(View.GONE);
            mImgViewpager.setVisibility(View.VISIBLE);

            GlideUtils.loadGif(getContext(), (R.drawable.icon_tirll_notes), mMusicImg, 0);
            mMusicName.setText(mAdvert.specifiedResourceName);
            mMediaPlay.setMusicUrl(RetrofitClient.BASE_IMG_URL + mAdvert.specifiedResource);
            travelContext.setMeiaPlay(mMediaPlay, 1);

            ArrayList<CoverBean> lists = new ArrayList<>();
            // specifiedResourceCover is a comma-separated list here; each piece becomes one
            // carousel cover.
            String[] imgdata = mAdvert.specifiedResourceCover.split(",");

            // A value such as "a.jpg,,b.jpg" splits into three pieces, the middle one empty.
            for (int i = 0; i < imgdata.length; i++) {
                lists.add(new CoverBean(imgdata[i]));
            }
            lists.removeAll(Collections.singleton(""));      //清楚集合中空元素

            ImgPageAdapter adapter = new ImgPageAdapter(getContext());
            adapter.replaceAllItems(lists);
            mImgViewpager.setAdapter(adapter);
            // The carousel advances on its own every 3000 ms.
            mImgViewpager.startAutoPlay(3000);
        }

        // Starts whichever playback the branch above configured.
        travelContext.play();

        // Unspecified specs let the share count text report its natural width before layout has
        // run.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mMediaZhuan.measure(w, h);    //获取布局大小属性
        // The measured width minus 80 is the slide offset used to hide the share layout here and
        // to show or hide it on taps; for a 120-pixel-wide count the offset is 40.
        AnimatorUtil.viewHide(mShareLayout, Float.valueOf(mMediaZhuan.getMeasuredWidth() - 80));    //为了隐藏覆盖的布局

        // The details button stays hidden unless the advert has a landing target.
        if (mAdvert.specifiedResourceLandingType != 0) {
            mLookDetails.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static and given the fragment explicitly because the click closure calls it. A head tap
     * toggles the share layout; a share tap while the layout is out hides it and opens the share
     * dialog, and while it is hidden only slides it out, so sharing takes two taps.
     */
    static void handleViewClick(AdvertVideoFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (fragment.isShowLable) {
                    fragment.isShowLable = false;
                    AnimatorUtil.viewHide(fragment.mShareLayout, Float.valueOf(fragment.mMediaZhuan.getMeasuredWidth() - 80));
                } else {
                    fragment.isShowLable = true;
                    AnimatorUtil.viewShow(fragment.mShareLayout, fragment.mMediaZhuan.getMeasuredWidth() - 80f);
                }
                break;
            case R.id.media_zhuan:  //分享
                if (fragment.isShowLable) {
                    fragment.isShowLable = false;
                    AnimatorUtil.viewHide(fragment.mShareLayout, Float.valueOf(fragment.mMediaZhuan.getMeasuredWidth() - 80));
                    // The dialog cannot be closed by an outside touch or the back key, so the
                    // cancel button is its way to dismiss.
                    ShareAdDialog shareAdDialog = new ShareAdDialog(fragment.getContext(), fragment, fragment.mAdvert.advertisingId);
                    shareAdDialog.setCanceledOnTouchOutside(false);
                    shareAdDialog.setCancelable(false);
                    shareAdDialog.setCancelBtn(R.string.cancel, view1 -> shareAdDialog.dismiss());
                    shareAdDialog.show();
                } else {
                    fragment.isShowLable = true;
                    AnimatorUtil.viewShow(fragment.mShareLayout, fragment.mMediaZhuan.getMeasuredWidth() - 80f);
                }
                break;
            case R.id.look_details:
                // Reports the click first and navigates in the callback: 1 opens the web page, 2
                // the channel home, 3 this page again with the same bean. Cases 1 and 3 finish the
                // host activity so back does not return here; case 2 keeps it.
                fragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                        .addAdvertiClick(fragment.mAdvert.advertisingId), result -> {
                    switch (fragment.mAdvert.specifiedResourceLandingType) {
                        case 1:
                            AdvertWebFragment.launch(fragment.getContext(), fragment.mAdvert.urlName, fragment.mAdvert.AdUrl, fragment.mAdvert);
                            fragment.getActivity().finish();
                            break;
                        case 2:
                            MediaUtils.goMediaHome(fragment, fragment.mAdvert.channelMemberId, true, fragment.mAdvert.isFollowChannel == 1);
                            break;
                        case 3:
                            AdvertVideoFragment.launch(fragment.getContext(), fragment.mAdvert);
                            fragment.getActivity().finish();
                            break;
                    }
                });
                break;
        }
    }

    @SingleClick
    @OnClick({R.id.iv_head, R.id.look_details, R.id.media_zhuan})
    public void onViewClicked(View view) {
        // the click is passed through SingleClickAspect, which then runs handleViewClick
        try {
            JoinPoint joinPoint = Factory.makeJP(CLICK_STATIC_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AdvertVideoFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume, pause and destroy each set their own mode number on the same MediaPlay before
        // calling play().
        travelContext.setMeiaPlay(mMediaPlay, 3);
        travelContext.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        travelContext.setMeiaPlay(mMediaPlay, 2);
        travelContext.play();
    }

    @Override
    public void onDestroy() {
        // Playback is told to stop before super.onDestroy tears the fragment down.
        travelContext.setMeiaPlay(mMediaPlay, 4);
        travelContext.play();
        super.onDestroy();
    }

    // rethrows any throwable from the aspect unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked throwables pass without a throws clause; the
        // RuntimeException return type only allows callers to write throw rethrow(...).
        throw (T) thrown;
    }
}
