/*
 * Shows system messages as a paged list with pull-to-refresh and load-more, asking the injected
 * presenter for 10 items per page. configViews attaches this view to the presenter, builds the
 * list and schedules the first load after 500 ms. The presenter answers through showSystemInfo or
 * showError. Those two share the page counter with the refresh and load-more listeners: refresh
 * resets it to 1, and each successful response advances it. onDestroy detaches the presenter.
 */
package com.evrinix.ccser.view.tab1.msg;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SystemMsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetSystemInfoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgSystemContract;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemPresenter;
import com.evrinix.ccser.view.tab4.FamilyActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgSystemActivity extends BaseActivity implements MsgSystemContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Inject
    MsgSystemPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    private List<GetSystemInfoBean.DataBean.SystemInfosBean> mList = new ArrayList<>();
    /**
     * Next page number to request; it stays 0 until the first load sets it to 1, and after page 1
     * arrives it becomes 2.
     */
    private int page;
    /**
     * Total page count from the latest response. With 3 pages, page becomes 4 after page 3
     * arrives, so load-more ends.
     */
    private int page_total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_system;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // configViews dereferences mPresenter, so this injection must have run before it.
        DaggerTab1Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // Attached before any request so results have a view to be delivered to.
        mPresenter.attachView(this);

        initList();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new SystemMsgAdapter(R.layout.adapter_tab1_msg_system, mList);
        rv_recycler.setAdapter(mAdapter);
        // Acts only when ClickUtils.isFastClick returns true. Type 1 opens the detail screen with
        // infoId passed as a string, type 4 opens FamilyActivity, and any other type does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                if (mList.get(position).getType() == 1) {
                    MsgSystemDetailActivity.startActivity(getApplicationContext(), mList.get(position).getInfoId() + "");
                } else if (mList.get(position).getType() == 4) {
                    startActivity(new Intent(getApplicationContext(), FamilyActivity.class));
                }
            }
        });


        // Resetting page to 1 makes showSystemInfo replace the list instead of appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSystemInfo(page, 10);
        }, 500));

        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Once page has passed the last page, the footer is told there is no more data;
            // otherwise the current page is fetched and then appended.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getSystemInfo(page, 10);
            }
        }, 500));

        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSystemInfo(page, 10);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        this.finish();
    }

    @Override
    public void showSystemInfo(GetSystemInfoBean.DataBean data) {
        page_total = data.getTotalPages();
        // On the first page the list is rebuilt and the refresh spinner stops; on later pages the
        // items are appended and the load-more footer is completed.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getSystemInfos());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getSystemInfos());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // page advances only on success, so a failed request retries the same page.
        page++;
    }

    @Override
    public void showError(String msg) {
        // A failed first page stops the spinner and empties the list; a failure on a later page
        // only marks the load-more as failed.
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
