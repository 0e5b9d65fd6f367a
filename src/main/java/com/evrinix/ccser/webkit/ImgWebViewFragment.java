/*
 * Shows a full-screen advert from a DialogAdBean, either as a looping, auto-playing video or as an
 * image page in a web view, together with the sponsor name, a shortened slogan and a details
 * button. launch packs the bean and a tab index into a Bundle for CommonFragmentActivity, and
 * onViewCreated reads them back, fills the labels and picks the video or web path by AdType.
 * Tapping the details button reports a click statistic labelled by tab and then opens the advert
 * details. The close button and a login-success event that carries a first-ad bean both end the
 * screen. The video player follows the fragment's pause, resume and destroy callbacks.
 */
package com.evrinix.ccser.webkit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aliyun.player.IPlayer;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertUtils;
import com.evrinix.ccser.advert.bean.DialogAdBean;
import com.evrinix.ccser.alivideolist.AliyunVodPlayerView;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonButton;

public class ImgWebViewFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = ImgWebViewFragment.class.getSimpleName();
    private CommonWebView mImgWebView;
    private String mResourcesUrl;
    private ImageButton IbClose;
    private int mTab;
    private DialogAdBean mDialogAdBean;
    private TextView mAdName, mAdIntroduce;
    private CommonButton mLookDetails;
    private static final String EXTRA_IMGURL = "extra_imgurl";
    private static final String EXTRA_DIALOGADBEAN = "extra_dialogadbean";
    private static final String EXTRA_TAB = "extra_tab";
    private AliyunVodPlayerView mAliPlayer;
    /**
     * Starts the host activity with the bean and tab as arguments. The tab later picks the label
     * of the click statistic: 0 to 3 are mapped, and any other value reports nothing.
     */
    public static void launch(Context context, DialogAdBean dialogAdBean,int tab) {
        Bundle b = new Bundle();
        b.putParcelable(EXTRA_DIALOGADBEAN, dialogAdBean);
        b.putInt(EXTRA_TAB, tab);
        context.startActivity(CommonFragmentActivity.createIntent(
                context, null, b, ImgWebViewFragment.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the enter animation here; onBackStack plays the matching exit animation.
        getActivity().overridePendingTransition(R.anim.picture_anim_enter, 0);
        // Closes the advert screen after a login succeeds, but only when the event carries a
        // first-ad bean.
        subscribeEvent(LoginSuccessEvent.class, loginSuccessEvent -> {
            if (loginSuccessEvent.mFirstAdBean != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_img_webview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This URL is replaced just below whenever a bean is present, so it is used only for
        // launches without a bean.
        mResourcesUrl = getArguments().getString(EXTRA_IMGURL);
        mDialogAdBean = getArguments().getParcelable(EXTRA_DIALOGADBEAN);
        mTab = getArguments().getInt(EXTRA_TAB);
        if(mDialogAdBean!=null){
            // Turns the bean's resource path into a full address by prefixing the image base URL.
            mResourcesUrl = RetrofitClient.BASE_IMG_URL+mDialogAdBean.resourcesUrl;
        }
        mImgWebView = findViewById(R.id.img_webview);
        mAliPlayer = findViewById(R.id.video_aliyunvod);
        IbClose = findViewById(R.id.ib_close);
        mAdName = findViewById(R.id.ad_name);
        mAdIntroduce = findViewById(R.id.ad_introduce);
        mLookDetails = findViewById(R.id.look_details);
        if(mDialogAdBean!=null){
            if(!TextUtils.isEmpty(mDialogAdBean.fullScreenButtonName)){
                mLookDetails.setText(mDialogAdBean.fullScreenButtonName);
            }
            // Prefixes the enterprise name with @ to form the sponsor label.
            mAdName.setText("@" +mDialogAdBean.enterpriseName);
            // Slogans longer than 30 characters are cut to their first 30 plus an ellipsis, so a
            // 45-character slogan shows 30 characters and '…'. In both branches an advert icon is
            // appended after the text.
            if(mDialogAdBean.slogan.length() > 30){
                ViewUtils.addDrawableInEnd(mAdIntroduce, getActivity(), getResources().getDrawable(R.drawable.icon_ad_view),mDialogAdBean.slogan.substring(0,30)+"…");
            }else {
                ViewUtils.addDrawableInEnd(mAdIntroduce, getActivity(), getResources().getDrawable(R.drawable.icon_ad_view), mDialogAdBean.slogan);
            }
        }
        // AdType 1 selects the video player. Any other type, or no bean at all, shows the web view
        // with the resource URL.
        if(mDialogAdBean!=null && mDialogAdBean.AdType == 1){
            mAliPlayer.setVisibility(View.VISIBLE);
            mAliPlayer.setVidSts(mDialogAdBean.videoId);
            // The cover image comes from the bean's thumbnail path, made absolute with the same
            // image base URL.
            mAliPlayer.setCoverUri(RetrofitClient.BASE_IMG_URL+mDialogAdBean.thumbnail);
            mAliPlayer.setVideoScalingMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
            mAliPlayer.setCirclePlay(true);
            mAliPlayer.setAutoPlay(true);
        }else{
            mImgWebView.setVisibility(View.VISIBLE);
            // Zoom support is switched off, while built-in zoom stays enabled with its on-screen
            // controls hidden.
            mImgWebView.getSettings().setSupportZoom(false);
            mImgWebView.getSettings().setBuiltInZoomControls(true);
            mImgWebView.getSettings().setDisplayZoomControls(false);
            //设置此属性，可任意比例缩放。大视图模式
            mImgWebView.getSettings().setUseWideViewPort(true);
            //和setUseWideViewPort(true)一起解决网页自适应问题
            mImgWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Overview mode together with the wide viewport zooms the page out so it fits the
            // screen width.
            mImgWebView.getSettings().setLoadWithOverviewMode(true);
            mImgWebView.loadUrl(mResourcesUrl);

        }
        mLookDetails.setOnClickListener(this);
        IbClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                onBackStack();
                break;
            case R.id.look_details:
                // The tab given to launch chooses the page label of the click_ad_num event. Tabs
                // outside 0 to 3 send no event, yet the details still open below.
                switch (mTab){
                    case 0:
                        StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "首页广告");
                        break;
                    case 1:
                        StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "预警页面广告");
                        break;
                    case 2:
                        StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "发现页面广告");
                        break;
                    case 3:
                        StatsReportHelper.reportCountEvent(getContext(), "click_ad_num", "我的页面广告");
                        break;

                }

                // Opens the advert details for the same bean whatever the tab was.
                AdvertUtils.goAdDetails(getContext(), this, mDialogAdBean, true);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is found in onViewCreated whichever branch ran, so it is paused and restarted
        // with the fragment even when the web view is shown.
        mAliPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAliPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player together with the fragment.
        mAliPlayer.onDestroy();
    }

    @Override
    public boolean onBackStack() {
        // Runs the exit animation before the base class handles the back action.
        finishWithAnim(0, R.anim.picture_anim_exit);
        return super.onBackStack();
    }
}
