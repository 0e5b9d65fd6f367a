/*
 * Shows member search results as a paged list with pull-to-refresh. A SearchTabSelectBean event
 * with position 3 stores the query and requests page 1. The presenter answers through
 * showSearchMemberFollow or showError, which replace the list on page 1 and otherwise append to
 * it. Swipe refresh and load-more reuse the stored query after a 500 ms delay, and load-more stops
 * once page passes the reported total. Tapping an item's head image opens ZhuYeActivity for that
 * member.
 */
package com.evrinix.ccser.view.tab1.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1SearchGuanAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetSearchMemberFollowBean;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchGuanContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchGuanPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGuanFragment extends BaseFragment implements Tab1SearchGuanContract.View {
    @Inject
    Tab1SearchGuanPresenter mPresenter;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built on this same list, and the click handler reads each member's mid by
     * position from it, so it must match what the adapter shows.
     */
    private List<GetSearchMemberFollowBean.DataBean.MembersBean> mList = new ArrayList<>();
    /**
     * Next page to request: it is reset to 1 on refresh or on a new search, and it is incremented
     * after each successful result, so it becomes 2 once page 1 arrives.
     */
    private int page;
    private String search;    //输入框搜索的值
    /**
     * Total page count from the last response; it is 0 until the first response arrives.
     */
    private int page_total;

    @Override
    public int getLayoutResId() {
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
        // The presenter is attached before EventBus registration because getDel calls it as soon
        // as a search event is delivered.
        mPresenter.attachView(this);
        initList();
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1SearchGuanAdapter(R.layout.adapter_search_guan, mList);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.iv_head:
                            //进入主页
                            ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");

                            break;

                    }

                }

            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onRefresh runs on the UI thread, so this Handler posts to the main looper and
                // the request goes out after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeLayout.setRefreshing(true);
                        page = 1;
                        // search stays null until a matching tab event arrives, and it is passed
                        // on as it is.
                        mPresenter.getSearchMemberFollow(page, 10, search);
                    }
                }, 500);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                rv_recycler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // For example, with page_total 3, page is 4 after three successful pages,
                        // so loadMoreEnd is called instead of making a fourth request.
                        if (page > page_total) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mPresenter.getSearchMemberFollow(page, 10, search);
                        }
                    }
                }, 500);

            }
        });
    }

    @Override
    public void showSearchMemberFollow(GetSearchMemberFollowBean.DataBean data) {
        page_total = data.getTotalPages();
        // page still holds the number of the page just requested, because it is only incremented
        // at the end of this method.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMembers());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMembers());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // page advances only on success, so after a failed load-more the next attempt asks for the
        // same page again.
        page++;
    }

    @Override
    public void showError(String msg) {
        // If the first page fails, the list is emptied. Failures on later pages keep the items
        // already loaded and mark load-more as failed.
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
        // Only tab position 3 is handled by this fragment; events for other positions are ignored.
        if (mSearchTabSelectBean.getPosition() == 3) {
            search = mSearchTabSelectBean.getName();
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchMemberFollow(page, 10, search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in configViews, so no search events reach
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }
}
