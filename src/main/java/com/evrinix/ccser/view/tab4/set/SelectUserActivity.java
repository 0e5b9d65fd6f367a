/*
 * Lets the user pick a person from two tabs, "我关注的" and "我的粉丝", each shown as a UsersFragment in a
 * ViewPager kept in step with a CommonTabLayout. The adapters, lists and chosen user are public
 * static fields, so they belong to the class rather than to one screen instance. Tapping the
 * search field opens SearchUserActivity with the same type and closes this screen. The confirm
 * button refuses to continue until a user is chosen. It then posts the user on EventBus or opens
 * PingBiActivity, depending on type.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.bean.other.SelectUserBean;
import com.evrinix.ccser.bean.other.TabEntity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户-关注-我关注的
 */
public class SelectUserActivity extends BaseMainActivity {

    @BindView(R.id.tl_tab)
    CommonTabLayout tl_tab;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles are read by tab position in getPageTitle, so their order must match mFragments.
     */
    private String[] mTitles = {"我关注的", "我的粉丝"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //传递类
    public static final String INTENT_SELECTUSER_TYPE = "SelectUsertype";

    /**
     * This is read from the intent with a default of 1. It is passed on to SearchUserActivity and
     * also chooses the confirm action.
     */
    private int type;
    //适配器
    public static BaseQuickAdapter mAdapter1;
    //适配器
    public static BaseQuickAdapter mAdapter2;
    /**
     * Being static, this value keeps its state across instances of the screen unless something
     * else resets it.
     */
    public static SelectUserBean mSelectUserBean = null;
    public static List<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean> mList1 = new ArrayList<>();
    public static List<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean> mList2 = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SelectUserActivity.class).putExtra(INTENT_SELECTUSER_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_selectuser;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        //获取关注类型
        type = getIntent().getIntExtra(INTENT_SELECTUSER_TYPE, 1);

        // Tabs are added in the same order as the fragments, so tab i always matches page i.
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));

        // Each page is a UsersFragment built with 1 or 2, in tab order.
        mFragments.add(UsersFragment.getInstance(1));
        mFragments.add(UsersFragment.getInstance(2));
    }

    @Override
    public void configViews() {
        et_search.setHint("请输入手机号");
        // The field cannot take focus, so tapping it runs et_searchClick instead of opening text
        // input.
        et_search.setFocusable(false);

        tl_2();
    }

    /**
     * tl_2 links the tabs and the pager in both directions. A tab selection moves the pager, and a
     * page swipe updates the selected tab.
     */
    private void tl_2() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        tl_tab.setTabData(mTabEntities);
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tl_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The screen always starts on the first tab.
        viewPager.setCurrentItem(0);
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    /**
     * 搜索
     *
     * @param view
     */
    @OnClick(R.id.et_search)
    void et_searchClick(View view) {
        if (ClickUtils.isFastClick()) {
            // The same type is passed along, so the search screen performs the same confirm
            // action, and this screen closes behind it.
            SearchUserActivity.startActivity(getApplicationContext(), type);
            finish();
        }
    }

    /**
     * 发送
     *
     * @param view
     */
    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        if (ClickUtils.isFastClick()) {
            // With no user chosen, a toast is shown and the screen stays open.
            if (mSelectUserBean == null) {
                ToastUtils.showSingleToast("请选择用户");
            } else {
                // Types 1 and 3 post the chosen user and close the screen, and type 2 opens
                // PingBiActivity with the user's id. Any other type does nothing.
                if (type == 1) {
                    EventBus.getDefault().post(mSelectUserBean);
                    finish();
                } else if (type == 2) {
                    PingBiActivity.startActivity(getApplicationContext(), mSelectUserBean.getId());
                    finish();
                } else if (type == 3) {
                    EventBus.getDefault().post(mSelectUserBean);
                    finish();
                }
            }
        }
    }

    /**
     * This adapter serves pages from mFragments and titles from mTitles, and both lists hold two
     * entries in the same order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
