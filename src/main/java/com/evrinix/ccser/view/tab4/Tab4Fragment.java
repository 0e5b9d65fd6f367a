/*
 * Builds the profile tab: a RecyclerView whose header shows the user's avatar, nickname,
 * signature, four counters and message and settings buttons, followed by eight menu rows that each
 * open another screen. Dagger injects Tab4Presenter in setupActivityComponent, and configViews
 * then builds the list and header, attaches the presenter and registers on EventBus. Results come
 * back through showinitMine and showgetMediaInfoTotal, which write into header views, so the
 * header must exist before the presenter answers. EventBus events drive refreshes: selecting tab
 * position 4 re-requests data while logged in, and onDestroy unregisters and detaches the
 * presenter.
 */
package com.evrinix.ccser.view.tab4;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab4Adapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.Tab4Bean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.view.contract.tab4.Tab4Contract;
import com.evrinix.ccser.view.presenter.tab4.Tab4Presenter;
import com.evrinix.ccser.view.share.YaoShareActivity;
import com.evrinix.ccser.view.tab1.msg.MsgActivity;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.fensi.FenSiActivity;
import com.evrinix.ccser.view.tab4.fensi.GuanZhuActivity;
import com.evrinix.ccser.view.tab4.fensi.ShouHuActivity;
import com.evrinix.ccser.view.tab4.fensi.Tab4FaBuActivity;
import com.evrinix.ccser.view.tab4.set.SetActivity;
import com.evrinix.ccser.view.tab4.yujing.UserYuJingActivity;
import com.evrinix.ccser.view.tab4.ziliao.ZiLiaoActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab4Fragment extends BaseFragment implements View.OnClickListener, Tab4Contract.View {

    /**
     * Bound by Tab4Fragment_ViewBinding; left package-private so that class, in the same package,
     * can assign it.
     */
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Message count badge in the header, visible only while showgetMediaInfoTotal reports a count
     * above zero.
     */
    private TextView tv_msg;
    private ImageButton ib_msg;
    private ImageButton ib_set;

    private TextView tv_nike;//昵称
    private TextView tv_qian;//签名
    private TextView tv_edit;
    private TextView tv_level;//等级

    /**
     * Header counters filled by showinitMine, in order, from getMediaCount,
     * getWarningCollectCount, getFollowCount and getFsCount.
     */
    private TextView tv_1, tv_2, tv_3, tv_4;
    /**
     * Header containers; onClick sends ll_1 through ll_4 to four different activities.
     */
    private LinearLayout ll_1, ll_2, ll_3, ll_4;
    private ImageView iv_head, iv_bg;

    private BaseQuickAdapter mAdapter;
    /**
     * Menu rows handed to Tab4Adapter as the same list instance; their order decides which
     * position in the click switch of initList opens which screen.
     */
    private List<Tab4Bean> mList = new ArrayList<>();


    /**
     * Assigned by Tab4Fragment_MembersInjector when setupActivityComponent runs; package-private
     * so that injector can write it.
     */
    @Inject
    Tab4Presenter mPresenter;


    public static Tab4Fragment getInstance() {
        return new Tab4Fragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Rebuilds the eight menu rows from scratch, and clearing first keeps a repeated call from
     * duplicating entries. Reordering these rows changes what each position in the click switch of
     * initList opens.
     */
    @Override
    public void initDatas() {
        mList.clear();
        mList.add(new Tab4Bean("我的预警", R.drawable.icon_tab4_3));
        mList.add(new Tab4Bean("儿童档案", R.drawable.icon_tab4_4));
        mList.add(new Tab4Bean("家庭成员", R.drawable.icon_tab4_5));
        mList.add(new Tab4Bean("邀请好友", R.drawable.icon_tab4_10));
        mList.add(new Tab4Bean("我的收藏", R.drawable.icon_tab4_6));
        mList.add(new Tab4Bean("我的相册", R.drawable.icon_tab4_7));
        mList.add(new Tab4Bean("草稿箱", R.drawable.icon_tab4_8));
        mList.add(new Tab4Bean("通讯录", R.drawable.icon_tab4_9));
    }

    @Override
    public void attachView() {

    }

    @Override
    public void configViews() {
        // The list and header are built before the presenter is attached, so header views exist
        // when results arrive; this registration is balanced by the unregister in onDestroy.
        initList();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);

    }

    /**
     * Wires the RecyclerView with a vertical linear layout, Tab4Adapter over mList, an item-touch
     * listener that routes taps by position, and the header added after the adapter is set.
     */
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab4Adapter(R.layout.adapter_tab4, mList);
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap navigates only when ClickUtils.isFastClick returns true; otherwise it is
                // dropped.
                if (ClickUtils.isFastClick()) {
                    // Positions 0 to 7 follow the order of rows added in initDatas; any other
                    // position does nothing.
                    switch (position) {
                        case 0://我的预警
                            startActivity(new Intent(getApplicationContext(), UserYuJingActivity.class));
                            break;
                        case 1://儿童档案
                            DangActivity.startActivity(getApplicationContext(), 1);
                            break;
                        case 2://我的家庭成员
                            startActivity(new Intent(getApplicationContext(), FamilyActivity.class));
                            break;
                        case 3://邀请好友
                            startActivity(new Intent(getApplicationContext(), YaoShareActivity.class));
                            break;
                        case 4://我的收藏
                            startActivity(new Intent(getApplicationContext(), CollectActivity.class));
                            break;
                        case 5://我的相册
                            startActivity(new Intent(getApplicationContext(), MediaPhotoActivity.class));
                            break;
                        case 6://草稿箱
                            startActivity(new Intent(getApplicationContext(), DraftActivity.class));
                            break;
                        case 7://通讯录
                            startActivity(new Intent(getApplicationContext(), YaoQingActivity.class));
                            break;
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
        mAdapter.addHeaderView(setHeaderView());
    }

    /**
     * Inflates the header against the RecyclerView's parent without attaching it, caches each
     * header view in a field, and makes this fragment the click listener for the four containers,
     * both image buttons, the edit text and the level text.
     */
    private View setHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_tab4, (ViewGroup) rv_recycler.getParent(), false);
        iv_bg = view.findViewById(R.id.iv_bg);
        // Hours 7 through 18 pick bg_tab4_top_1 and all other hours pick bg_tab4_top_2, so hour 18
        // gives top_1 and hour 19 gives top_2; getRefress repeats this choice so the image follows
        // the clock when the tab is reselected.
        int cur = TimeFormate.curHour();
        if (cur >= 7 && cur < 19) {
            iv_bg.setImageResource(R.drawable.bg_tab4_top_1);
        } else {
            iv_bg.setImageResource(R.drawable.bg_tab4_top_2);
        }
        ll_1 = view.findViewById(R.id.ll_1);
        ll_2 = view.findViewById(R.id.ll_2);
        ll_3 = view.findViewById(R.id.ll_3);
        ll_4 = view.findViewById(R.id.ll_4);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);

        ib_msg = view.findViewById(R.id.ib_msg);
        ib_set = view.findViewById(R.id.ib_set);
        ib_msg.setOnClickListener(this);
        ib_set.setOnClickListener(this);

        tv_msg = view.findViewById(R.id.tv_msg);
        iv_head = view.findViewById(R.id.iv_head);
        tv_nike = view.findViewById(R.id.tv_nike);
        // Marking these text views selected lets a long nickname or signature scroll when the
        // layout uses marquee ellipsizing.
        tv_nike.setSelected(true);
        tv_qian = view.findViewById(R.id.tv_qian);
        tv_qian.setSelected(true);
        tv_edit = view.findViewById(R.id.tv_edit);
        tv_level = view.findViewById(R.id.tv_level);

        tv_edit.setOnClickListener(this);
        tv_level.setOnClickListener(this);

        tv_1 = view.findViewById(R.id.tv_1);
        tv_2 = view.findViewById(R.id.tv_2);
        tv_3 = view.findViewById(R.id.tv_3);
        tv_4 = view.findViewById(R.id.tv_4);
        return view;
    }


    /**
     * Routes header clicks by view id behind the same fast-click gate as the menu rows; ids
     * without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.tv_edit://编辑资料
                    startActivity(new Intent(getApplicationContext(), ZiLiaoActivity.class));
                    break;
                case R.id.ll_1:
                    startActivity(new Intent(getApplicationContext(), Tab4FaBuActivity.class));
                    break;
                case R.id.ll_2:
                    startActivity(new Intent(getApplicationContext(), ShouHuActivity.class));
                    break;
                case R.id.ll_3:
                    startActivity(new Intent(getApplicationContext(), GuanZhuActivity.class));
                    break;
                case R.id.ll_4:
                    startActivity(new Intent(getApplicationContext(), FenSiActivity.class));
                    break;
                case R.id.ib_msg://消息
                    MsgActivity.startActivity(getApplicationContext(), 4);
                    break;
                case R.id.ib_set://设置
                    startActivity(new Intent(getApplicationContext(), SetActivity.class));
                    break;
            }
        }
    }

    /**
     * Fills the header from the profile result. Counters go through String.valueOf, so a count of
     * 0 shows as "0". The avatar loads only when the icon path is non-empty, from
     * RetrofitClient.BASE_IMG_URL followed by that path; otherwise the previous image stays. The
     * level text is fixed whatever the data holds.
     */
    @Override
    public void showinitMine(InitMineBean.DataBean data) {
        tv_1.setText(String.valueOf(data.getMediaCount()));
        tv_2.setText(String.valueOf(data.getWarningCollectCount()));
        tv_3.setText(String.valueOf(data.getFollowCount()));
        tv_4.setText(String.valueOf(data.getFsCount()));

        if (!NullStr.isEmpty(data.getIcons())) {
            Picasso.with(getActivity())
                    .load(RetrofitClient.BASE_IMG_URL + data.getIcons())
                    .into(iv_head);
        }

        tv_level.setText("当前等级Lv 0");

        // An empty signature falls back to a fixed placeholder; otherwise the prefix is placed
        // before the user's own text.
        if (NullStr.isEmpty(data.getSign())) {
            tv_qian.setText("签名：这个人有点懒什么都没写");
        } else {
            tv_qian.setText("签名：" + data.getSign());
        }
        tv_nike.setText(data.getNickName());
        // Gender 1 shows icon_tab4_sex_2 to the right of the nickname; every other value, 0
        // included, shows icon_tab4_sex_1.
        if (data.getGender() == 1) {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_2, 0);
        } else {
            tv_nike.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_tab4_sex_1, 0);
        }
    }

    /**
     * The number is always written, but the badge is visible only for counts above zero, so 3
     * shows "3" and 0 hides it.
     */
    @Override
    public void showgetMediaInfoTotal(GetMediaInfoTotalBean.DataBean data) {
        tv_msg.setText(String.valueOf(data.getCount()));
        if (data.getCount() > 0) {
            visible(tv_msg);
        } else {
            gone(tv_msg);
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    /**
     * Runs on the main thread: type 10 opens ZiLiaoActivity, type 14 reloads the profile through
     * the presenter, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        if (mRefressBean.getType() == 10) {
            startActivity(new Intent(getApplicationContext(), ZiLiaoActivity.class));
        } else if (mRefressBean.getType() == 14) {
            mPresenter.initMine();
        }
    }

    /**
     * Acts only when the selected tab position is 4. iv_bg is null-checked because the header may
     * not be built yet. Data is reloaded only while ShareManeger reports a login, so a logged-out
     * user keeps whatever the header already shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        if (mTabSelectBean.getPosition() == 4) {
            if (iv_bg != null) {
                int cur = TimeFormate.curHour();
                if (cur >= 7 && cur < 19) {
                    iv_bg.setImageResource(R.drawable.bg_tab4_top_1);
                } else {
                    iv_bg.setImageResource(R.drawable.bg_tab4_top_2);
                }
            }
            if (ShareManeger.getInstance().isLogin()) {
                mPresenter.initMine();
                mPresenter.getMediaInfoTotal();
            }
        }
    }

    /**
     * Unregisters from EventBus to balance configViews; the null check covers a fragment destroyed
     * before injection set the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
