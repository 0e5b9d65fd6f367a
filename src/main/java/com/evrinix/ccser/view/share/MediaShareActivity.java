/*
 * Shows a full-width grid of eight actions for one media item passed in the launching Intent: five
 * share targets, a collect toggle, block and report. Share taps need a MediaInitBean; the first
 * tap asks the presenter through mediaInit, and showmediaInit caches the result and calls share,
 * so later taps reuse it. Collect, block and report taps go through MediaSharePresenter or
 * PingBiActivity, and the presenter callbacks show a toast and finish the activity. Share results
 * come back through MyIUiListener for QQ and through onNewIntent and the WbShareCallback methods
 * for Weibo, while the WeChat branches finish right after sendReq.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.dialog.widget.NormalListDialog;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.FaBuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.MediaInitBean;
import com.evrinix.ccser.bean.other.FaBuBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.media.MediaShareContract;
import com.evrinix.ccser.view.presenter.media.MediaSharePresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.emoj.StringOrUnicode;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Window flags set in getLayoutId make a touch outside the window arrive as ACTION_OUTSIDE, which
 * onTouchEvent uses to close the activity.
 */
public class MediaShareActivity extends BaseActivity implements MediaShareContract.View, WbShareCallback {
    /**
     * Intent extra key; the value must be a Serializable GetMediaByIdBean.DataBean, because
     * initDatas reads it with getSerializableExtra and casts it.
     */
    public static final String INTENT_MEDIABEAN = "mMediaBean";
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    MediaSharePresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    private IWXAPI api;
    /**
     * Holds the anonymous Picasso Target in a field so it stays strongly referenced until the icon
     * load reports back, since Picasso keeps targets only weakly.
     */
    private Target mIconTarget;
    private Tencent mTencent;
    private MyIUiListener mMyIUiListener;
    private GetMediaByIdBean.DataBean mMediaBean;
    /**
     * Null until the first mediaInit response arrives; once set, every later share tap skips the
     * network request.
     */
    private MediaInitBean.DataBean mMediaInitBean;
    private WbShareHandler mWbShareHandler;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
     * context.
     */
    public static void startActivity(Context mContext, GetMediaByIdBean.DataBean mMediaBean) {
        Intent mIntent = new Intent(mContext, MediaShareActivity.class).putExtra(INTENT_MEDIABEAN, mMediaBean);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    /**
     * Grid entries in display order; the click switch depends on this order: indices 0 to 4 share,
     * 5 toggles collect, 6 blocks, 7 reports.
     */
    private List<FaBuBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Sets the window flags here, before the layout is inflated: FLAG_NOT_TOUCH_MODAL passes
        // outside touches to windows behind, and FLAG_WATCH_OUTSIDE_TOUCH also delivers them to
        // this activity as ACTION_OUTSIDE.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        return R.layout.activity_media_share;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean state = false;
        // Any touch outside the window closes it and consumes the event; all other touches go to
        // the default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            this.finish();
            state = true;
        } else {
            state = super.onTouchEvent(event);
        }
        return state;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mTokenPresenter and mPresenter; this must happen before configViews attaches and
        // uses them.
        DaggerMediaComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        try {
            mMediaBean = (GetMediaByIdBean.DataBean) getIntent().getSerializableExtra(INTENT_MEDIABEAN);
            // finish() only schedules the close, so execution continues past this check.
            if (mMediaBean == null) {
                finish();
            }

            mList.add(new FaBuBean("微信", R.drawable.icon_zhengwen_1));
            mList.add(new FaBuBean("朋友圈", R.drawable.icon_zhengwen_2));
            mList.add(new FaBuBean("微博", R.drawable.icon_zhengwen_3));
            mList.add(new FaBuBean("QQ好友", R.drawable.icon_zhengwen_4));
            mList.add(new FaBuBean("QQ空间", R.drawable.icon_zhengwen_5));
            // An isCollect of 1 shows the uncollect entry and any other value shows the collect
            // entry; case 5 in the click handler checks the same flag to choose the request.
            if (mMediaBean.getIsCollect() == 1) {
                mList.add(new FaBuBean("取消收藏", R.drawable.icon_zhengwen_6_1));
            } else {
                mList.add(new FaBuBean("收藏", R.drawable.icon_zhengwen_6_2));
            }
            mList.add(new FaBuBean("屏蔽", R.drawable.icon_zhengwen_7));
            mList.add(new FaBuBean("举报", R.drawable.icon_zhengwen_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the display width in pixels and gives it to the root layout, e.g. 1080 on a
        // 1080-pixel-wide screen, so the panel spans the screen; rl's parent must use
        // FrameLayout.LayoutParams or the cast throws.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl.getLayoutParams();
        params.width = dm.widthPixels;
        rl.setLayoutParams(params);

        // The QQ SDK instance and its single listener are shared by share targets 3 and 4 and by
        // onActivityResult.
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());
        mMyIUiListener = new MyIUiListener();

        // The Weibo handler is registered before any share; its results reach this activity
        // through onNewIntent.
        mWbShareHandler = new WbShareHandler(this);
        mWbShareHandler.registerApp();

    }

    @Override
    public void configViews() {
        // Created before initList wires the taps that use it; each WeChat send also calls
        // registerApp first.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        initList();
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
    }

    private void initList() {
        // Five columns, so the eight entries show as a row of five and a row of three.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
        mAdapter = new FaBuAdapter(R.layout.adapter_media_share, mList);


        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The action runs only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    switch (position) {
                        // Cases 0 to 4 follow one pattern: without cached init data, request it
                        // and pass the tapped index so showmediaInit can share to the same target;
                        // the id becomes a String by concatenation.
                        case 0:
                            if (mMediaInitBean == null) {
                                mPresenter.mediaInit(0, "" + mMediaBean.getId());
                            } else {
                                share(0, mMediaInitBean);
                            }
                            break;
                        case 1:
                            if (mMediaInitBean == null) {
                                mPresenter.mediaInit(1, "" + mMediaBean.getId());
                            } else {
                                share(1, mMediaInitBean);
                            }
                            break;
                        case 2:
                            if (mMediaInitBean == null) {
                                mPresenter.mediaInit(2, "" + mMediaBean.getId());
                            } else {
                                share(2, mMediaInitBean);
                            }
                            break;
                        case 3:
                            if (mMediaInitBean == null) {
                                mPresenter.mediaInit(3, "" + mMediaBean.getId());
                            } else {
                                share(3, mMediaInitBean);
                            }
                            break;
                        case 4:
                            if (mMediaInitBean == null) {
                                mPresenter.mediaInit(4, "" + mMediaBean.getId());
                            } else {
                                share(4, mMediaInitBean);
                            }
                            break;
                        case 5:
                            // Both collect callbacks finish the activity, so the isCollect value
                            // read here is never reused after it changes.
                            if (mMediaBean.getIsCollect() == 1) {
                                mPresenter.deleteMediaCollect("" + mMediaBean.getId());
                            } else {
                                mPresenter.addMediaCollect("" + mMediaBean.getId());
                            }
                            break;
                        case 6:
                            // Blocking uses getMid rather than the item id, and closes this window
                            // right after opening PingBiActivity.
                            PingBiActivity.startActivity(getApplicationContext(),"" + mMediaBean.getMid());
                            finish();
                            break;
                        case 7:
                            // Report types are fetched on every tap; the choice dialog opens in
                            // showgetMediaReportType when they arrive.
                            mPresenter.getMediaReportType();
                            break;
                    }

                }

            }
        });
        rv_recycler.setAdapter(mAdapter);

    }


    /**
     * Presenter errors and completion are ignored; the window stays open.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    /**
     * The area above the panel closes the window, the same as an outside touch.
     */
    @OnClick(R.id.v_top)
    void v_topClick(View mView) {
        finish();
    }


    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View mView) {
        finish();
    }

    @Override
    public void showaddMediaCollect() {
        ToastUtils.showSingleToast("收藏成功");
        // Posts RefressBean(14) on the default EventBus before closing, as does
        // showdeleteMediaCollect.
        EventBus.getDefault().post(new RefressBean(14));
        finish();
    }

    @Override
    public void showdeleteMediaCollect() {
        ToastUtils.showSingleToast("取消收藏成功");
        EventBus.getDefault().post(new RefressBean(14));
        finish();
    }

    @Override
    public void showgetMediaReportType(List<GetMediaReportTypeBean.DataBean> data) {
        showReportType(data);

    }

    private void showReportType(List<GetMediaReportTypeBean.DataBean> data) {
        // Names are copied in list order so a dialog position maps back to the same element of
        // data; an empty list gives a dialog with no items.
        String[] mStringItems = new String[data.size()];
        int i = 0;
        for (GetMediaReportTypeBean.DataBean dataBean : data) {

            mStringItems[i] = dataBean.getName();
            i++;
        }
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        // The tapped position indexes data directly to pick the report type id sent with the media
        // id.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            mPresenter.addMediaReport("" + mMediaBean.getId(), "" + data.get(position).getId());
            dialog.dismiss();
        });


    }

    @Override
    public void showaddMediaReport() {
        ToastUtils.showSingleToast("举报成功");
        finish();
    }


    /**
     * QQ share listener: every outcome shows a toast and closes the activity.
     */
    class MyIUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            ToastUtils.showSingleToast("分享成功");
            finish();
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.showSingleToast("分享失败");
            finish();
        }

        @Override
        public void onCancel() {
            ToastUtils.showSingleToast("已取消分享");
            finish();
        }
    }


    @Override
    public void showmediaInit(int i, MediaInitBean.DataBean mDataBean) {
        // Caches the init data so later share taps call share directly, then shares to the target
        // index that triggered the request.
        mMediaInitBean = mDataBean;
        share(i, mDataBean);
    }

    /**
     * i selects the target using the grid indices: 0 and 1 WeChat, 2 Weibo, 3 QQ, 4 QQ Zone; any
     * other value does nothing.
     */
    private void share(int i, MediaInitBean.DataBean mDataBean) {
        if (i == 0) {
            // Without an icon the page is sent at once with no thumbnail; otherwise Picasso loads
            // the icon first and the send happens in the callback.
            if (NullStr.isEmpty(mDataBean.getIcon())) {
                api.registerApp(Constant.WX_APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mDataBean.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                // String.replace removes every literal dot, StringOrUnicode converts the result,
                // and "..." is appended, e.g. "a.b" gives "ab...".
                msg.title = StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...";
                msg.description = mDataBean.getShareSubtitle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                finish();
            } else
                Picasso.with(this).load(mDataBean.getIcon()).into(mIconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        api.registerApp(Constant.WX_APP_ID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = mDataBean.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...";
                        msg.description = mDataBean.getShareSubtitle();
                        if (bitmap != null)
                            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                        finish();
                    }

                    // If the icon fails to load, the page is sent without a thumbnail.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        onBitmapLoaded(null, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
        } else if (i == 1) {
            if (NullStr.isEmpty(mDataBean.getIcon())) {
                api.registerApp(Constant.WX_APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mDataBean.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...";
                msg.description = mDataBean.getShareSubtitle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                // Same as the session branch above, except the scene is WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                finish();
            } else
                Picasso.with(this).load(mDataBean.getIcon()).into(mIconTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        api.registerApp(Constant.WX_APP_ID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = mDataBean.getShareUrl();

                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...";
                        msg.description = mDataBean.getShareSubtitle();
                        if (bitmap != null)
                            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                        req.message = msg;
                        api.sendReq(req);
                        finish();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // Same fallback as the session branch: the page is sent without a
                        // thumbnail.
                        onBitmapLoaded(null, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
        } else if (i == 2) {

            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            // Subtitle and URL are joined with no separator.
            textObject.text = mDataBean.getShareSubtitle() + mDataBean.getShareUrl();
            textObject.title = StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...";
            textObject.actionUrl = mDataBean.getShareUrl();
            weiboMessage.textObject = textObject;
            // The Weibo result is not returned here; it comes back through onNewIntent.
            mWbShareHandler.shareMessage(weiboMessage, false);


        } else if (i == 3) {
            final Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...");
            params.putString("summary", mDataBean.getShareSubtitle());
            params.putString("targetUrl", mDataBean.getShareUrl());
            // Unlike the WeChat branches, the icon path is prefixed with
            // RetrofitClient.BASE_IMG_URL; an empty icon leaves just the base URL.
            params.putString("imageUrl", RetrofitClient.BASE_IMG_URL + mDataBean.getIcon());
            params.putString("appName", "守护者");
            // Posts the SDK call to the UI thread, so it runs there whichever thread reached
            // share.
            runOnUiThread(() -> {
                mTencent.shareToQQ(MediaShareActivity.this, params, mMyIUiListener);
            });
        } else if (i == 4) {
            Bundle params = new Bundle();
            params.putInt("req_type", 1);
            params.putString("title", StringOrUnicode.unicode2String(mDataBean.getShareTitle().replace(".", "")) + "...");
            params.putString("summary", mDataBean.getShareSubtitle());
            params.putString("targetUrl", mDataBean.getShareUrl());
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(RetrofitClient.BASE_IMG_URL + mDataBean.getIcon());

            // QQ Zone takes the image under the same key but as a list, here holding one URL.
            params.putStringArrayList("imageUrl", imgUrlList);
            runOnUiThread(() -> {
                mTencent.shareToQzone(MediaShareActivity.this, params, mMyIUiListener);
            });

        }

    }

    private String buildTransaction(final String type) {
        // Builds a transaction id from the type and the current time in milliseconds, e.g.
        // "webpage" followed by the millis value; a null type gives the millis alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover an activity destroyed before injection filled the presenters.
        if (mTokenPresenter != null)
            mTokenPresenter.detachView();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo delivers its share result as a new Intent; doResultIntent dispatches it to the
        // onWbShare methods below.
        mWbShareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        ToastUtils.showSingleToast("分享成功");
        finish();
    }

    @Override
    public void onWbShareCancel() {
        ToastUtils.showSingleToast("已取消分享");
        finish();
    }

    @Override
    public void onWbShareFail() {
        ToastUtils.showSingleToast("分享失败");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the returned data to the QQ SDK, which reports the outcome through
        // mMyIUiListener.
        if (mTencent != null)
            Tencent.handleResultData(data, mMyIUiListener);
    }
}
