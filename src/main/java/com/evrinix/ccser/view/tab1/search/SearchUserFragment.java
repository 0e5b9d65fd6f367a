/*
 * Shows paged member search results in a pull-to-refresh list and lets the user open a member's
 * page or follow them. A SearchTabSelectBean posted on EventBus with position 1 stores the search
 * text and loads page 1. Pull-to-refresh and the adapter's load-more hook then request pages of 10
 * through mPresenter, which answers through showSearchMember, showaddMediaMemberFollow_user or
 * showError. configViews must attach both presenters before any request is sent, and onDestroy
 * undoes the EventBus registration and both attachments.
 */
package com.evrinix.ccser.view.tab1.search;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1SearchUserAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetSearchMemberBean;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchUserContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchUserPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 搜索用户
public class SearchUserFragment extends BaseFragment implements Tab1SearchUserContract.View {

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    Tab1SearchUserPresenter mPresenter;
    private BaseQuickAdapter mAdapter;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private List<GetSearchMemberBean.DataBean.MembersBean> mList = new ArrayList<>();
    /**
     * page is the next page to request and page_total is the page count from the latest reply;
     * both start at 0.
     */
    private int page, page_total;
    /**
     * Holds the text from the latest matching event; refresh and load-more reuse it for every
     * later request.
     */
    private String search;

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
        mTokenPresenter.attachView(this);
        mPresenter.attachView(this);
        initList();
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1SearchUserAdapter(R.layout.adapter_search_user, mList);
        rv_recycler.setAdapter(mAdapter);
        // Child clicks act only when ClickUtils.isFastClick returns true. A head tap opens the
        // member's page by mid. A follow tap sends a request only when the row's followStatus is
        // 2, and it passes the row position so the reply can update that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:   // 头像
                        ZhuYeActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
                        break;
                    case R.id.ib_guanzhu:  // 关注
                        if (mList.get(position).getFollowStatus() == 2) {
                            mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getMid()));
                        }
                        break;
                }
            }
        });
        // After 500 ms the search restarts at page 1 with the stored text, so the page == 1 branch
        // in showSearchMember replaces the list instead of appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchMember(page, 10, search);
        }, 500));
        // Example: with page_total 3, successful loads of pages 1, 2 and 3 leave page at 4, so the
        // next load-more sees 4 > 3 and ends paging without sending a request.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getSearchMember(page, 10, search);
            }
        }, 500));
    }

    @Override
    public void showSearchMember(GetSearchMemberBean.DataBean data) {
        // Every reply, whether success or error, also asks mTokenPresenter for a token.
        mTokenPresenter.getToken();
        page_total = data.getTotalPages();
        // Page 1 replaces the rows and stops the refresh spinner, while later pages append and
        // close the load-more footer. page advances only here, so a failed page is requested again
        // on the next load-more.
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
        page++;
    }

    @Override
    public void showaddMediaMemberFollow_user(int position) {
        // The row is marked with followStatus 1 locally, which also stops another follow request
        // for it; FenZuActivity then opens for the same member.
        mList.get(position).setFollowStatus(1);
        mAdapter.notifyDataSetChanged();
        FenZuActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        // A failed first page empties the list, so rows from an earlier search do not stay on
        // screen. A failed later page only marks load-more as failed and leaves page unchanged.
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
        if (mSearchTabSelectBean.getPosition() == 1) {
            search = mSearchTabSelectBean.getName();
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchMember(page, 10, search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus keeps a reference to each registered subscriber and would keep calling getDel
        // on the destroyed fragment, so it must be unregistered here. Presenters are detached only
        // if they were injected.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
