/*
 * Shows the groups returned by GroupPresenter as a vertical list whose first row is a fixed "新建分组"
 * entry. Each onResume asks the presenter for groups, and the presenter replies through
 * showMediaMemberGroupByMid, which rebuilds mList with the placeholder at index 0 followed by the
 * data. Tapping row 0 opens AddFenZuActivity, and tapping any later row opens GroupDetailActivity
 * with that group's id, name and status. The presenter is attached in configViews and detached in
 * onDestroy.
 */
package com.evrinix.ccser.view.tab1.group;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1GroupAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.group.GroupContract;
import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分组编辑 Activity
 */
public class GroupActivity extends BaseActivity implements GroupContract.View {


    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Inject
    GroupPresenter mPresenter;

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter reads this same list object, so the list is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<GetMediaMemberGroupByMidBean.DataBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_fenzu_edit;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        initList();
        // The adapter must exist before the presenter can call back, because
        // showMediaMemberGroupByMid writes through mAdapter.
        mPresenter.attachView(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1GroupAdapter(R.layout.adapter_tab1_group, mList);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap acts only when isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                // Index 0 is always the placeholder, so groups start at index 1. For example, with
                // two groups, position 2 opens the second group.
                if (position == 0) {
                    startActivity(new Intent(getApplicationContext(),AddFenZuActivity.class));
                } else {
                    // The group id is passed as a String by concatenating it with an empty string.
                    GroupDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId(), mList.get(position).getName(), mList.get(position).getStatusX());
                }
            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showMediaMemberGroupByMid(List<GetMediaMemberGroupByMidBean.DataBean> data) {
        // The placeholder is added again on every refresh, so index 0 stays the new-group row.
        // With null or empty data, only the placeholder is shown.
        mList.clear();
        mList.add(new GetMediaMemberGroupByMidBean.DataBean("新建分组"));
        mAdapter.notifyDataSetChanged();
        if (data == null || data.size() == 0) {     //数据为空
        } else {
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showgetMediaInfoTotal(GetMediaInfoTotalBean.DataBean data) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    /**
     * 页面重置时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes groups added or changed in screens opened from here
        // appear on return.
        mPresenter.getMediaMemberGroupByMid();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips detaching when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
