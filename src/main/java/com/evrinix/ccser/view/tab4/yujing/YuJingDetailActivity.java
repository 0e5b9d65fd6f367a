/*
 * Shows one warning record about a lost person (photo, name, age, gender, reward, lost time,
 * native place, features, address and editable details) above a paged list of clues, and lets the
 * owner edit the details, share, close the warning or request a clue giver's phone number.
 * startActivity passes the id and name as extras, initDatas reads them, and configViews attaches
 * both presenters, requests the record by id, sets up the clue list and registers for EventBus
 * events. Results come back through the contract's show* callbacks, which fill the views and
 * update the shared state: mWarningByIdBean, status, page and page_total. Most click handlers do
 * nothing until showWarningById has stored the record. RefressBean events of type 4 or 5 trigger
 * reloads.
 */
package com.evrinix.ccser.view.tab4.yujing;

import com.evrinix.baselib.network.RetrofitClient;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.dialog.widget.NormalListDialog;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.WarningClueAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.WarningByIdBean;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.CommonDialog;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.FormatUtils;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.common.ImgPreviewYuJingActivity;
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingDetailContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.share.WarnShareActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoHuiFuActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.RecycleViewDivider;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuJingDetailActivity extends BaseActivity implements Tab2YuJingDetailContract.View {
    @Inject
    Tab2YuJingDetailPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rtv_save)
    RoundTextView rtv_save;
    @BindView(R.id.tv_quxiao)
    TextView tv_quxiao;
    @BindView(R.id.ib_statue)
    ImageButton ib_statue;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rl_edit)
    RelativeLayout rl_edit;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * These values must match the literal keys read in initDatas; renaming one without the other
     * leaves id and name null.
     */
    public static final String INTENT_YUJINGID = "yujingid";
    public static final String INTENT_YUJINGNAME = "yujingname";

    public static void startActivity(Context context, String id, String name) {
        Intent mIntent = new Intent(context, YuJingDetailActivity.class)
                .putExtra(INTENT_YUJINGID, id)
                .putExtra(INTENT_YUJINGNAME, name);
        // NEW_TASK is required when the given context is not an Activity, such as an application
        // context, which Android otherwise rejects for startActivity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_yujing_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mPresenter and mTokenPresenter; configViews dereferences both, so it must run
        // before configViews.
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    private String id;
    private String name;

    /**
     * True only when the loaded record's statusX is 2. ib_statueClick opens the close flow only
     * while it is true.
     */
    private boolean status;
    /**
     * Null until showWarningById runs. The edit, cancel, save, share, photo and close handlers
     * check it, so taps before the record loads are ignored.
     */
    private WarningByIdBean.DataBean mWarningByIdBean;

    private List<WarningClueListBean.DataBean.WarningClueBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Next clue page to request. Refresh paths reset it to 1, and showWarningClue increments it
     * after each successful load, so it runs one ahead of the last page shown.
     */
    private int page;
    /**
     * Total page count from the most recent clue response. It stays 0 until the first response
     * arrives.
     */
    private int page_total;

    @Override
    public void initDatas() {
        id = getIntent().getStringExtra("yujingid");
        name = getIntent().getStringExtra("yujingname");

        tv_title.setText(name);
    }

    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_shang)
    TextView tv_shang;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_jiguan)
    TextView tv_jiguan;
    @BindView(R.id.tv_tezheng)
    TextView tv_tezheng;
    @BindView(R.id.tv_address)
    TextView tv_address;

    @Inject
    TokenPresenter mTokenPresenter;

    @Override
    public void configViews() {
        // A token request is issued here and again after updates, events and errors.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        initList();

        mPresenter.attachView(this);
        mPresenter.getWarningById(id);
        // Pairs with the unregister in onDestroy. While registered, getDel receives RefressBean
        // posts on the main thread.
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
        // 设置空布局
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab2_xiansuo, (ViewGroup) rv_recycler.getParent(), false);
        mAdapter.setEmptyView(notDataView);

        // 下拉刷新
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);
        }, 500));

        // 上啦加载
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // page already points past the last page loaded. For example, with page_total 3,
            // loading page 3 makes page 4, and 4 > 3 ends loading.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getWarningClue(id, page);
            }
        }, 500));

        // 手动请求网络
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);
        }, 500);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Each child action runs only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // mid is converted to a String by concatenation because ZhuYeActivity
                        // takes the id as a string.
                        ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
                        break;
                    case R.id.tv_content:
                        XianSuoHuiFuActivity.startActivity(getApplicationContext(), mList.get(position));
                        break;
                    case R.id.ib_imgs:
                        // 跳转大图预览界面
                        Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewXianSuoActivity.class);
                        // The image URL list is passed as a Serializable extra, and preview opens
                        // at its first image.
                        intentPreview.putExtra("extra_image_items", (Serializable) mList.get(position).getImgUrls());
                        intentPreview.putExtra("selected_image_position", 0);
                        startActivity(intentPreview);
                        break;
                    case R.id.ib_phone:
                        call(mList.get(position).getWid(), mList.get(position).getId(), mList.get(position).getPhone());
                        break;
                }
            }
        });
    }

    /**
     * Asks for confirmation, then requests CALL_PHONE. When granted, the presenter is asked to
     * record the request, and the number comes back in showaddWarningCluePhone. When denied, a
     * permission dialog is shown and no request is sent.
     */
    private void call(int wid, int cid, String phone) {
        CommonDialog.showDialog(this, "温馨提示", "您确定要索取对方的联系方式吗？", () -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    mPresenter.addWarningCluePhone(wid + "", cid + "", phone);
                } else {
                    PermissDialog.showMissingPermissionDialog(this);
                }
            });
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    /**
     * Leaves edit mode and restores the stored information text, discarding anything typed since
     * rl_editClick.
     */
    @OnClick(R.id.tv_quxiao)
    void tv_quxiaoClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                et_detail.setEnabled(false);
                IMEUtils.hideSoftInput(this);
                gone(tv_quxiao, rtv_save);
                visible(ib_back);
                et_detail.setText(mWarningByIdBean.getInformation());
            }
        }
    }

    @OnClick(R.id.rtv_save)
    void rtv_saveClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                String detail = et_detail.getText().toString();
                // Empty input only shows a toast. A non-empty value is sent with the record id,
                // and showupdateWarning leaves edit mode on success.
                if (NullStr.isEmpty(detail)) {
                    ToastUtils.showSingleToast("请输入走失详情");
                } else {
                    mPresenter.updateWarning(mWarningByIdBean.getId() + "", detail);
                }
            }
        }
    }

    @OnClick(R.id.rl_share)
    void rl_shareClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                // Shares by the id from the intent, not by mWarningByIdBean's id, but still waits
                // until the record has loaded.
                WarnShareActivity.startActivity(getApplicationContext(), id);
            }
        }
    }

    @OnClick(R.id.rl_edit)
    void rl_editClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                // Enables editing, focuses the field and puts the cursor at the end of the
                // existing text. It also swaps the back button for cancel and save.
                et_detail.setEnabled(true);
                IMEUtils.showSoftInput(this);
                et_detail.requestFocus();
                et_detail.setSelection(et_detail.getText().toString().length());

                visible(tv_quxiao, rtv_save);
                gone(ib_back);
            }
        }
    }

    @OnClick(R.id.ib_statue)
    void ib_statueClick(View v) {
        if (ClickUtils.isFastClick()) {
            // Closing is offered only when the record is loaded and its statusX was 2.
            if (mWarningByIdBean != null && status) {
                // 关闭走失
                guan();
            }
        }
    }

    /**
     * Dialog items depend on the reward: with thanksGold 0 the list has two items (positions 0 and
     * 1), otherwise three (positions 0, 1 and 2). Position 0 always opens MyselfReanActivity, and
     * the last position always opens OtherReanActivity.
     */
    private void guan() {
        if (mWarningByIdBean.getThanksGold() == 0) {
            // 没悬赏
            String[] mStringItems = {"自己找到", "其他原因"};
            final NormalListDialog dialog = new NormalListDialog(YuJingDetailActivity.this, mStringItems);
            dialog.title("请选择关闭原因")
                    .titleTextSize_SP(18)
                    .titleBgColor(0xFFFF9C00)
                    .itemPressColor(Color.parseColor("#FF9C00"))
                    .itemTextColor(Color.parseColor("#303030"))
                    .itemTextSize(14)
                    .cornerRadius(0)
                    .widthScale(0.8f)
                    .show();

            dialog.setOnOperItemClickL((parent, view, position, l) -> {
                if (position == 0) {
                    // 自己找到
                    dialog.dismiss();
                    MyselfReanActivity.startActivity(getApplicationContext(), id);
                } else if (position == 1) {
                    // 其他
                    dialog.dismiss();
                    OtherReanActivity.startActivity(getApplicationContext(), id);
                }
            });

        } else {
            // 有悬赏
            String[] mStringItems = {"自己找到", "他人帮助", "其他原因"};
            final NormalListDialog dialog = new NormalListDialog(YuJingDetailActivity.this, mStringItems);
            dialog.title("请选择关闭原因")
                    .titleTextSize_SP(18)
                    .titleBgColor(0xFFFF9C00)
                    .itemPressColor(Color.parseColor("#FF9C00"))
                    .itemTextColor(Color.parseColor("#303030"))
                    .itemTextSize(14)
                    .cornerRadius(0)
                    .widthScale(0.8f)
                    .show();

            dialog.setOnOperItemClickL((parent, view, position, l) -> {
                if (position == 0) {
                    // 自己找到
                    dialog.dismiss();
                    MyselfReanActivity.startActivity(getApplicationContext(), id);
                } else if (position == 1) {
                    // 他人帮助
                    dialog.dismiss();
                    // The middle option starts no screen directly. The presenter's answer arrives
                    // in showWarningCluePhoneByWid, which chooses the next screen.
                    mPresenter.getWarningCluePhoneByWid(this.id);
                } else if (position == 2) {
                    // 其他
                    dialog.dismiss();
                    OtherReanActivity.startActivity(getApplicationContext(), id);
                }
            });
        }
    }

    @OnClick(R.id.iv_photo)
    void iv_photoClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (mWarningByIdBean != null) {
                // 跳转大图预览界面
                Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewYuJingActivity.class);
                intentPreview.putExtra("extra_image_items", (Serializable) mWarningByIdBean.getImgUrls());
                intentPreview.putExtra("selected_image_position", 0);
                startActivity(intentPreview);
            }
        }
    }

    @Override
    public void showWarningById(WarningByIdBean.DataBean data) {
        mWarningByIdBean = data;

        // Only the first image is shown, prefixed with the image base URL. With an empty list,
        // iv_photo keeps its previous content.
        if (data.getImgUrls().size() > 0)
            Picasso.with(this).load(RetrofitClient.BASE_IMG_URL + data.getImgUrls().get(0)).into(iv_photo);
        tv_name.setText(data.getName());
        tv_age.setText(String.valueOf(data.getAge()));
        // Gender 1 gets one icon, and every other value, including 0 or unknown codes, gets the
        // other.
        if (data.getGender() == 1) {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A zero reward hides tv_shang. Any other amount is formatted through ThanksGold.Chu
        // before display.
        if (data.getThanksGold() == 0) {
            gone(tv_shang);
        } else {
            visible(tv_shang);
            tv_shang.setText(ThanksGold.Chu(data.getThanksGold() + ""));
        }
        tv_time.setText(FormatUtils.getDescriptionTimeFromDateString(data.getLostTime() + ""));
        tv_jiguan.setText(data.getNativePlace());
        tv_tezheng.setText(data.getFeatures());
        // The parts are joined without separators, so a null part appears as the text "null".
        tv_address.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getLostAddress());
        et_detail.setText(data.getInformation());

        // Only statusX 2 sets status true and shows the kai icon. Every other value shows the guan
        // icon and blocks the close flow.
        if (data.getStatusX() == 2) {
            status = true;
            ib_statue.setImageResource(R.drawable.icon_yu_detail_kai);
        } else {
            status = false;
            ib_statue.setImageResource(R.drawable.icon_yu_detail_guan);
        }
    }

    @Override
    public void showWarningClue(WarningClueListBean.DataBean data) {
        // On page 1 the list is replaced and the refresh spinner stops. Later pages are appended
        // and the load-more footer is completed. Both paths advance page afterwards.
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getWarningClue());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getWarningClue());
            mAdapter.notifyDataSetChanged();
            // 刷新完毕
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showupdateWarning() {
        // Runs after a successful update and resets the same views that tv_quxiaoClick resets,
        // keeping the saved text in the field.
        et_detail.setEnabled(false);
        IMEUtils.hideSoftInput(this);
        gone(tv_quxiao, rtv_save);
        visible(ib_back);
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddWarningCluePhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showaddWarningCollect() {

    }

    @Override
    public void showdeleteWarningCollect() {

    }

    @Override
    public void showWarningCluePhoneByWid(boolean data) {
        // true opens ThemReasonActivity with the reward formatted by ThanksGold.Chu. false opens
        // ThemNoMoneyReasonActivity.
        if (data) {
            // mWarningByIdBean is non-null here because this callback follows guan, which only
            // runs after the record is loaded.
            ThemReasonActivity.startActivity(getApplicationContext(), id, ThanksGold.Chu(String.valueOf(mWarningByIdBean.getThanksGold())));
        } else {
            ThemNoMoneyReasonActivity.startActivity(getApplicationContext(), id);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Type 4 reloads the clue list from page 1, and type 5 reloads the record itself. Every
        // other type is ignored.
        if (mRefressBean.getType() == 4) {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningClue(id, page);
            mTokenPresenter.getToken();
        } else if (mRefressBean.getType() == 5) {
            mPresenter.getWarningById(id);
            mTokenPresenter.getToken();
        }
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        // page 1 means a refresh or first load failed, so only the spinner stops. Otherwise the
        // load-more footer shows failure. A failed details or update request also lands here and
        // is handled by the current page value.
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
        super.onDestroy();
        // Matches the register in configViews, so the finished activity stops receiving events.
        // The presenters are detached only after the null checks.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
