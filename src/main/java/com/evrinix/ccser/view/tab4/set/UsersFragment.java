/*
 * Shows one of two paged member lists in a swipe-refresh RecyclerView and records the one tapped
 * member as the selection in static fields of SelectUserActivity. type picks which presenter
 * request and which shared list and adapter pair are used. configViews attaches the presenter and
 * builds the list, then a page-1 request is posted after 500 ms. Results come back through
 * showMediaMemberFollowByMid or MediaMemberFollowFsByMid, which replace the list on page 1 or
 * append otherwise, then advance page; showError stops the refresh spinner or marks load-more
 * failed. A tap checks that row and unchecks every other row in both lists.
 */
package com.evrinix.ccser.view.tab4.set;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SelectUser1Adapter;
import com.evrinix.ccser.adapter.SelectUser2Adapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.bean.other.SelectUserBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.set.SelectUserContract;
import com.evrinix.ccser.view.presenter.tab4.set.SelectUserPresenter;

import javax.inject.Inject;

public class UsersFragment extends BaseFragment implements SelectUserContract.View {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    SelectUserPresenter mPresenter;

    /**
     * Next page to request: it is reset to 1 on refresh and raised by each successful result, so
     * after page 1 of 3 loads it is 2, and load-more asks for page 2.
     */
    private int page;
    /**
     * Total page count from the latest result, 0 until the first result arrives; once page passes
     * it (e.g. 4 > 3), load-more ends.
     */
    private int page_total;
    private int type; // 1 uses mList1/mAdapter1, otherwise mList2/mAdapter2

    /**
     * Sets type on the new instance and in its arguments, so fragments built through this method
     * show the first list when pos is 1, also after the system recreates them.
     */
    public static UsersFragment getInstance(int pos) {
        UsersFragment mUsersFragment = new UsersFragment();
        mUsersFragment.type = pos;
        Bundle args = new Bundle();
        args.putInt("type", pos);
        mUsersFragment.setArguments(args);
        return mUsersFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab4_set_users;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // The presenter must be attached before initList posts the first request, because results
        // come back through this view.
        mPresenter.attachView(this);
        initList();
    }

    private void initList() {
        // The argument takes priority over the field, so a recreated fragment whose field is back
        // at 0 still gets its type; the field is only the fallback when the key is absent.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        if (type == 1) {
            rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // The adapter goes into a static field of SelectUserActivity and wraps the shared
            // mList1, so the result callbacks below and the other list's click handler reach it
            // there.
            SelectUserActivity.mAdapter1 = new SelectUser1Adapter(R.layout.adapter_tab4_set_user, SelectUserActivity.mList1);
            rv_recycler.setAdapter(SelectUserActivity.mAdapter1);
            SelectUserActivity.mAdapter1.setOnItemClickListener((adapter, view, position) -> {
                // i counts rows to match position: tapping position 2 checks only the third bean
                // and builds a new mSelectUserBean from its follow mid, icons and nickname; all
                // other beans are unchecked.
                int i = 0;
                for (MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean bean : SelectUserActivity.mList1) {
                    if (position == i) {
                        bean.setCheck(true);
                        SelectUserActivity.mSelectUserBean = new SelectUserBean();
                        SelectUserActivity.mSelectUserBean.setId(bean.getFollowMid() + "");
                        SelectUserActivity.mSelectUserBean.setIcons(bean.getIcons());
                        SelectUserActivity.mSelectUserBean.setNickName(bean.getNickName());
                    } else {
                        bean.setCheck(false);
                    }
                    SelectUserActivity.mAdapter1.notifyDataSetChanged();
                    i++;
                }

                // Unchecking every row of the other list keeps a single checked row across both
                // lists, matching the single mSelectUserBean.
                for (GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean bean : SelectUserActivity.mList2) {
                    bean.setCheck(false);
                    SelectUserActivity.mAdapter2.notifyDataSetChanged();
                }
            });
            // Pull-to-refresh resets page to 1 and, after 500 ms, requests 20 rows, so the result
            // replaces mList1 instead of appending.
            swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaMemberFollowByMid(page, 20);
            }, 500));
            // Load-more requests the current page, which the previous result already advanced;
            // past page_total the adapter is told there is no more data.
            SelectUserActivity.mAdapter1.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
                if (page > page_total) {
                    SelectUserActivity.mAdapter1.loadMoreEnd();
                } else {
                    mPresenter.getMediaMemberFollowByMid(page, 20);
                }
            }, 500));
            // The first load is the same page-1 request as a refresh, run 500 ms after setup.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaMemberFollowByMid(page, 20);
            }, 500);
        } else {
            rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // Mirror of the type-1 branch for any other type, using mList2, mAdapter2 and the
            // second presenter request.
            SelectUserActivity.mAdapter2 = new SelectUser2Adapter(R.layout.adapter_tab4_set_user, SelectUserActivity.mList2);
            rv_recycler.setAdapter(SelectUserActivity.mAdapter2);
            SelectUserActivity.mAdapter2.setOnItemClickListener((adapter, view, position) -> {
                int i = 0;
                for (GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean bean : SelectUserActivity.mList2) {
                    if (position == i) {
                        bean.setCheck(true);
                        SelectUserActivity.mSelectUserBean = new SelectUserBean();
                        // Unlike the first list, the id here comes from getMid, not getFollowMid.
                        SelectUserActivity.mSelectUserBean.setId(bean.getMid() + "");
                        SelectUserActivity.mSelectUserBean.setIcons(bean.getIcons());
                        SelectUserActivity.mSelectUserBean.setNickName(bean.getNickName());
                    } else {
                        bean.setCheck(false);
                    }
                    SelectUserActivity.mAdapter2.notifyDataSetChanged();
                    i++;
                }

                for (MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean bean : SelectUserActivity.mList1) {
                    bean.setCheck(false);
                    SelectUserActivity.mAdapter1.notifyDataSetChanged();
                }
            });
            swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaMemberFollowFsByMid(page, 20);
            }, 500));
            SelectUserActivity.mAdapter2.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
                if (page > page_total) {
                    SelectUserActivity.mAdapter2.loadMoreEnd();
                } else {
                    mPresenter.getMediaMemberFollowFsByMid(page, 20);
                }
            }, 500));
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaMemberFollowFsByMid(page, 20);
            }, 500);
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null if injection never ran, so detachView is only called when it
        // exists.
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public void showMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean data) {
        // page_total is refreshed on every result, so the load-more check uses the latest count.
        page_total = data.getTotalPages();
        // Page 1 means a refresh or the first load: the list is cleared and refilled, the adapter
        // gets the new data and the spinner stops; later pages are appended and load-more is
        // marked complete.
        if (page == 1) {
            SelectUserActivity.mList1.clear();
            SelectUserActivity.mList1.addAll(data.getMediaMemberFollows());
            SelectUserActivity.mAdapter1.setNewData(SelectUserActivity.mList1);
            swipeLayout.setRefreshing(false);
        } else {
            SelectUserActivity.mList1.addAll(data.getMediaMemberFollows());
            SelectUserActivity.mAdapter1.notifyDataSetChanged();
            SelectUserActivity.mAdapter1.loadMoreComplete();
        }
        // Raised only on success, so after a failure the same page is requested again on the next
        // load-more.
        page++;
    }

    @Override
    public void MediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean data) {
        // Same flow as showMediaMemberFollowByMid, but for mList2 and mAdapter2.
        page_total = data.getTotalPages();
        if (page == 1) {
            SelectUserActivity.mList2.clear();
            SelectUserActivity.mList2.addAll(data.getMediaMemberFollows());
            SelectUserActivity.mAdapter2.setNewData(SelectUserActivity.mList2);
            swipeLayout.setRefreshing(false);
        } else {
            SelectUserActivity.mList2.addAll(data.getMediaMemberFollows());
            SelectUserActivity.mAdapter2.notifyDataSetChanged();
            SelectUserActivity.mAdapter2.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showError(String msg) {
        // page still holds the page that failed, since only success raises it; on page 1 only the
        // spinner stops, and later pages mark the adapter's load-more as failed.
        if (type == 1) {
            if (page == 1) {
                swipeLayout.setRefreshing(false);
            } else {
                SelectUserActivity.mAdapter1.loadMoreFail();
            }
        } else {
            if (page == 1) {
                swipeLayout.setRefreshing(false);
            } else {
                SelectUserActivity.mAdapter2.loadMoreFail();
            }
        }
    }
}
