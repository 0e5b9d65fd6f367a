/*
 * Shows a grid of five share targets and sends the current member's share link to the one tapped:
 * WeChat chat, WeChat timeline, Weibo, QQ friends or Qzone. A tap only asks the presenter through
 * memberInit(position). The presenter answers through showmemberInit with the same position and a
 * DataBean, and share() then builds the payload for that platform. The WeChat branches finish
 * right after sending. The Weibo and QQ branches stay open until the SDK reports back through
 * onNewIntent or onActivityResult, and each outcome shows a toast and finishes. Touches outside
 * the window, on v_top or on tv_cancel also close it.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.connect.share.QQShare;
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
import com.evrinix.ccser.bean.MemberInitBean;
import com.evrinix.ccser.bean.other.FaBuBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.floatview.YaoShareContract;
import com.evrinix.ccser.view.presenter.floatview.YaoSharePresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YaoShareActivity extends BaseActivity implements YaoShareContract.View, WbShareCallback {
    @Inject
    YaoSharePresenter mPresenter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private BaseQuickAdapter mAdapter;
    private List<FaBuBean> mList = new ArrayList<>();
    private IWXAPI api;
    /**
     * Weibo share handler; registerApp in initDatas runs before any shareMessage, and onNewIntent
     * routes Weibo's reply back through it.
     */
    private WbShareHandler mWbShareHandler;
    private Tencent mTencent;
    /**
     * One listener instance serves both QQ share calls and onActivityResult, so every QQ outcome
     * ends in the same toast-and-finish handling.
     */
    private MyIUiListener mMyIUiListener;
    /**
     * Holds the Picasso target in a field because Picasso keeps targets only weakly; a target
     * referenced by nothing else could be collected before the icon arrives, and the share would
     * never be sent.
     */
    private Target mIconTarget;

    @Override
    public int getLayoutId() {
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window reach what lies behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH makes the system send this activity an ACTION_OUTSIDE event for
        // them, which onTouchEvent uses to close the sheet.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        return R.layout.activity_media_share;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE only arrives because of the window flags set in getLayoutId.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFloatComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // The order of these entries fixes the positions 0 to 4 that the click switch and share()
        // branch on; reordering the list without changing both would share to the wrong platform.
        mList.add(new FaBuBean("微信", R.drawable.icon_warn_1));
        mList.add(new FaBuBean("朋友圈", R.drawable.icon_warn_2));
        mList.add(new FaBuBean("微博", R.drawable.icon_warn_3));
        mList.add(new FaBuBean("QQ好友", R.drawable.icon_warn_4));
        mList.add(new FaBuBean("QQ空间", R.drawable.icon_warn_5));

        // Stretches rl to the full display width in pixels, whatever width the window would
        // otherwise give it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl.getLayoutParams();
        params1.width = dm.widthPixels;
        rl.setLayoutParams(params1);

        // The QQ instance and its listener are created here because share() positions 3 and 4 and
        // onActivityResult all use them.
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());
        mMyIUiListener = new MyIUiListener();
        //实例化SDK对象
        mWbShareHandler = new WbShareHandler(this);
        mWbShareHandler.registerApp();
    }

    @Override
    public void configViews() {
        // WeChat API handle used by share() positions 0 and 1; attachView runs after the list is
        // wired, so the presenter has its view before memberInit can reply.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);
        initList();
        mPresenter.attachView(this);

    }

    private void initList() {
        // Three columns hold the five entries as one row of three and one row of two.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new FaBuAdapter(R.layout.adapter_media_share, mList);

        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // Each case passes the tapped index through unchanged, so the presenter hands
                    // the same number back to showmemberInit. Positions outside 0 to 4 do nothing.
                    switch (position) {
                        case 0://微信
                            mPresenter.memberInit(0);
                            break;
                        case 1://朋友圈
                            mPresenter.memberInit(1);
                            break;
                        case 2://微博
                            mPresenter.memberInit(2);
                            break;
                        case 3://QQ好友
                            mPresenter.memberInit(3);
                            break;
                        case 4://QQ空間
                            mPresenter.memberInit(4);
                            break;
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
    }


    @OnClick(R.id.v_top)
    void v_topClick(View v) {
        finish();
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View v) {
        finish();
    }

    @Override
    public void showmemberInit(int position, MemberInitBean.DataBean data) {
        // Presenter callback; position still names the tapped platform and data carries the share
        // URL, title, subtitle and icon.
        share(position, data);
    }

    private void share(int position, MemberInitBean.DataBean data) {
        if (position == 0) {//微信
            // With no icon the page is sent at once without a thumbnail. Otherwise the icon is
            // loaded first and the request is sent from the Picasso callback.
            if (NullStr.isEmpty(data.getIcon())) {
                // 将该app注册到微信
                api.registerApp(Constant.WX_APP_ID);
                // 初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = data.getShareUrl();
                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = data.getShareTitle();
                msg.description = data.getShareSubtitle();
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request with the type plus the current milliseconds, e.g.
                // "webpage12345" at 12345 ms, so that separate sends get different transaction
                // strings.
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                // WXSceneSession sends to a chat; the timeline branch below differs from this one
                // only in using WXSceneTimeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // 调用api接口发送数据到微信
                api.sendReq(req);
                // Finishes immediately after sendReq, because these WeChat branches wait for no
                // reply in this activity.
                finish();
            } else {
                // If the icon fails to load, onBitmapFailed sends the page without a thumbnail.
                Picasso.with(this)
                        .load(data.getIcon())
                        .into(mIconTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // 将该app注册到微信
                                api.registerApp(Constant.WX_APP_ID);
                                // 初始化一个WXWebpageObject对象
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = data.getShareUrl();
                                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = data.getShareTitle();
                                msg.description = data.getShareSubtitle();
                                // The bitmap is null when reached from onBitmapFailed, so no
                                // thumbnail is set. Otherwise it is scaled with filtering to 60 by
                                // 60 pixels; a 512 by 512 icon becomes 60 by 60.
                                if (bitmap != null)
                                    msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                                // 构造一个Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                // 调用api接口发送数据到微信
                                api.sendReq(req);
                                finish();
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // Reuses the loaded path with a null bitmap, so the same message
                                // is sent, only without a thumbnail.
                                onBitmapLoaded(null, null);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        });
            }
        } else if (position == 1) {//朋友圈
            if (NullStr.isEmpty(data.getIcon())) {
                // 将该app注册到微信
                api.registerApp(Constant.WX_APP_ID);
                // 初始化一个WXWebpageObject对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = data.getShareUrl();
                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = data.getShareTitle();
                msg.description = data.getShareSubtitle();
                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                req.message = msg;
                // Timeline scene: the only difference from position 0, in both the no-icon and the
                // icon path.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                // 调用api接口发送数据到微信
                api.sendReq(req);
                finish();
            } else {
                Picasso.with(this)
                        .load(data.getIcon())
                        .into(mIconTarget = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                // 将该app注册到微信
                                api.registerApp(Constant.WX_APP_ID);
                                // 初始化一个WXWebpageObject对象
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = data.getShareUrl();
                                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = data.getShareTitle();
                                msg.description = data.getShareSubtitle();
                                if (bitmap != null)
                                    msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                                // 构造一个Req
                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = buildTransaction("webpage"); // transaction字段用于唯一标识一个请求
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                // 调用api接口发送数据到微信
                                api.sendReq(req);
                                finish();
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                onBitmapLoaded(null, null);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                            }
                        });
            }
        } else if (position == 2) {//微博
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            // Subtitle and URL are joined with no separator, e.g. subtitle "Hi" and URL "U" give
            // the text "HiU".
            textObject.text = data.getShareSubtitle() + data.getShareUrl();
            textObject.title = data.getShareTitle();
            textObject.actionUrl = data.getShareUrl();
            weiboMessage.textObject = textObject;
            // The Weibo result comes back as a new intent; onNewIntent passes it to
            // doResultIntent, which calls one of the onWbShare callbacks.
            mWbShareHandler.shareMessage(weiboMessage, false);
        } else if (position == 3) {//QQ好友
            // Falls back to a one-space title when shareTitle is empty.
            String title = " ";
            if (!NullStr.isEmpty(data.getShareTitle())) {
                title = data.getShareTitle();
            }
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, data.getShareSubtitle());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, data.getShareUrl());
            // The QQ image is the base image URL with the icon appended, unlike the WeChat
            // branches, which load data.getIcon() as given. An empty icon leaves only the base
            // URL.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, RetrofitClient.BASE_IMG_URL + data.getIcon());
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "守护者");
            // runOnUiThread runs the call at once when already on the UI thread and posts it there
            // otherwise.
            runOnUiThread(() -> mTencent.shareToQQ(YaoShareActivity.this, params, mMyIUiListener));
        } else if (position == 4) {//QQ空间
            String title = " ";
            if (!NullStr.isEmpty(data.getShareTitle())) {
                title = data.getShareTitle();
            }
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, data.getShareSubtitle());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, data.getShareUrl());
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(RetrofitClient.BASE_IMG_URL + data.getIcon());
            // Qzone takes a list of image URLs under the same key; here it holds the single
            // prefixed icon URL.
            params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            runOnUiThread(() -> mTencent.shareToQzone(YaoShareActivity.this, params, mMyIUiListener));
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the milliseconds; otherwise the type is prefixed to them.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Presenter errors and completion change nothing here; the sheet stays open until it is
     * dismissed or a share finishes it.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in configViews.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Weibo brings its share result back to this activity as a new intent.
        super.onNewIntent(intent);

        /**
         * 通过 WbShareHandler 的 doResultIntent 方法处理微博返回的数据。
         */
        mWbShareHandler.doResultIntent(intent, this);
    }


    /**
     * 微博分享回调接口
     */
    @Override
    public void onWbShareSuccess() {
        // Each of the three Weibo outcomes shows its toast and closes the sheet.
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
        // Passes QQ's returned data to the shared listener, which picks onComplete, onError or
        // onCancel.
        if (null != mTencent)
            Tencent.handleResultData(data, mMyIUiListener);
    }

    /**
     * Inner class, so finish() closes the enclosing activity. Every outcome shows a toast and then
     * finishes.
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
}
