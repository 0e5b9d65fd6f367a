/*
 * Shows the signed-in member's child archive list under an image carousel header, with an add
 * button in the footer, in one of two modes read from the launching intent. In mode 1 a tapped
 * archive opens a detail screen chosen by its status; in mode 2 the presenter is asked for that
 * child's warning status, and the warning form opens only when it is 0. configViews builds the
 * list, attaches the presenter and fires three loads whose results come back through the show
 * callbacks. EventBus events reload the list or, after identity verification, open the add screen.
 */
package com.evrinix.ccser.view.tab4.childdang;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.youth.banner.Banner;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab4DangAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.bean.ChildrenDnaToSuccessBean;
import com.evrinix.ccser.bean.GetWarningStatusByCidBean;
import com.evrinix.ccser.bean.ImgCarouselBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.RenZhengBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.dang.Tab4DangContract;
import com.evrinix.ccser.view.floatview.AddWarningActivity;
import com.evrinix.ccser.view.presenter.tab4.dang.Tab4DangPresenter;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.PicassoImgLoader;
import com.evrinix.ccser.viewutil.RecycleViewDivider;
import com.evrinix.ccser.viewutil.shapeUtils.RoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：儿童档案界面
 */
public class DangActivity extends BaseActivity implements Tab4DangContract.View {
    /**
     * Assigned by DangActivity_ViewBinding from the activity layout and set back to null when that
     * binding is unbound.
     */
    @BindView( R.id.ib_back )
    ImageButton ib_back;
    @BindView( R.id.tv_title )
    TextView tv_title;
    @BindView( R.id.rv_recycler )
    RecyclerView rv_recycler;

    /**
     * Set by DangActivity_MembersInjector through the component built in setupActivityComponent;
     * configViews uses it immediately, so injection must already have happened.
     */
    @Inject
    Tab4DangPresenter mPresenter;

    /**
     * Built over mList itself, so changes made to mList show up once notifyDataSetChanged is
     * called.
     */
    private BaseQuickAdapter mAdapter;
    /**
     * Lives in the footer created by setFooterView; showChildrenArchive shows it only when the
     * archive list comes back null or empty.
     */
    private TextView tv_empty;

    private List<ImgCarouselBean.DataBean> mImgList = new ArrayList<>();
    /**
     * Full image URLs built from mImgList and handed to the banner; each carousel result appends
     * to this list.
     */
    private List<String> mImgStrList = new ArrayList<>();
    private List<ChildrenDnaToSuccessBean.DataBean> mSucList = new ArrayList<>();
    /**
     * Backing list for the adapter; the click handler reads the archive id and status from it by
     * the tapped position.
     */
    private List<ChildrenArchiveBean.DataBean> mList = new ArrayList<>();

    private Banner banner;

    public static final String INTENT_WARNLIST_TYPE = "warnlist_type";
    /**
     * Read in initDatas, defaulting to 1 when the extra is missing; any other value leaves the
     * title and empty text unset and makes item taps do nothing.
     */
    private int warnlist_type;// 1 儿童档案 2 走丢信息发布

    public static void startActivity(Context context, int warnlistType) {
        Intent mIntent = new Intent(context, DangActivity.class).putExtra(INTENT_WARNLIST_TYPE, warnlistType);
        // NEW_TASK lets callers start this screen from a non-activity context such as the
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Tab4 component on top of the app component and injects mPresenter into this
        // activity.
        DaggerTab4Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // A missing extra falls back to mode 1, the archive list.
        warnlist_type = getIntent().getIntExtra(INTENT_WARNLIST_TYPE, 1);
        if (warnlist_type == 1) {
            tv_title.setText("儿童档案");
        } else if (warnlist_type == 2) {
            tv_title.setText("选择丢失儿童");
        }
    }

    @Override
    public void configViews() {
        // initList comes first so mAdapter, banner and tv_empty exist before any presenter
        // callback touches them.
        initList();
        mPresenter.attachView(this);
        mPresenter.getChildrenArchivesByMid();
        mPresenter.getChildrenDnaToSuccess();
        mPresenter.getImgCarousel();

        // Registers getRefress and getRenZheng for events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * The footer text depends on warnlist_type, so this must run after initDatas has read it.
     */
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_recycler.addItemDecoration(new RecycleViewDivider(getApplicationContext(), LinearLayoutManager.HORIZONTAL));
        mAdapter = new Tab4DangAdapter(R.layout.adapter_tab4dang, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is handled only when ClickUtils.isFastClick returns true; otherwise it
                // is ignored.
                if (ClickUtils.isFastClick()) {
                    // The numeric id becomes a String by concatenation, the form the detail
                    // screens and the presenter take.
                    String id = mList.get(position).getId() + "";
                    if (warnlist_type == 1) {
                        int status = mList.get(position).getStatusX();
                        // 状态( 1：有信息未编辑 7：已找回 )
                        if (status == 1) {
                            //有信息未编辑
                            DangDetail1Activity.startActivity(getApplicationContext(), id);
                        } else if (status == 7) {
                            //已经被找回的界面
                            DangDetail3Activity.startActivity(getApplicationContext(), id);
                        } else {
                            //正常界面
                            DangDetail2Activity.startActivity(getApplicationContext(), id);
                        }
                    } else if (warnlist_type == 2) {
                        //查询该儿童的预警发布状态
                        mPresenter.getWarningStatusByCid(id + "");
                    }
                }
            }
        });
        // Header and footer are added before setAdapter, so the banner and empty text are in place
        // from the first layout.
        mAdapter.addHeaderView(setHeaderView());
        mAdapter.addFooterView(setFooterView());
        rv_recycler.setAdapter(mAdapter);
    }

    private View setHeaderView() {
        // Inflated with the recycler's parent only for layout params and not attached; the adapter
        // places it.
        View view = getLayoutInflater().inflate(R.layout.header_tab4dang, (ViewGroup) rv_recycler.getParent(), false);
        banner = view.findViewById(R.id.banner);
        WindowManager m = getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams para = banner.getLayoutParams();
        // Keeps a 750:336 ratio to screen width; for example a width of 1080 gives 1080 * 336 /
        // 750 = 483 after integer division.
        para.height = width * 336 / 750;
        para.width = width;
        banner.setLayoutParams(para);
        //设置图片加载器
        banner.setImageLoader(new PicassoImgLoader());
        //设置延迟时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        return view;
    }

    private View setFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_dang_add, (ViewGroup) rv_recycler.getParent(), false);
        // Kept in a field so showChildrenArchive can toggle it later.
        tv_empty = view.findViewById(R.id.tv_empty);
        if (warnlist_type == 1) {
            tv_empty.setText("暂无儿童档案");
        } else if (warnlist_type == 2) {
            tv_empty.setText("请先添加儿童档案方可发布预警哦~");
        }
        RoundRelativeLayout rtv_add = view.findViewById(R.id.rtv_add);
        rtv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    //先检测是否邦过手机号了
                    if (ShareManeger.getInstance().getLogin().getData().getMember().getMemberStatus() != 1) {
                        startActivity(new Intent(getApplicationContext(), BangPhoneActivity.class));
                    } else {
                        //检测是否实名认证过了
                        mPresenter.getMemberRealNameVoByMid();
                    }
                }
            }
        });
        return view;
    }

    @OnClick( R.id.ib_back )
    void ib_backClick(View v) {
        finish();
    }

    @Override
    public void showChildrenArchive(List<ChildrenArchiveBean.DataBean> data) {
        // Clearing and notifying before the empty check removes stale rows even when nothing comes
        // back.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        if (data == null || data.size() == 0) {
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.GONE);
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMemberRealNameVoByMid(boolean data) {
        // True opens the add screen with an empty argument; false shows a one-button dialog that
        // leads to RenZhengActivity.
        if (data) {
            //已经实名认证过了 去添加档案
            DangAddActivity.startActivity(getApplicationContext(), "");
        } else {
            //没有实名认证
            final MaterialDialog dialog = new MaterialDialog(this);
            dialog.title("温馨提示")
                    .titleTextSize(23)
                    .titleTextColor(0xff333333)
                    .content("为保证发布的信息真实性，请先进行实名认证，谢谢配合！")
                    .contentTextColor(0xff6c6c6c)
                    .btnNum(1)
                    .btnText("去认证>>")
                    .btnTextColor(0xffff9c00)
                    .show();
            // The button listener is set after show; a tap dismisses the dialog, and a later
            // RenZhengBean of type 1 is handled in getRenZheng.
            dialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            if (ClickUtils.isFastClick()) {
                                dialog.dismiss();
                                //跳转去实名认证
                                RenZhengActivity.startActivity(getApplicationContext(), 1);
                            }
                        }
                    });
        }
    }

    @Override
    public void showgetImgCarousel(List<ImgCarouselBean.DataBean> data) {
        mImgList.clear();
        mImgList.addAll(data);
        for (ImgCarouselBean.DataBean dataBean : mImgList) {
            // Each image path from the server is prefixed with RetrofitClient.BASE_IMG_URL to form
            // a loadable URL.
            mImgStrList.add(RetrofitClient.BASE_IMG_URL + dataBean.getImg_url());
        }
        banner.setImages(mImgStrList);
        banner.start();
    }

    @Override
    public void showggetChildrenDnaToSuccess(List<ChildrenDnaToSuccessBean.DataBean> data) {
        // data must not be null, since addAll throws on null.
        mSucList.clear();
        mSucList.addAll(data);
    }

    @Override
    public void showgetWarningStatusByCid(String cid, GetWarningStatusByCidBean.DataBean data) {
        // 0 可以发布  1 正在审核中，不能重复发布  2 正在搜寻中，不能重复发布
        if (data.getWarningStatus() == 0) {
            AddWarningActivity.startActivity(getApplicationContext(), cid);
        } else if (data.getWarningStatus() == 1) {
            ToastUtils.showSingleToast("该儿童走失信息正在审核中，您无需重复发布预警");
        } else if (data.getWarningStatus() == 2) {
            ToastUtils.showSingleToast("该儿童正在全力搜寻中，您无需重复发布预警");
        }
    }

    @Override
    public void showError(String msg) {
        // Only the message "001-001" closes the screen; every other message is ignored here.
        if ("001-001".equals(msg)) {
            finish();
        }
    }

    @Override
    public void complete() {

    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void getRefress(RefressBean mRefressBean) {
        // Event types 1 and 7 reload the archive list; other types are ignored.
        if (mRefressBean.getType() == 1 || mRefressBean.getType() == 7) {
            mPresenter.getChildrenArchivesByMid();
        }
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void getRenZheng(RenZhengBean mRenZhengBean) {
        if (mRenZhengBean.getType() == 1) {
            ToastUtils.showSingleToast("身份认证成功");
            // The subscriber runs on the main thread, so this Handler posts to the main looper and
            // the add screen opens 1000 ms after the toast.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    DangAddActivity.startActivity(getApplicationContext(), "");
                }
            }, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering and detaching stop events and presenter callbacks from reaching a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
