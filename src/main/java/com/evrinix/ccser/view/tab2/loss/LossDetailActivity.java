/*
 * Shows one record fetched by id and, beneath it, a paged list of clue items that loads when the
 * screen opens, reloads on swipe and appends further pages on load-more. configViews attaches this
 * view to the presenter and requests the record and page 1. The presenter then calls back into
 * showWarningById, showWarningClue and showError, which share the page and page_total counters
 * with the refresh and load-more listeners. Most button handlers act only after the record has
 * arrived, that is when mWarningByIdBean is non-null, and only when ClickUtils.isFastClick()
 * returns true. EventBus events reload the list, or both the record and the list, between the
 * register call in configViews and the unregister call in onDestroy.
 */
package com.evrinix.ccser.view.tab2.loss;

import com.evrinix.baselib.network.RetrofitClient;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.WarningClueAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.WarningByIdBean;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.FormatUtils;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.common.ImgPreviewYuJingActivity;
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingDetailContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.share.WarnShareActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.RecycleViewDivider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class LossDetailActivity extends BaseActivity implements Tab2YuJingDetailContract.View {


    /**
     * Intent extra keys that initDatas reads back; startActivity sets both.
     */
    public static final String INTENT_YUJINGID = "yujingid";
    public static final String INTENT_YUJINGNAME = "yujingname";

    @Inject
    Tab2YuJingDetailPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_photo)
    TextView tv_photo;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_shang)
    TextView tv_shang;

    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.tv_tezheng)
    TextView tv_tezheng;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_detail)
    TextView tv_detail;


    @BindView(R.id.rl_xiansuo)
    RelativeLayout rl_xiansuo;
    @BindView(R.id.rl_lianxi)
    RelativeLayout rl_lianxi;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter and the click handlers see the same list and positions index into
     * it.
     */
    private List<WarningClueListBean.DataBean.WarningClueBean> mList = new ArrayList<>();

    private String id;
    private String name;



    /**
     * Next page to request. It is set to 1 on each reload and incremented after each successful
     * response, so after page n loads it holds n+1.
     */
    private int page;
    /**
     * Total page count from the latest response. Load-more stops once page exceeds it: with 3
     * pages, it requests pages 2 and 3, then ends when page reaches 4.
     */
    private int page_total;

    /**
     * Null until showWarningById runs; the click handlers use it as their "record loaded" check.
     */
    private WarningByIdBean.DataBean mWarningByIdBean;

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so that callers may pass a non-activity context, such as an
     * application context.
     */
    public static void startActivity(Context context, String yujingid, String yujingname) {
        Intent mIntent = new Intent(context, LossDetailActivity.class)
                .putExtra(INTENT_YUJINGID, yujingid)
                .putExtra(INTENT_YUJINGNAME, yujingname);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_loss_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component and injects this activity, which sets mPresenter.
        DaggerTab2Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // The title comes from the caller-supplied name, not from the fetched record.
        id = getIntent().getStringExtra(INTENT_YUJINGID);
        name = getIntent().getStringExtra(INTENT_YUJINGNAME);
        tv_title.setText(name);
    }

    @Override
    public void configViews() {
        initList();
        // Attaches the view before any request so the presenter has a view to call back.
        mPresenter.attachView(this);
        mPresenter.getWarningById(id);

        // getDel and getLogin receive events only while this registration lasts.
        EventBus.getDefault().register(this);
    }


    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_recycler.addItemDecoration(new RecycleViewDivider(getApplicationContext(), 0));

        mAdapter = new WarningClueAdapter(R.layout.adapter_tab2_yujingxians, mList);

        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        rv_recycler.setAdapter(mAdapter);

        // Inflated with the recycler's parent for layout parameters but not attached to it; the
        // adapter shows this view whenever the list is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab2_xiansuo, (ViewGroup) rv_recycler.getParent(), false);
        mAdapter.setEmptyView(notDataView);


        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After 500 ms, the list restarts at page 1; showWarningClue then replaces the
                // list and stops the spinner.
                new Handler().postDelayed(() -> {
                    swipeLayout.setRefreshing(true);
                    page = 1;
                    mPresenter.getWarningClue(id, page);
                }, 500);
            }
        });


        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After 500 ms, ends load-more once page has passed page_total, or else requests
                // page, which the last showWarningClue already advanced.
                rv_recycler.postDelayed(() -> {
                    if (page > page_total) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mPresenter.getWarningClue(id, page);
                    }
                }, 500);
            }
        });


        // Initial list load when the screen opens, done the same way as a swipe refresh.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);
        }, 500);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.iv_head:
                            ZhuYeActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
                            break;
                        case R.id.tv_content:
                            XianSuoHuiFuActivity.startActivity(getApplicationContext(), mList.get(position));
                            break;

                        case R.id.ib_imgs:
                            Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewXianSuoActivity.class);
                            // The image list is cast to Serializable to fit in the extra, and the
                            // preview opens at the first image.
                            intentPreview.putExtra("extra_image_items", (Serializable) mList.get(position).getImgUrls());
                            intentPreview.putExtra("selected_image_position", 0);
                            startActivity(intentPreview);
                            break;
                        case R.id.ib_phone:
                            call(mList.get(position).getPhone());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_photo)
    void iv_photoClick(View view) {

        if (ClickUtils.isFastClick()) {
            // Besides waiting for the record, the preview is skipped when getStatusX() is 4.
            if (mWarningByIdBean != null && mWarningByIdBean.getStatusX() != 4) {
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewYuJingActivity.class);
                intentPreview.putExtra("extra_image_items", (Serializable) mWarningByIdBean.getImgUrls());
                intentPreview.putExtra("selected_image_position", 0);
                startActivity(intentPreview);
            }
        }
    }

    @OnClick(R.id.tv_guanzhu)
    void tv_guanzhuClick(View view) {

        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                // Chooses add or delete by the button's current text, which showWarningById and
                // the two collect callbacks keep in step with the collect state.
                if ("守护".equals(tv_guanzhu.getText().toString())) {
                    mPresenter.addWarningCollect(id);
                } else {
                    mPresenter.deleteWarningCollect(id);
                }
            }
        }
    }

    @OnClick(R.id.rl_share)
    void rl_shareClick(View view) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                WarnShareActivity.startActivity(getApplicationContext(), id);
            }
        }
    }

    @OnClick(R.id.rl_lianxi)
    void rl_lianxiClick(View view) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                call(mWarningByIdBean.getPhone());
            }
        }
    }


    /**
     * Asks for confirmation first. Only on OK does it request CALL_PHONE; if granted, it opens the
     * dialer with the number prefilled, and if denied, it shows the missing-permission dialog.
     */
    private void call(String phone) {
        CommonDialog.showDialog(this, "温馨提示", "您确定要索取对方的联系方式吗？", new CommonDialog.OkBtnClickListener() {
            @Override
            public void ok() {
                RxPermissions rxPermissions = new RxPermissions(LossDetailActivity.this);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean permission) {
                                if (permission) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + phone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    PermissDialog.showMissingPermissionDialog(LossDetailActivity.this);
                                }
                            }
                        });
            }
        });
    }

    @OnClick(R.id.rl_xiansuo)
    void rl_xiansuoClick(View view) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                // Passes null as the second argument and this record's id as the third.
                XianSuoAddActivity.startActivity(getApplicationContext(), null, id);
            }
        }
    }


    @Override
    public void showWarningById(WarningByIdBean.DataBean data) {
        mWarningByIdBean = data;
        // Only the first image is loaded. The hint text changes only if Picasso loads it
        // successfully; on an error, the views stay as they were.
        if (data.getImgUrls().size() > 0) {
            Picasso.with(mContext)
                    .load(RetrofitClient.BASE_IMG_URL + data.getImgUrls().get(0))
                    .config(Bitmap.Config.ARGB_8888)
                    .into(iv_photo, new Callback() {
                        @Override
                        public void onSuccess() {
                            tv_photo.setText("点击查看大图");
                        }

                        @Override
                        public void onError() {

                        }
                    });
        }


        tv_name.setText(data.getName());
        tv_age.setText(data.getAge() + "岁");
        if (data.getGender() == 1) {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A zero reward hides its label; any other value is shown after formatting by
        // ThanksGold.Chu.
        if (data.getThanksGold() == 0) {
            gone(tv_shang);
        } else {
            visible(tv_shang);
            tv_shang.setText(ThanksGold.Chu("" + data.getThanksGold()));
        }

        tv_jiguan.setText(data.getNativePlace());//籍贯
        tv_tezheng.setText(data.getFeatures());
        // The region parts and the address are joined with no separators.
        tv_address.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getLostAddress());
        tv_detail.setText(data.getInformation());

        // 0 shows the uncollected text; any other value shows the collected text.
        if (data.getIsCollect() == 0) {
            tv_guanzhu.setText("守护");
        } else {
            tv_guanzhu.setText("已守护");
        }
        tv_time.setText(FormatUtils.getDescriptionTimeFromDateString(data.getLostTime()));


    }

    @Override
    public void showWarningCluePhoneByWid(boolean data) {

    }

    @Override
    public void showWarningClue(WarningClueListBean.DataBean data) {

        // page == 1 marks a reload from page 1: the list contents are replaced and the spinner
        // stops. Any later page is appended and the load-more footer is completed.
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getWarningClue());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getWarningClue());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }

        // Advanced after every successful response so the next load-more asks for the following
        // page.
        page++;
    }

    @Override
    public void showupdateWarning() {

    }
    @Override
    public void showaddWarningCollect() {
        ToastUtils.showSingleToast("已成功守护");
        tv_guanzhu.setText("已守护");
        // Type 14 is broadcast to other subscribers. This screen's getDel reacts only to type 4,
        // so it ignores this event.
        EventBus.getDefault().post(new RefressBean(14));
    }
    @Override
    public void showdeleteWarningCollect() {
        ToastUtils.showSingleToast("取消守护");
        tv_guanzhu.setText("守护");
        EventBus.getDefault().post(new RefressBean(14));
    }

    @Override
    public void showaddWarningCluePhone(String photo) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Only type 4 reloads the clue list from page 1; every other type is ignored.
        if (mRefressBean.getType() == 4) {
            ToastUtils.showSingleToast("发布成功");
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LoginBean.DataBean data) {
        // A login event reloads both the record and the first page of clues.
        mPresenter.getWarningById(id);
        swipeLayout.setRefreshing(true);
        page = 1;
        mPresenter.getWarningClue(id, page);
    }

    @Override
    public void showError(String msg) {
        // If page 1 fails, the list is emptied so the empty view shows. If a later page fails, the
        // footer reports the failure and page is not advanced, so a retry requests the same page.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in configViews; the presenter is detached afterwards
        // if it was injected.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
