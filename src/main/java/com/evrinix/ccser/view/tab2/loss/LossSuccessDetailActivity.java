/*
 * Shows one warning record and a paged list of clues for it, looked up by the id passed in the
 * Intent. configViews attaches the presenter, requests the record, and after 500 ms requests clue
 * page 1. The presenter answers through the show* callbacks, which fill the header views and
 * replace or append clues in mList. The page field is shared by the refresh, load-more, event and
 * error paths: each sets it to 1 before a first-page request and showWarningClue advances it after
 * every page, so the callbacks pick replace or append by its value. Collect, share and rl_shen
 * clicks do nothing until showWarningById has stored the record.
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
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingDetailContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.share.WarnShareActivity;
import com.evrinix.ccser.viewutil.RecycleViewDivider;
import com.evrinix.ccser.viewutil.blurimg.Blurry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class LossSuccessDetailActivity extends BaseActivity implements Tab2YuJingDetailContract.View{
    /**
     * Intent extra keys: startActivity writes them and initDatas reads them back into id and name.
     */
    public static final String INTENT_YUJINGID = "yujingid";
    public static final String INTENT_YUJINGNAME = "yujingname";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_shang)
    TextView tv_shang;
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_tezheng)
    TextView tv_tezheng;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_shen)
    RelativeLayout rl_shen;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Built in initList as a WarningClueAdapter backed by mList, so changes to mList show after
     * setNewData or notifyDataSetChanged.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * Total page count from the latest clue response; load-more stops once page is greater than
     * it.
     */
    private int page_total;
    /**
     * Next clue page to request. For example, with totalPages 3, pages 1, 2 and 3 leave page at 4,
     * and the next load-more calls loadMoreEnd instead of requesting.
     */
    private int page;
    /**
     * Clues shown so far; the child-click handler indexes it by adapter position.
     */
    private List<WarningClueListBean.DataBean.WarningClueBean> mList = new ArrayList<>();
    /**
     * Null until showWarningById runs, and the click handlers test it to ignore taps before the
     * record has loaded.
     */
    private WarningByIdBean.DataBean mWarningByIdBean;
    private String id;
    private String name;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void startActivity(Context mContext, String id, String name) {
        Intent mIntent = new Intent(mContext, LossSuccessDetailActivity.class)
                .putExtra(INTENT_YUJINGID, id)
                .putExtra(INTENT_YUJINGNAME, name);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_losssuccess_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Tab2 component and fills mPresenter through
        // LossSuccessDetailActivity_MembersInjector.
        DaggerTab2Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Inject
    Tab2YuJingDetailPresenter mPresenter;

    @Override
    public void initDatas() {
        // Every presenter request below uses this id; getStringExtra gives null if the extra is
        // missing.
        id = getIntent().getStringExtra(INTENT_YUJINGID);
        name = getIntent().getStringExtra(INTENT_YUJINGNAME);
        tv_title.setText(name);
    }

    @Override
    public void configViews() {
        initList();
        // The view is attached before the first request is sent.
        mPresenter.attachView(this);
        mPresenter.getWarningById(id);
        // Registration enables getDel and getLogin; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initList() {

        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_recycler.addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.HORIZONTAL));
        mAdapter = new WarningClueAdapter(R.layout.adapter_tab2_yujingxians, mList);
        // This item-click listener is empty; clicks on row children are handled by the child-click
        // listener set below.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });
        rv_recycler.setAdapter(mAdapter);
        // Inflated with the RecyclerView's parent only for layout params (attach is false); the
        // adapter shows it while mList is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab2_xiansuo, (ViewGroup) rv_recycler.getParent(), false);
        mAdapter.setEmptyView(notDataView);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sets page to 1 after 500 ms, so showWarningClue replaces the
                // list rather than appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeLayout.setRefreshing(true);
                        page = 1;
                        mPresenter.getWarningClue(id, page);
                    }
                }, 500);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rv_recycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page was already advanced past the last loaded page, so page >
                        // page_total means every page has been fetched.
                        if (page > page_total) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mPresenter.getWarningClue(id, page);
                        }
                    }
                }, 500);
            }
        });
        // Initial load, delayed the same 500 ms as pull-to-refresh, with the spinner shown until
        // showWarningClue or showError stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getWarningClue(id, page);
            }
        }, 500);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // The mid value is turned into a String by concatenating it with "".
                        ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
                        break;
                    case R.id.ib_phone:
                        call(mList.get(position).getPhone());
                        break;
                    case R.id.ib_imgs:
                        Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewXianSuoActivity.class);
                        // The clue's image URL list is cast to Serializable to travel as an Intent
                        // extra; the preview opens at index 0.
                        intentPreview.putExtra("extra_image_items", (Serializable) mList.get(position).getImgUrls());
                        intentPreview.putExtra("selected_image_position", 0);
                        startActivity(intentPreview);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_guanzhu)
    void tv_guanzhuClick(View view) {
        if (mWarningByIdBean != null) {
            // The button's current label picks the action; showWarningById and the collect
            // callbacks keep that label in step with the server state.
            if ("守护".equals(tv_guanzhu.getText().toString())) {
                mPresenter.addWarningCollect(id);
            } else {
                mPresenter.deleteWarningCollect(id);
            }
        }
    }

    @OnClick(R.id.rl_share)
    void rl_shareClick(View view) {
        if (mWarningByIdBean != null) {
            WarnShareActivity.startActivity(getApplicationContext(), id);
        }
    }

    @OnClick(R.id.rl_shen)
    void rl_shen(View view) {
        if (mWarningByIdBean != null) {
            ShenActivity.startActivity(getApplicationContext(), id);
        }
    }

    private void call(final String phone) {
        // The user must confirm in the dialog before the CALL_PHONE permission is requested.
        CommonDialog.showDialog(this, "温馨提示", "您确定要索取对方的联系方式吗？", new CommonDialog.OkBtnClickListener() {
            @Override
            public void ok() {
                RxPermissions rxPermissions = new RxPermissions(LossSuccessDetailActivity.this);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // RxPermissions emits the grant result as a Boolean for the single
                                // requested permission.
                                Boolean granted = (boolean) o;
                                if (granted) {
                                    //如果有权限则
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + phone));

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                } else {
                                    PermissDialog.showMissingPermissionDialog(LossSuccessDetailActivity.this);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void showWarningById(WarningByIdBean.DataBean data) {
        mWarningByIdBean = data;
        // Only the first image is loaded; with an empty list iv_photo keeps its layout default and
        // tv_photo is not changed.
        if (data.getImgUrls().size() > 0) {

            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + data.getImgUrls().get(0)).config(Bitmap.Config.ARGB_8888).into(iv_photo, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    tv_photo.setText("照片已隐藏");
                    // The blur runs 50 ms after Picasso reports success, after the view holds the
                    // loaded bitmap to capture.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Blur the loaded photo in place so it stays hidden
                            Blurry.with(mContext).radius(10).sampling(2).color(0x33FF9C00).async().capture(iv_photo).into(iv_photo);
                        }
                    }, 50);
                }

                @Override
                public void onError() {

                }
            });
        }
        tv_name.setText(data.getName());
        tv_age.setText("" + data.getAge() + "岁");
        // Gender 1 gets the icon_yu_detail_nan drawable; any other value gets icon_yu_detail_nv.
        if (data.getGender() == 1) {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }

        // A reward of 0 hides tv_shang; any other amount is shown after formatting by
        // ThanksGold.Chu.
        if (data.getThanksGold() == 0) {
            gone(tv_shang);
        } else {
            visible(tv_shang);
            tv_shang.setText(ThanksGold.Chu(data.getThanksGold() + ""));
        }
        tv_jiguan.setText(data.getNativePlace());
        tv_tezheng.setText(data.getFeatures());
        // The four address parts are joined with no separator.
        tv_address.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getLostAddress());
        tv_detail.setText(data.getInformation());
        // isCollect 0 sets the label that makes tv_guanzhuClick add; any other value sets the
        // label that makes it delete.
        if (data.getIsCollect() == 0) {
            tv_guanzhu.setText("守护");
        } else {
            tv_guanzhu.setText("已守护");
        }
        tv_time.setText(FormatUtils.getDescriptionTimeFromDateString(data.getLostTime()));
    }

    @Override
    public void showWarningClue(WarningClueListBean.DataBean data) {
        // page still holds the page that was just requested, so 1 means replace the list and stop
        // the refresh spinner, and anything else means append and end the load-more state.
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
        // Advanced in both branches, so after page 1 loads the next load-more asks for page 2.
        page++;
    }

    @Override
    public void showWarningCluePhoneByWid(boolean isbind) {
    }

    @Override
    public void showupdateWarning() {

    }

    @Override
    public void showaddWarningCluePhone(String message) {

    }

    @Override
    public void showaddWarningCollect() {
        ToastUtils.showSingleToast("已成功守护");
        tv_guanzhu.setText("已守护");
        // Posts type 14 so other subscribers can refresh; getDel here reacts only to type 4, so
        // this screen does not reload itself.
        EventBus.getDefault().post(new RefressBean(14));
    }

    @Override
    public void showdeleteWarningCollect() {
        ToastUtils.showSingleToast("取消守护");
        tv_guanzhu.setText("守护");
        EventBus.getDefault().post(new RefressBean(14));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Type 4 shows a toast and reloads clues from page 1; other types are ignored.
        if (mRefressBean.getType() == 4) {
            ToastUtils.showSingleToast("发布成功");
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LoginBean.DataBean dataBean) {
        mPresenter.getWarningById(id);
        swipeLayout.setRefreshing(true);
        page = 1;
        mPresenter.getWarningClue(id, page);
    }

    @Override
    public void showError(String errMsg) {
        // The "001-001" message finishes the activity, but the spinner handling below still runs.
        if ("001-001".equals(errMsg)) {
            finish();
        }
        // Same page test as showWarningClue: a failed first page stops the refresh spinner, and a
        // failed later page marks load-more as failed so it can be retried.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and detaches the presenter, undoing configViews.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
