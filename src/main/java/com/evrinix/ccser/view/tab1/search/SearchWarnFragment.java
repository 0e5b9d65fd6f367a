/*
 * Shows paged warning search results in a pull-to-refresh list and opens a detail screen for a
 * tapped row. A SearchTabSelectBean on EventBus with position 4 stores the search text and loads
 * page 1. Refresh and load-more then fetch pages of 10 through mPresenter, whose replies arrive in
 * showgetSearchWarning or showError. configViews must attach the presenter before any request, and
 * onDestroy unregisters from EventBus and detaches the presenter.
 */
package com.evrinix.ccser.view.tab1.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1SeacherWarnAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetSearchWarningBean;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchWarnContract;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchWarnPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 搜索预警
public class SearchWarnFragment extends BaseFragment implements Tab1SearchWarnContract.View {

    @Inject
    Tab1SearchWarnPresenter mPresenter;
    private BaseQuickAdapter mAdapter;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private List<GetSearchWarningBean.DataBean.WarningBean> mList = new ArrayList<>();
    /**
     * page is the next page to fetch and page_total comes from the latest reply; both start at 0.
     */
    private int page, page_total;
    private String search;

    @Override
    public int getLayoutResId() {
        // This is the same layout resource SearchUserFragment uses; it must contain swipeLayout
        // and rv_recycler for the bindings below.
        return R.layout.fragment_tab1_search_user;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        initList();
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1SeacherWarnAdapter(R.layout.adapter_tab2_yujing_loss, mList);
        rv_recycler.setAdapter(mAdapter);
        // Row taps are caught by a touch listener on the RecyclerView. A row whose getStatusX is 4
        // opens LossSuccessDetailActivity, and any other value opens LossDetailActivity; both
        // receive the row's id and name.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    if (mList.get(position).getStatusX() == 4) {
                        LossSuccessDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId(), mList.get(position).getName());
                    } else {
                        LossDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId(), mList.get(position).getName());
                    }
                }
            }
        });
        // After 500 ms the search restarts from page 1 with the stored text, so the reply replaces
        // the list rather than appending to it.
        swipeLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getSearchWarning(page, 10, search);
            }, 500);
        });
        // Example: if a reply reports 2 total pages, successful loads of pages 1 and 2 leave page
        // at 3, so the next load-more sees 3 > 2 and calls loadMoreEnd.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getSearchWarning(page, 10, search);
            }
        }, 500));
    }

    @Override
    public void showgetSearchWarning(GetSearchWarningBean.DataBean data) {
        page_total = data.getTotalPages();
        // The first page replaces the rows and stops the spinner, while later pages append and
        // close the footer. page++ runs after either branch, so only successful replies move
        // paging forward.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getWarning());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getWarning());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showError(String msg) {
        // If page 1 fails, the list is emptied and the spinner stopped. A later failed page keeps
        // its rows and shows the load-more failure, to be retried with the same page number.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(SearchTabSelectBean mSearchTabSelectBean) {
        // Only position 4 starts a search here; the stored text is then reused by refresh and
        // load-more.
        if (mSearchTabSelectBean.getPosition() == 4) {
            search = mSearchTabSelectBean.getName();
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchWarning(page, 10, search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus holds a reference to each registered subscriber, so the registration made in
        // configViews must end here or getDel would still run on the destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
