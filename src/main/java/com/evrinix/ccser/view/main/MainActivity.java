/*
 * Hosts the main screen: a five-slot bottom tab bar over a pager of fragments, where the middle
 * slot opens the publish screen (or login) instead of showing a page. initDatas fills the tab
 * entries and fragments in matching index order, and the adapter built in configViews takes that
 * fragment list. configViews also wires the tab and page listeners, registers a push alias and
 * tag, may open phone-binding or label screens, and finally registers for EventBus events. The tab
 * bar and pager are kept in step through the static cur_position and onPageSelected. Push
 * registration goes through a Handler message that is resent after 20 seconds whenever the result
 * code is not 0, and onDestroy undoes the float window, EventBus and presenter setup.
 */
package com.evrinix.ccser.view.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.baidu.location.BDLocation;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MyPagerAdapter;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.MediaMemberLabelTolabelByMidBean;
import com.evrinix.ccser.bean.other.FloatClickBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.bean.other.SwipBean;
import com.evrinix.ccser.bean.other.TabEntity;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.main.MainContract;
import com.evrinix.ccser.view.fabu.FaBuActivity;
import com.evrinix.ccser.view.presenter.main.MainPresenter;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab2.Tab2MapFragment;
import com.evrinix.ccser.view.tab3.Tab3Fragment;
import com.evrinix.ccser.view.tab4.Tab4Fragment;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.ziliao.WanShanActivity;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.NoScrollViewPager;
import com.evrinix.ccser.viewutil.floatview.permission.FloatWindowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMainActivity implements MainContract.View {

    @BindView(R.id.menu_bottom)
    RelativeLayout menu_bottom;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.tl_tab)
    CommonTabLayout tl_tab;
    @BindView(R.id.ib_fabu)
    ImageButton ib_fabu;
    private long exitTime = 0;
    /**
     * The title and icon arrays are parallel and indexed by tab position 0 to 4. Index 2 has an
     * empty title and icon id 0 because that slot acts as a button, not a page.
     */
    private String[] mTitles = {"首页", "预警", "", "媒体主", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.footer_icon1, R.drawable.footer_icon3,
            0, R.drawable.footer_icon5, R.drawable.footer_icon7};
    private int[] mIconSelectIds = {
            R.drawable.footer_icon2, R.drawable.footer_icon4,
            0, R.drawable.footer_icon6, R.drawable.footer_icon8};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the last real page shown. Because it is static, it is shared by every instance and
     * kept while the process lives. It is used to restore the tab highlight when a tap does not
     * switch pages.
     */
    public static int cur_position = 0;
    public static SelectAddressBean mSelectAddressBean;
    public static BDLocation curlocation;
    @Inject
    MainPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        for (int i = 0; i < mTitles.length; i++) {
            // Each TabEntity takes the title, the selected icon and the unselected icon at the
            // same index.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tl_tab.setTabData(mTabEntities);
        mFragments.add(Tab1Fragment.getInstance());
        mFragments.add(Tab2MapFragment.getInstance());
        // A bare Fragment fills the middle slot so that pager indices match tab indices; without
        // it, tabs 3 and 4 would show the wrong pages.
        mFragments.add(new Fragment());
        mFragments.add(Tab3Fragment.getInstance());
        mFragments.add(Tab4Fragment.getInstance());
    }

    @Override
    public void configViews() {
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewpager.setAdapter(fragmentAdapter);
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mPresenter.cancel();
                // Tab 2 never changes the page. It starts the publish screen when logged in, or
                // login otherwise, then moves the highlight back to cur_position so the empty slot
                // does not stay selected.
                if (position == 2) {
                    if (ShareManeger.getInstance().isLogin()) {
                        startActivity(new Intent(getApplicationContext(), FaBuActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                    tl_tab.setCurrentTab(cur_position);
                } else if (position == 4) {
                    // The tab-4 event is posted before the login check, so subscribers see it even
                    // when the login screen opens instead.
                    EventBus.getDefault().post(new TabSelectBean(position));
                    if (ShareManeger.getInstance().isLogin()) {
                        viewpager.setCurrentItem(position);
                        cur_position = position;
                        // The profile is checked only when the stored completion flag is missing
                        // or false. WanShanActivity opens if the member has no labels or a phone
                        // value of 0. Any exception while reading the stored login, such as a null
                        // data object, is printed and ignored.
                        if (!ShareManeger.getInstance().HasWanShan() || !ShareManeger.getInstance().getWanShan()) {
                            try {
                                LoginBean.DataBean.MemberBean memberBean = ShareManeger.getInstance()
                                        .getLogin().getData().getMember();
                                if (memberBean.getLabels() == null || memberBean.getLabels().size() == 0
                                || memberBean.getPhone()==0) {
                                    startActivity(new Intent(getApplicationContext(), WanShanActivity.class));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without a login the page stays put and the highlight returns to the
                        // previous tab.
                        tl_tab.setCurrentTab(cur_position);
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    }
                } else {
                    EventBus.getDefault().post(new TabSelectBean(position));
                    viewpager.setCurrentItem(position);
                    cur_position = position;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar highlight on the page whenever the page changes in code, for
                // example from getDelLogin.
                tl_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With five pages, a limit of 4 keeps every other page alive, so switching tabs does not
        // destroy and rebuild fragments.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setCurrentItem(0);
        mPresenter.attachView(this);
        try {
            if (ShareManeger.getInstance().isLogin()) {
                // The list is [alias, tag]: the member id and tag "1" when logged in, or an empty
                // alias and tag "0" otherwise. It is stored in the field so the push callback can
                // resend it.
                mStrs = new ArrayList<>();
                mStrs.add(ShareManeger.getInstance().getLogin().getData().getMember().getMid() + "");
                mStrs.add("1");
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs));
            }else {
                mStrs = new ArrayList<>();
                mStrs.add("");
                mStrs.add("0");
                mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The float window is dismissed in onDestroy.
        FloatWindowManager.getInstance().applyOrShowFloatWindow(this);
        try {
            if (ShareManeger.getInstance().isLogin()) {
                // A member status other than 1 sends the user to phone binding. Otherwise, if no
                // label flag is stored, the presenter fetches labels and the answer comes back
                // through showMediaMemberLabelTolabelByMid.
                if (ShareManeger.getInstance().getLogin().getData().getMember().getMemberStatus() != 1) {
                    startActivity(new Intent(getApplicationContext(), BangPhoneActivity.class));
                } else {
                    boolean HasUserLabel = ShareManeger.getInstance().HasUserLabel();
                    if (!HasUserLabel) {
                        mPresenter.getMediaMemberLabelTolabelByMid();
                    }
                }
            }
        }catch (Exception e){
            // If reading the stored login throws, the stored login is deleted.
            ShareManeger.getInstance().delLogin();
            e.printStackTrace();
        }

        // Registration comes last, so the subscriber methods below run only after the views and
        // presenter are set up. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    static void showTestToast(){
        ToastUtils.showSingleToast("\uD83D\uDE04测试，测试，快测试\uD83D\uDE04");
    }

    @OnClick(R.id.ib_fabu)
    void ib_fabuClick(View v) {
        // The same login gate as tapping tab 2.
        if (ShareManeger.getInstance().isLogin()) {
            startActivity(new Intent(getApplicationContext(), FaBuActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen while on tab 4 posts the tab-4 event again so its subscribers
        // can refresh.
        if (cur_position == 4) {
            EventBus.getDefault().post(new TabSelectBean(4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(FloatClickBean mFloatClickBean) {
        if (mFloatClickBean.getType() == 0) {
            DangActivity.startActivity(getApplicationContext(),2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LoginBean.DataBean mDataBean) {
        // A login event replaces the anonymous alias with the member id and tag "1", then applies
        // the same status check as configViews.
        mStrs = new ArrayList<>();
        mStrs.add(mDataBean.getMember().getMid() + "");
        mStrs.add("1");
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs));
        if (mDataBean.getMember().getMemberStatus() != 1) {
            startActivity(new Intent(getApplicationContext(), BangPhoneActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDelLogin(RefressBean mRefressBean) {
        // Type 16 sends the pager back to the first page, and onPageSelected moves the tab
        // highlight with it.
        if (mRefressBean.getType() == 16) {
            viewpager.setCurrentItem(0);
            cur_position = 0;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Back must be pressed twice within 2000 ms to finish. For example, a press at t=10000
            // shows the prompt and stores 10000, and a press at t=11500 gives 1500, which is not
            // above 2000, so the activity finishes. The first press always prompts because
            // exitTime starts at 0. Back presses are consumed, and every other key returns false.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showSingleToast("再按一次返回键退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void showMediaMemberLabelTolabelByMid(MediaMemberLabelTolabelByMidBean data) {
        // An empty label list from the presenter means the member has no labels yet, so
        // LabelsActivity opens.
        if (data.getData().size() == 0) {
            startActivity(new Intent(getApplicationContext(), LabelsActivity.class));
        }
    }

    @Override
    public void showMemberRealNameVoByMid(boolean data) {
        if (!data){
            startActivity(new Intent(getApplicationContext(), WanShanActivity.class));
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwip(SwipBean mSwipBean) {
        boolean flag = mSwipBean.isFlag();
        // A true flag hides the bottom menu and a false flag shows it.
        if (flag) {
            gone(menu_bottom);
        } else {
            visible(menu_bottom);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatWindowManager.getInstance().dismissWindow();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The latest [alias, tag] list. It is replaced on each registration and reused by the retry in
     * mAliasCallback.
     */
    private List<String> mStrs;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // This local variable shadows the field and reads the list carried by the
                    // message. The set always holds exactly one tag.
                    List<String> mStrs = (List<String>) msg.obj;
                    String alias = mStrs.get(0);
                    Set<String> tags = new HashSet<String>();
                    tags.add(mStrs.get(1));
                    JPushInterface.setAliasAndTags(MainActivity.this, alias, tags, mAliasCallback);
                    break;
                default:
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set tags) {
            // Code 0 means the alias and tags were set. Code 6002 and every other code resend the
            // current mStrs after 1000 * 20 = 20000 ms, and this repeats until a result comes back
            // 0.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs), 1000 * 20);
                    break;
                default:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, mStrs), 1000 * 20);
                    break;
            }
        }
    };
}
