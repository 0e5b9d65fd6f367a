/*
 * Shows a media account's invitation screen: a horizontal strip of member cards loaded through
 * YaoQingPresenter, above a two-page pager of YaoUserFragment lists switched by a tab bar. The
 * media id arrives as an intent extra and is read in initDatas. The strip request, each invite
 * call and both pages then share it. Presenter results come back through the YaoQingContract.View
 * callbacks, which rewrite mJyList and refresh mJyAdapter, so the adapter has to exist before any
 * result arrives. The tab bar and the pager each listen to the other to keep the selected index in
 * step.
 */
package com.evrinix.ccser.view.media;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MediaJingYingAdapter;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.bean.GetMediaMemberLabelByLidBean;
import com.evrinix.ccser.bean.other.TabEntity;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.media.YaoQingContract;
import com.evrinix.ccser.view.presenter.media.YaoQingPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 自媒体邀请管理
 */
public class MediaYaoQingActivity extends BaseMainActivity implements YaoQingContract.View {

    @Inject
    YaoQingPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.tl_tab)
    CommonTabLayout tl_tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Backing list owned by this activity and handed to MediaJingYingAdapter, so it is cleared and
     * refilled in place rather than replaced; click handlers index it by adapter position.
     */
    private List<GetMediaMemberLabelByLidBean.DataBean> mJyList = new ArrayList<>();
    private BaseQuickAdapter mJyAdapter;

    /**
     * mTitles, mTabEntities and mFragments are index-aligned: entry 0 of each is the first tab and
     * page, entry 1 the second. The pager adapter reads titles by position and counts pages from
     * mFragments, so all three must keep the same length.
     */
    private String[] mTitles = {"我关注的", "我的粉丝"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    public static final String INTENT_MEDIA_ID = "mediaid";
    private String mediaid;

    public static void startActivity(Context mContext, String mediaid) {
        Intent mIntent = new Intent(mContext, MediaYaoQingActivity.class).putExtra(INTENT_MEDIA_ID, mediaid);
        // NEW_TASK lets callers start this screen from a non-Activity context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_yaoqing;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMediaComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        mediaid = getIntent().getStringExtra(INTENT_MEDIA_ID);
        mTabEntities.add(new TabEntity(mTitles[0], 0, 0));
        mTabEntities.add(new TabEntity(mTitles[1], 0, 0));
        // Both pages get the same media id; the first argument, 1 or 2, follows tab order.
        mFragments.add(YaoUserFragment.getInstance(1,mediaid));
        mFragments.add(YaoUserFragment.getInstance(2,mediaid));
    }

    @Override
    public void configViews() {
        // Attaching comes first so the view callbacks have a target, and initList runs before the
        // request because showgetMediaMemberLabelByLid calls notifyDataSetChanged on mJyAdapter.
        mPresenter.attachView(this);

        initList();
        mPresenter.getMediaMemberLabelByLid(mediaid);
        tl_2();

    }

    private void tl_2() {
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl_tab.setTabData(mTabEntities);
        // Tab clicks move the pager and page swipes move the tab bar; reselecting a tab and
        // mid-scroll events do nothing.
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
        viewPager.setCurrentItem(0);
    }

    /**
     * 初始化无分页的数据列表
     */
    private void initList() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_all.setLayoutManager(mLinearLayoutManager);
        mJyAdapter = new MediaJingYingAdapter(R.layout.adapter_media_jingying, mJyList);
        rv_all.setAdapter(mJyAdapter);

        // Child clicks are routed by the clicked view's id: the avatar opens that member's home
        // page, the status text sends an invite, and other children are ignored.
        mJyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_head:
                    ZhuYeActivity.startActivity(getApplicationContext(), "" + mJyList.get(position).getMid());
                    break;
                case R.id.tv_status://发送邀请
                    if (mJyList.get(position).getInviteStatus() == 1) {//1：已邀请
                        ToastUtils.showSingleToast("已邀请，无需重复操作");
                    } else {
                        // For example, tapping row 2 while its status is not 1 sends type 1,
                        // position 2, this media id and that member's mid as a string;
                        // showaddMediaInviteAnswer uses a position to mark the invited row.
                        mPresenter.addMediaInviteAnswer( 1,position,mediaid, mJyList.get(position).getMid() + "");
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.ib_back})
    void ib_backClick(View v) {//返回键
        finish();
    }

    @Override
    public void complete() {
    }

    @Override
    public void showgetMediaMemberLabelByLid(List<GetMediaMemberLabelByLidBean.DataBean> data) {
        // Replaces the whole strip in place; an empty result leaves the strip empty.
        mJyList.clear();
        mJyList.addAll(data);
        mJyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showaddMediaInviteAnswer(int type,int position) {
        ToastUtils.showSingleToast("邀请成功");
        // Setting the local row to status 1 makes a later tap on it show the already-invited toast
        // instead of sending again, without reloading the strip.
        mJyList.get(position).setInviteStatus(1);
        mJyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never set the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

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
