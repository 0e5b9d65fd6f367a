/*
 * Shows a paged list of FAQ entries with pull-to-refresh and load-more. configViews attaches the
 * presenter, then initList wires the RecyclerView, the swipe listener and the adapter's load-more
 * listener, and schedules the first fetch of page 1. Results come back through showFaq, which
 * replaces the list on page 1 and appends on later pages, and through showError, which closes
 * whichever loading indicator is active. The page field is shared state: each request reads it,
 * and each successful response advances it by one.
 */
package com.evrinix.ccser.view.tab4.set;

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
import com.evrinix.ccser.adapter.WenTiAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetFaqBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.set.WenTiContract;
import com.evrinix.ccser.view.presenter.tab4.set.WenTiPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WenTiActivity extends BaseActivity implements WenTiContract.View {
    @Inject
    WenTiPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//下拉刷新控件
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Next page to request. Refresh and the initial load reset it to 1, and showFaq increments it
     * after every success, so it holds 2 once page 1 has arrived.
     */
    private int page;//页码
    /**
     * Page count from the latest response. With 3 pages, page becomes 4 after page 3 loads, so the
     * next load-more ends the list instead of fetching.
     */
    private int page_total;//总页数
    /**
     * Backing list handed to the adapter; showFaq clears or appends to it in place.
     */
    private List<GetFaqBean.DataBean.FaqsBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_about_wenti;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // Attached before initList, so the presenter already has this view when the delayed first
        // request returns.
        mPresenter.attachView(this);
        initList();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new WenTiAdapter(R.layout.adapter_tab4_about_wenti, mList);
        rv_recycler.setAdapter(mAdapter);
        // Refresh waits 500 ms, shows the spinner and restarts from page 1 with 10 items per page.
        swipeLayout.setOnRefreshListener(() -> {//刷新
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getFaq(page, 10);
            }, 500);
        });
        mAdapter.setOnLoadMoreListener(() -> {//加载更多
            rv_recycler.postDelayed(() -> {
                // Checked when the delayed callback runs, using page and page_total as showFaq
                // last left them.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();//已全部加载
                } else {
                    mPresenter.getFaq(page, 10);
                }
            }, 500);
        });
        // Initial load follows the same path as a refresh, so its result also lands in the page ==
        // 1 branch of showFaq.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getFaq(page, 10);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @Override
    public void showFaq(GetFaqBean.DataBean bean) {
        page_total = bean.getTotalPages();
        // page still equals the page just requested, because the increment happens only at the end
        // of this method.
        if (page == 1) {
            mList.clear();
            mList.addAll(bean.getFaqs());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);//关闭刷新
        } else {
            mList.addAll(bean.getFaqs());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();//关闭加载更多
        }
        page++;
    }

    @Override
    public void showError(String error) {
        // page was not advanced, so page == 1 means a refresh or the initial load failed, and a
        // retry asks for the same page.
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

}
