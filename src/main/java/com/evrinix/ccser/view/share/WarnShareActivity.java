/*
 * Shows a share page for one warning, identified by the warnId extra, with five share targets in a
 * three-column grid. Tapping a target calls the presenter with that target's index. The share
 * itself starts only when showshareinitr is called with an index and the share data, which it
 * hands to share(). share() builds a WeChat, Weibo, QQ or Qzone request. WeChat requests close the
 * page right after sending, while Weibo and QQ results return through onNewIntent or
 * onActivityResult to callbacks that show a toast and close. Taps outside the window, on the v_top
 * area or on the cancel text also close the page.
 */
package com.evrinix.ccser.view.share;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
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
import com.tencent.connect.share.QzoneShare;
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
import com.evrinix.ccser.bean.ShareinitrBean;
import com.evrinix.ccser.bean.other.FaBuBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerFloatComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.floatview.WarnShareContract;
import com.evrinix.ccser.view.presenter.floatview.WarnSharePresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分享页面
 */
public class WarnShareActivity extends BaseActivity implements WarnShareContract.View, WbShareCallback {

    /**
     * Set by the component's inject(this) call in setupActivityComponent, attached in configViews
     * and detached in onDestroy.
     */
    @Inject
    WarnSharePresenter mPresenter;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;

    /**
     * Grid entries in a fixed order; an entry's index is the type passed to the presenter and to
     * share().
     */
    private List<FaBuBean> mList = new ArrayList<>();

    /**
     * Created and registered in initDatas; used by the Weibo branch of share() and by onNewIntent
     * to route the result back.
     */
    private WbShareHandler mWbShareHandler;
    private Tencent mTencent;    //qq分享

    public static final String INTENT_SHARE_WARNID = "warnId";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the page be launched from a context that is not an Activity;
     * warnId travels in the extra that initDatas reads back.
     */
    public static void startActivity(Context mContext,String warnId) {
        Intent mIntent = new Intent(mContext, WarnShareActivity.class).putExtra(INTENT_SHARE_WARNID, warnId);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        // FLAG_NOT_TOUCH_MODAL together with FLAG_WATCH_OUTSIDE_TOUCH makes the system send this
        // activity an ACTION_OUTSIDE event for taps beyond its window, and onTouchEvent turns that
        // event into finish().
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);// 窗口外的触摸交给后面的窗口

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);// 接收窗口外的触摸事件

        return R.layout.activity_media_share;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_OUTSIDE only arrives because of the window flags set in getLayoutId; it is
        // consumed here so that the tap dismisses the page, and every other event goes to the
        // default handling.
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component on top of the shared app component; mPresenter is the only injected
        // field in this class.
        DaggerFloatComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    private String warnId;
    @Override
    public void initDatas() {
        // Null when the activity was started without the extra; in that case the null is passed on
        // to the presenter unchanged.
        warnId = getIntent().getStringExtra(INTENT_SHARE_WARNID);

        // The order of these five entries fixes the indices 0 to 4 used by the click listener and
        // by share(), so reordering them alone would send taps to the wrong service.
        mList.add(new FaBuBean("微信", R.drawable.icon_warn_1));
        mList.add(new FaBuBean("朋友圈", R.drawable.icon_warn_2));
        mList.add(new FaBuBean("微博", R.drawable.icon_warn_3));
        mList.add(new FaBuBean("QQ好友", R.drawable.icon_warn_4));
        mList.add(new FaBuBean("QQ空间", R.drawable.icon_warn_5));

        //获取窗口宽度
        DisplayMetrics dm = new DisplayMetrics();
        // rl is stretched to the full screen width taken from the display metrics; the cast
        // expects rl's layout params to be FrameLayout params.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //获取到布局对象
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) rl.getLayoutParams();
        //为布局对象设置宽度
        params1.width = dm.widthPixels;
        //将具有手动设置宽度的布局对象重新赋给布局
        rl.setLayoutParams(params1);


        // The QQ client and its listener are created together; share() needs both for types 3 and
        // 4, and onActivityResult needs them for the result.
        mTencent = Tencent.createInstance(Constant.QQ_APP_ID, getApplicationContext());

        mMyIUiListener = new MyIUiListener();

        // Registered once here, before any share or result handling uses the handler.
        mWbShareHandler = new WbShareHandler(this);
        mWbShareHandler.registerApp();
    }

    @Override
    public void configViews() {
        // share() registers the app id on this API again before each send.
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, false);

        initList();

        // Pairs with detachView in onDestroy.
        mPresenter.attachView(this);
    }

    private void initList() {
        // Three columns, so the five entries fill one full row and a second row of two.
        rv_recycler.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        mAdapter = new FaBuAdapter(R.layout.adapter_media_share, mList);

        // The listener sits on the RecyclerView rather than the adapter, and the tapped position
        // is used directly as the share type.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go on only when ClickUtils.isFastClick() returns true; positions outside 0
                // to 4 do nothing.
                if (ClickUtils.isFastClick()) {
                    switch (position) {
                        case 0://微信好友
                            mPresenter.shareinitr(0,warnId);
                            break;
                        case 1://微信朋友圈
                            mPresenter.shareinitr(1,warnId);
                            break;
                        case 2://微博
                            mPresenter.shareinitr(2,warnId);
                            break;
                        case 3://QQ好友
                            mPresenter.shareinitr(3,warnId);
                            break;
                        case 4://QQ空间
                            mPresenter.shareinitr(4,warnId);
                            break;
                    }
                }
            }
        });

        rv_recycler.setAdapter(mAdapter);
    }

    /**
     * The v_top area and the cancel text both just close the page; the binding class wires these
     * two methods to their views.
     */
    @OnClick({R.id.v_top})
    void v_topClick(View v) {
        finish();
    }

    @OnClick({R.id.tv_cancel})
    void tv_cancelClick(View v) {
        finish();
    }

    @Override
    public void showshareinitr(int type, ShareinitrBean.DataBean mBean) {
        // Starts a share with the type chosen in the grid and the share data for this warning.
        share(type,mBean);
    }

    /**
     * position is the grid index: 0 and 1 send to the WeChat session and timeline scenes, 2 to
     * Weibo, 3 to QQ friends and 4 to Qzone; any other value does nothing.
     */
    private void share(int position,ShareinitrBean.DataBean mBean) {
        if (position == 0) {
            // With no icon, a webpage message goes out without a thumbnail and the page closes at
            // once. With an icon, nothing is sent until the image loads. If loading fails, the
            // page is sent without a thumbnail.
            if (NullStr.isEmpty(mBean.getIcon())) {
                api.registerApp(Constant.WX_APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mBean.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mBean.getShareTitle();
                msg.description = mBean.getShareSubtitle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // buildTransaction tags the request with a time-based id, for example
                // webpage12345.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                WarnShareActivity.this.finish();
            } else {
                // The target is also kept in mShareTarget because Picasso holds targets only
                // weakly; without a strong reference the callback could be collected before the
                // image arrives, and nothing would be sent.
                Picasso.with(this).load(mBean.getIcon()).into(mShareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        api.registerApp(Constant.WX_APP_ID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = mBean.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = mBean.getShareTitle();
                        msg.description = mBean.getShareSubtitle();
                        // createScaledBitmap forces the image to 60 by 60 pixels, so a 120 by 60
                        // icon is squeezed to half its width rather than cropped.
                        if (bitmap != null)
                            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        api.sendReq(req);
                        WarnShareActivity.this.finish();
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed load re-enters onBitmapLoaded with a null bitmap, which skips
                        // the thumbnail but still sends the share and closes the page.
                        onBitmapLoaded(null, null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        } else if (position == 1) {
            // Same flow as type 0, differing only in the scene: WXSceneTimeline posts to the
            // timeline instead of a chat.
            if (NullStr.isEmpty(mBean.getIcon())) {
                api.registerApp(Constant.WX_APP_ID);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = mBean.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = mBean.getShareTitle();
                msg.description = mBean.getShareSubtitle();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                api.sendReq(req);
                WarnShareActivity.this.finish();
            } else {
                Picasso.with(this).load(mBean.getIcon()).into(mShareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        api.registerApp(Constant.WX_APP_ID);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = mBean.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = mBean.getShareTitle();
                        msg.description = mBean.getShareSubtitle();
                        if (bitmap != null)
                            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 60, 60, true));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        api.sendReq(req);
                        WarnShareActivity.this.finish();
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
        } else if (position == 2) {
            // 创建微博分享消息对象
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            TextObject textObject = new TextObject();
            // The post text is the subtitle with the URL appended directly, with no separator:
            // subtitle "abc" and URL "u" give "abcu".
            textObject.text = mBean.getShareSubtitle() + mBean.getShareUrl();
            textObject.title = mBean.getShareTitle();
            textObject.actionUrl = mBean.getShareUrl();
            weiboMessage.textObject = textObject;
            // The page stays open here; the outcome comes back through onNewIntent, and one of the
            // onWbShare callbacks closes it.
            mWbShareHandler.shareMessage(weiboMessage, false);
        } else if (position == 3) {
            Bundle params = new Bundle();
            params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            params.putString(QQShare.SHARE_TO_QQ_TITLE, mBean.getShareTitle());
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mBean.getShareSubtitle());
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mBean.getShareUrl());
            // The image URL is BASE_IMG_URL with the icon appended, whereas the WeChat branches
            // load the icon value exactly as given.
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, RetrofitClient.BASE_IMG_URL + mBean.getIcon());
            //app 名字
            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "守护者");
            // runOnUiThread runs the call at once when already on the main thread and otherwise
            // posts it there; the result reaches mMyIUiListener through onActivityResult.
            runOnUiThread(() -> mTencent.shareToQQ(WarnShareActivity.this, params, mMyIUiListener));
        } else if (position == 4) {
            Bundle params = new Bundle();
            // The image-and-text type takes a list of image URLs, here a single one built the same
            // way as for QQ friends.
            params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
            //分享的标题
            params.putString(QzoneShare.SHARE_TO_QQ_TITLE, mBean.getShareTitle());
            //分享的摘要
            params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, mBean.getShareSubtitle());
            //分享的内容跳转URL
            params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, mBean.getShareUrl());
            //分享的图片，以ArrayList<String>的类型传入
            ArrayList<String> imgUrlList = new ArrayList<>();
            imgUrlList.add(RetrofitClient.BASE_IMG_URL + mBean.getIcon());
            params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgUrlList);
            runOnUiThread(() -> mTencent.shareToQzone(WarnShareActivity.this, params, mMyIUiListener));
        }
    }

    /**
     * Created in configViews and used by both WeChat branches of share().
     */
    IWXAPI api;

    /**
     * Holds the current Picasso target; each WeChat share with an icon replaces it.
     */
    private Target mShareTarget;

    final String buildTransaction(final String s) {
        // Appends the current time in milliseconds to the prefix, so "webpage" at 12345 ms gives
        // "webpage12345"; a null prefix gives the digits alone.
        return s == null ? String.valueOf(System.currentTimeMillis()) : s + System.currentTimeMillis();
    }

    @Override
    public void showError(String mMsg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-checked because the field is only set once injection has run.
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Weibo returns its share result as a new intent to this activity; doResultIntent reads it
        // and calls the matching onWbShare callback on this.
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
        // Tencent.handleResultData parses the returned data and reports to mMyIUiListener; the
        // check on mTencent skips this call before initDatas has created the client.
        if (mTencent != null)
            Tencent.handleResultData(data, mMyIUiListener);
    }

    /**
     * Created in initDatas and shared by QQ friend and Qzone shares, including the results parsed
     * in onActivityResult.
     */
    private MyIUiListener mMyIUiListener;

    /**
     * Every outcome, whether success, error or cancel, shows a toast and finishes, so the page
     * does not stay open after QQ reports back.
     */
    class MyIUiListener implements IUiListener {


        @Override
        public void onComplete(Object o) {
            //分享成功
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
            //取消
            ToastUtils.showSingleToast("已取消分享");
            finish();
        }
    }
}
