/*
 * Shows one missing-person notice. The bean passed through start fills a header view at the top of
 * a WrapRecyclerView, and the rows below are clue pages fetched from LossClueApi. initView must
 * read the bean and find the activity-level views before createHeaderView runs, because
 * bindWarnDetails writes into both. Pull-to-refresh and load-more both lead to initData, where the
 * refreshing flag and pageIndex decide whether a response replaces or extends the clue list. The
 * share and complaint rows need a login; sharing fetches share data, downloads a thumbnail on a
 * worker thread and opens the share dialog back on the UI thread.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.umeng.Platform;
import com.hjq.umeng.UmengShare;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.app.core.action.StatusAction;
import com.app.core.aop.CheckNet;
import com.app.core.aop.Log;
import com.app.core.base.BaseActivity;
import app.config.AppConfig;
import app.datetime.TimeFormatUtils;
import app.image.ImageLoader;
import app.core.UserFacade;
import app.message.adapter.WarningClueAdapter;
import app.ui.dialog.ConfirmDialog;
import base.BaseAdapter;
import base.ViewEvent;
import com.app.core.ui.dialog.ShareDialog;
import app.listener.MoneyUtils;
import com.hjq.demo.http.api.LossClueApi;
import com.hjq.demo.http.api.WarnShareApi;
import com.hjq.demo.http.model.BaseListBean;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.http.model.Image;
import com.hjq.demo.http.model.InvitationBean;
import com.hjq.demo.http.model.WarnDetailsBean;
import com.hjq.demo.widget.CommonButton;
import com.hjq.demo.widget.CommonListItemView;
import com.hjq.demo.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.evrinix.ccser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 寻亲启事 - 详情
 */
public final class LossDetailsActivity extends BaseActivity implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    /**
     * Extra key used by start, which writes the bean, and by initView, which reads it back.
     */
    private static final String WARN_INFO_KEY = "WarnInfo";

    /**
     * The notice being shown. Every header binding, the share request and each clue page request
     * read its id or fields, so it must be non-null from initView onward.
     */
    private WarnDetailsBean warnBean;

    /**
     * One-based clue page number. onRefresh resets it to 1, onLoadMore increments it, and initData
     * both sends it and stores it on the response for the last-page check.
     */
    private int pageIndex = 1;

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;

    private WarningClueAdapter clueAdapter;
    /**
     * True when the next response should replace the clue list, false when it should be appended.
     * It starts false here, so a response that arrives before any onRefresh takes the append
     * branch.
     */
    private boolean refreshing;

    //头部模块
    private ImageView iv_photo;
    private TextView share_num;
    private TextView child_name;
    private TextView child_age;
    private TextView tv_shang;
    private TextView tv_lose_time;
    private TextView tv_feature;
    private TextView tv_lose_address;
    private TextView et_shang_detail;
    private CommonButton btn_close_warn;
    private LinearLayout item_detall_layout;
    private RelativeLayout rl_warn_complaint;
    private TextView tv_guardian_num;

    private CommonListItemView rl_xian;
    private TextView tv_guardian;
    /**
     * Full image URLs, built in bindWarnDetails by putting AppConfig.getResourceUrl() in front of
     * each relative path in warnBean.imgUrls.
     */
    private ArrayList<Image> list;//寻亲图列表

    /**
     * A null bean returns without starting anything. A context that is not an Activity has no task
     * to launch into, so Android requires FLAG_ACTIVITY_NEW_TASK there, for example when the
     * caller passes an application context.
     */
    @CheckNet
    @Log
    public static void start(Context context, WarnDetailsBean warnBean) {

        if (warnBean == null) {
            return;
        }

        Intent intent = new Intent(context, LossDetailsActivity.class);
        intent.putExtra(WARN_INFO_KEY, warnBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loss_details_activity;
    }

    @Override
    public void initView() {
        // Must run before createHeaderView below, because bindWarnDetails reads warnBean
        // throughout.
        warnBean = (WarnDetailsBean) getIntentExtra(WARN_INFO_KEY);
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_recycle_list);
        statusLayout = findViewById(R.id.hl_status_hint);
        // These three views live in the activity layout, not the header, but bindWarnDetails sets
        // their visibility and text, so they must be found before the header is built.
        item_detall_layout = findViewById(R.id.item_detall_layout);
        rl_warn_complaint = findViewById(R.id.rl_warn_complaint);
        tv_guardian = findViewById(R.id.tv_guardian);

        clueAdapter = new WarningClueAdapter(getActivity());
        clueAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(clueAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The header is inflated and fully bound in one step, then added above the clue rows. Its
        // content comes only from the intent bean, never from a clue page.
        View headerView = createHeaderView();
        recyclerView.addHeaderView(headerView);

        setOnClickListener(R.id.rl_warn_share, R.id.rl_warn_complaint);
    }

    @Override
    public void onClick(View view) {

        super.onClick(view);
        // Both actions send a logged-out user to LoginActivity instead. Other ids, including the
        // header photo registered in bindWarnDetails, fall through to the default branch after
        // super.onClick.
        switch (view.getId()) {
            case R.id.rl_warn_share:

                if (UserFacade.isLoggedIn(getContext())) {

                    shareWarning();
                } else {

                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_warn_complaint:

                if (UserFacade.isLoggedIn(getContext())) {

                    // The hotline number is formatted into the string resource's message, and the
                    // dialog's listener hands off to dialHotline.
                    new ConfirmDialog.Builder(getContext())
                            .setMessage(String.format(view.getResources().getString(R.string.common_web_call_phone_title), "4000000000"))
                            .setConfirm(R.string.common_web_call_phone_allow)
                            .setCancel(R.string.common_web_call_phone_reject)
                            .setCancelable(false)
                            .setListener(dialog -> dialHotline(dialog))
                            .show();
                } else {

                    startActivity(LoginActivity.class);
                }
                break;
            default:

                break;
        }
    }

    //拨打投诉电话
    private void dialHotline(ViewEvent dialog) {

        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4000000000"));
        getContext().startActivity(intent);
    }

    /**
     * 分享
     */
    private void shareWarning() {

        // The progress dialog is shown when the request starts. On success a worker thread is
        // started because Glide's submit().get() blocks until the thumbnail is downloaded and must
        // not run on the main thread. The share dialog is then built on the UI thread through
        // runOnUiThread.
        EasyHttp.post(this)
                .api(new WarnShareApi(warnBean.id))
                .request(new HttpCallback<HttpData<InvitationBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<InvitationBean> result) {

                        InvitationBean bean = result.getData();
                        new Thread(() -> {
                            getActivity().runOnUiThread(() -> showDialog());

                            String url = bean.shareUrl;
                            Bitmap imgBitmap = null;
                            try {

                                // An empty icon skips the download and, like a failed download,
                                // leaves imgBitmap null.
                                if (!TextUtils.isEmpty(bean.icon)) {
                                    String imgUrl = bean.icon;
                                    if (!TextUtils.isEmpty(imgUrl)) {
                                        try {
                                            imgBitmap = com.bumptech.glide.Glide.with(getContext())
                                                    .asBitmap()
                                                    .load(imgUrl)
                                                    .submit().get();
                                        } catch (ExecutionException e) {
                                            // A failed download leaves the launcher icon as the thumbnail.
                                            imgBitmap = null;
                                        }
                                    }
                                }
                                // The lambda below can only capture an effectively final local,
                                // and imgBitmap is reassigned above, so it is copied here.
                                Bitmap finalImgBitmap = imgBitmap;
                                getActivity().runOnUiThread(() -> {

                                    dismissDialog();
                                    UMWeb umWeb = new UMWeb(url);
                                    umWeb.setTitle(bean.shareTitle);//标题
                                    UMImage thumb;
                                    // Null means there was no icon URL or the download failed; the
                                    // launcher mipmap gives the share card a thumbnail anyway.
                                    if (finalImgBitmap == null) {

                                        thumb = new UMImage(getContext(), R.mipmap.launcher_ic);
                                    } else {

                                        thumb = new UMImage(getContext(), finalImgBitmap);
                                    }
                                    umWeb.setThumb(thumb);  //缩略图
                                    umWeb.setDescription(bean.shareSubtitle);//描述
                                    new ShareDialog.Builder(getActivity())
                                            .setShareLink(umWeb)
                                            .setListener(new UmengShare.OnShareListener() {

                                                @Override
                                                public void onSucceed(Platform platform) {
                                                    showToast("分享成功");
                                                }

                                                @Override
                                                public void onError(Platform platform, Throwable throwable) {
                                                    showToast(throwable.getMessage());
                                                }
                                            })
                                            .show();
                                });
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag that get() cleared. The share dialog
                                // is not shown on this path.
                                Thread.currentThread().interrupt();
                            }
                        }).start();
                    }

                    @Override
                    public void onHttpStart() {

                        showDialog();
                    }
                });
    }

    /**
     * Inflates against recyclerView with attachToRoot false, so the header gets the list's layout
     * params while addHeaderView does the attaching. Every header field must be assigned before
     * bindWarnDetails, which this method calls last.
     */
    private View createHeaderView() {

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_warn_clues_head, recyclerView, false);
        share_num = (TextView) headView.findViewById(R.id.share_num);
        tv_guardian_num = (TextView) headView.findViewById(R.id.tv_guardian_num);
        iv_photo = (ImageView) headView.findViewById(R.id.iv_photo);
        tv_photo = (TextView) headView.findViewById(R.id.tv_photo);
        child_name = (TextView) headView.findViewById(R.id.tv_name);
        child_age = (TextView) headView.findViewById(R.id.tv_age);
        tv_shang = (TextView) headView.findViewById(R.id.tv_shang);
        tv_lose_time = (TextView) headView.findViewById(R.id.tv_time);
        tv_feature = (TextView) headView.findViewById(R.id.tv_tezheng);
        tv_lose_address = (TextView) headView.findViewById(R.id.tv_address);
        et_shang_detail = (TextView) headView.findViewById(R.id.et_detail);

        rl_xian = (CommonListItemView) headView.findViewById(R.id.rl_xian);
        btn_close_warn = (CommonButton) headView.findViewById(R.id.btn_close_warn);
        rl_xian.setBackgroundResource(R.color.white);
        //获取绑定数据
        bindWarnDetails();

        return headView;
    }

    /**
     * 绑定预警详情信息
     */
    private void bindWarnDetails() {

        // Fills the header from warnBean. The full name appears only for status 2; every other
        // status shows the first character plus "**", so "张三" becomes "张**". This needs a
        // non-empty name.
        list = new ArrayList<>();
        if (list.size() > 0) {
            list.clear();
        }
        for (int i = 0; i < this.warnBean.imgUrls.size(); i++) {
            list.add(new Image(AppConfig.getResourceUrl() + this.warnBean.imgUrls.get(i)));
        }

        if (warnBean.status == 2) {

            child_name.setText(warnBean.name);
            setTitle(warnBean.name);
        } else if (warnBean.status == 4) {

            child_name.setText(warnBean.name.substring(0, 1) + "**");
            setTitle(warnBean.name.substring(0, 1) + "**");
        } else {

            child_name.setText(warnBean.name.substring(0, 1) + "**");
            setTitle(warnBean.name.substring(0, 1) + "**");
        }
        child_age.setText(warnBean.age + "岁");
        // gender 1 gets the male icon; any other value gets the female one.
        if (warnBean.gender == 1) {

            //男性
            child_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {

            //女性
            child_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A zero thanksGold hides the reward label. Any other value, including a negative one, is
        // shown through MoneyUtils.fenToYuan applied to its string form.
        if (warnBean.thanksGold == 0) {

            tv_shang.setVisibility(View.GONE);
        } else {

            tv_shang.setVisibility(View.VISIBLE);
            tv_shang.setText(MoneyUtils.fenToYuan(warnBean.thanksGold + ""));
        }
        tv_lose_time.setText(TimeFormatUtils.getRelativeTime(warnBean.lostTime + ""));
        tv_feature.setText(warnBean.features);
        tv_lose_address.setText(warnBean.lostAddress);
        et_shang_detail.setText(warnBean.information);
        //获取详细信息图
        if (warnBean.imgUrls.size() > 0) {
            // Only the first image appears in the header. With no images, iv_photo and tv_photo
            // keep what the layout gives them. Status 4 loads the image with rounded corners and
            // labels it hidden, with no click listener; other statuses register this activity as
            // its click listener.
            if (warnBean.status == 4) {
                ImageLoader.loadWithDefaultRadius(getContext(), AppConfig.getResourceUrl() + warnBean.imgUrls.get(0), iv_photo);
                tv_photo.setText("照片已隐藏");
            } else {
                ImageLoader.loadPlain(getContext(), AppConfig.getResourceUrl() + warnBean.imgUrls.get(0), iv_photo);
                tv_photo.setText("点击查看大图");
                iv_photo.setOnClickListener(this);
            }
        }
        //判断是否显示详情按钮
        if (warnBean.status == 4) {

            // Status 4 hides the detail block. Otherwise the block is shown and the complaint row
            // is hidden, so the complaint row stays as the layout set it only for status 4.
            item_detall_layout.setVisibility(View.GONE);
        } else {

            item_detall_layout.setVisibility(View.VISIBLE);
            rl_warn_complaint.setVisibility(View.GONE);
        }
        //判断收藏状态
        if (warnBean.isCollect == 0) {

            // isCollect 0 shows 守护 and any other value shows 取消守护.
            tv_guardian.setText("守护");
        } else {

            tv_guardian.setText("取消守护");
        }

    }


    private TextView tv_photo;

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing before the request empties the list while page 1 loads. The response then
        // either fills it again or shows the empty state.
        refreshing = true;
        pageIndex = 1;
        clueAdapter.clearData();
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Sets refreshing to false so the next page is appended instead of replacing the list.
        pageIndex++;
        refreshing = false;
        initData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
    }

    @Override
    public void initData() {
        // Sends the notice id, the current pageIndex and the app version code.
        EasyHttp.post(this)
                .api(new LossClueApi(warnBean.id, pageIndex, AppConfig.getVersionCode()))
                .request(new HttpCallback<HttpData<BaseListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<BaseListBean> result) {

                        List consultation_list = result.getData().warningClue;
                        if (refreshing) {
                            // An empty page during a refresh shows the empty state. An empty page
                            // during load-more is appended and leaves the list unchanged.
                            if (consultation_list.size() == 0) {
                                showEmpty();
                                refreshLayout.finishRefresh();
                            } else {
                                showContent();
                                clueAdapter.setData(consultation_list);
                                refreshLayout.finishRefresh();
                            }

                        } else {

                            clueAdapter.addData(consultation_list);
                            refreshLayout.finishLoadMore();
                        }

                        // pageIndex and total are stored on the response before isLastPage is
                        // asked, so that check can use them. setNoMoreData then turns off
                        // load-more once the adapter is on its last page.
                        result.setPageIndex(pageIndex);
                        result.setTotal(result.getData().total);

                        clueAdapter.setLastPage(result.isLastPage());

                        refreshLayout.setNoMoreData(clueAdapter.isLastPage());
                    }
                });
    }
}
