/*
 * Shows a pull-to-refresh, load-more list of invitation-answer entries for one media id, fetching
 * 20 per page through the injected presenter, which calls back into the show methods here. The int
 * type picks one of two presenter queries; any value other than 1 uses the second. The page field
 * holds the next page to request: refresh and the initial load reset it to 1, and each delivered
 * page advances it, so the list callback, load-more listener and error handler all branch on it.
 * The presenter is attached in configViews before the first delayed request and detached in
 * onDestroy.
 */
package com.evrinix.ccser.view.media;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MediaYaoQingAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMemberFollowInviteAnswerByWmidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.view.contract.media.YaoUserContract;
import com.evrinix.ccser.view.presenter.media.YaoUserPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class YaoUserFragment extends BaseFragment implements YaoUserContract.View {


    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private int type;
    private String mediaid;

    @Inject
    YaoUserPresenter mPresenter;

    private BaseQuickAdapter mAdapter;

    private int page;
    /**
     * Total page count from the last response; load-more compares page against it to decide when
     * to stop.
     */
    private int page_total;

    private List<GetMemberFollowInviteAnswerByWmidBean.DataBean.MemberFollowInviteAnswersBean> mList1 = new ArrayList<>();

    /**
     * Keeps type and mediaid both in fields and in the argument Bundle; configViews reads them
     * back from the Bundle, so the values return when the fragment is rebuilt from its arguments.
     */
    public static YaoUserFragment getInstance(int type, String mediaid) {


        YaoUserFragment mYaoUserFragment = new YaoUserFragment();
        mYaoUserFragment.type = type;
        mYaoUserFragment.mediaid = mediaid;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("mediaid", mediaid);
        mYaoUserFragment.setArguments(args);
        return mYaoUserFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_tab4_set_users;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMediaComponent.builder()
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
        // Rereads the arguments because fields set in getInstance are lost when the system
        // recreates the fragment.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            mediaid = getArguments().getString("mediaid");
        }
        // Attaching must come before initList, which schedules the first request whose results are
        // delivered to this view.
        mPresenter.attachView(this);
        initList();

    }


    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MediaYaoQingAdapter(R.layout.adapter_media_yaoqing, mList1);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_head:
                    ZhuYeActivity.startActivity(getApplicationContext(), mList1.get(position).getFollowMid() + "");
                    break;
                case R.id.tv_status:
                    // Only pending invitations (status 1) can be answered
                    if (mList1.get(position).getStatusX() == 1) {
                        // Passes the row position so showaddMediaInviteAnswer can update that row
                        // once the request succeeds.
                        mPresenter.addMediaInviteAnswer(position, mediaid, mList1.get(position).getFollowMid() + "");
                    }
                    break;
            }
        });
        swipeLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                if (type == 1) {
                    mPresenter.getMemberFollowInviteAnswerByWmid(page, 20, mediaid);
                } else {
                    mPresenter.getMemberFollowFsInviteAnswerByWmid(page, 20, mediaid);
                }
            }, 500);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // page already points at the next page to fetch
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    if (type == 1) {
                        mPresenter.getMemberFollowInviteAnswerByWmid(page, 20, mediaid);
                    } else {
                        mPresenter.getMemberFollowFsInviteAnswerByWmid(page, 20, mediaid);
                    }
                }

            }, 500);
        });
        // Load the first page after a short delay
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            if (type == 1) {
                mPresenter.getMemberFollowInviteAnswerByWmid(page, 20, mediaid);
            } else {
                mPresenter.getMemberFollowFsInviteAnswerByWmid(page, 20, mediaid);
            }
        }, 500);

    }

    @Override
    public void showMemberFollowInviteAnswerByWmid(GetMemberFollowInviteAnswerByWmidBean.DataBean data) {
        page_total = data.getTotalPages();
        // page == 1 means a refresh or the first load, so the list is replaced and the spinner
        // stopped; otherwise the page is appended and load-more marked complete. The increment
        // afterwards makes page name the next page, e.g. 2 after page 1 arrives.
        if (page == 1) {
            mList1.clear();
            mList1.addAll(data.getMemberFollowInviteAnswers());
            mAdapter.setNewData(mList1);
            swipeLayout.setRefreshing(false);
        } else {
            mList1.addAll(data.getMemberFollowInviteAnswers());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;

    }

    @Override
    public void showaddMediaInviteAnswer(int position) {
        // Status 2 marks the entry answered, so the status-1 check in the tv_status click handler
        // stops further requests for it.
        mList1.get(position).setStatusX(2);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {
        // A failed first page empties the list and stops the spinner; a failed later page only
        // marks load-more as failed and keeps the rows already shown.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
            mList1.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.detachView();
        }


    }

}
