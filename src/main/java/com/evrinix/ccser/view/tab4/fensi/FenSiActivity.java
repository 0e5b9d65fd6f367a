/*
 * Shows a paged list of member entries with a header holding up to three suggested members, and
 * lets the user follow entries from either list. Each list is fetched through FenSiPresenter,
 * which answers through the show... callbacks. The shared page field drives paging: a refresh sets
 * it to 1, and each successful list result advances it. Load-more keeps requesting until page
 * passes page_total. A successful follow, or a RefressBean event of type 18, reloads both lists
 * from page 1 and fetches a new token. The activity registers with EventBus in configViews and
 * unregisters in onDestroy.
 */
package com.evrinix.ccser.view.tab4.fensi;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.FenSiAdapter;
import com.evrinix.ccser.adapter.FsTuiJianAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsTjByMidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.fensi.FenSiContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab4.fensi.FenSiPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FenSiActivity extends BaseActivity implements FenSiContract.View {

    /**
     * Both presenters are filled by setupActivityComponent and attached in configViews before any
     * request is sent.
     */
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    FenSiPresenter mPresenter;

    /**
     * page is the next page to request; page_total is copied from the most recent list response.
     */
    private int page_total, page;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Backs the main adapter, and click positions index straight into it, so it must stay in step
     * with the adapter's data.
     */
    private List<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;

    private TextView tv_more;
    private RecyclerView rv_all;
    private BaseQuickAdapter mTuiJianAdapter;
    /**
     * Holds at most three entries, trimmed in showgetMediaMemberFollowFsTjByMid.
     */
    private List<GetMediaMemberFollowFsTjByMidBean.DataBean.MemberBean> mTuiJianList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_fensi;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // A token is requested as soon as the views are set up, alongside the first list load.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        initList();
        // Stays registered until onDestroy, so type-18 refresh events reach this screen while it
        // exists.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new FenSiAdapter(R.layout.adapter_tab4_fensi, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap is dropped whenever ClickUtils.isFastClick() returns false.
            if (!ClickUtils.isFastClick()) {
                return;
            }

            switch (view.getId()) {
                case R.id.iv_head:
                    ZhuYeActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
                    break;
                case R.id.ib_guanzhu:
                    // A follow request is sent only when mutual equals 1. Type 1 tells
                    // showaddMediaMemberFollow to update mList rather than the header list.
                    if (mList.get(position).getMutual() == 1) {
                        //添加关注
                        mPresenter.addMediaMemberFollow(1, position, String.valueOf(mList.get(position).getMid()));
                    }

                    break;

                default:
                    break;
            }
        });

        //头部
        mAdapter.addHeaderView(setHeaderView());

        // Pull-to-refresh waits 500 ms, resets paging to page 1 of 20, and reloads suggestions
        // with page 1, size 4.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaMemberFollowFsByMid(page, 20);
            //可能认识的人列表
            mPresenter.getMediaMemberFollowFsTjByMid(1, 4);

        }, 500));


        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Example: with page_total 3, after pages 1 to 3 arrive page is 4, so load-more ends.
            // With page_total 0, the first result leaves page at 2 and ends it at once.
            if (page > page_total) {
                //数据全部加载完毕
                mAdapter.loadMoreEnd();
            } else {
                //获取粉丝列表
                mPresenter.getMediaMemberFollowFsByMid(page, 20);
            }


        }, 500));


        // The first load repeats the refresh steps and shows the spinner until
        // showgetMediaMemberFollowFsByMid stops it.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaMemberFollowFsByMid(page, 20);
            //可能认识的人列表
            mPresenter.getMediaMemberFollowFsTjByMid(1, 4);


        }, 500);
    }


    private View setHeaderView() {
        // The parent is passed only for layout params; false leaves attaching to the adapter's
        // header.
        View headviews = getLayoutInflater().inflate(R.layout.header_tab4_fensi, (ViewGroup) rv_recycler.getParent(), false);

        tv_more = headviews.findViewById(R.id.tv_more);
        rv_all = headviews.findViewById(R.id.rv_all);

        tv_more.setOnClickListener((View v) -> {
            startActivity(new Intent(getApplicationContext(), FsTuiJianActivity.class));
        });
        rv_all.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mTuiJianAdapter = new FsTuiJianAdapter(R.layout.adapter_tab4_tuijian, mTuiJianList);
        rv_all.setAdapter(mTuiJianAdapter);
        mTuiJianAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_head:
                    ZhuYeActivity.startActivity(getApplicationContext(), "" + mTuiJianList.get(position).getMid());
                    break;
                case R.id.ib_guanzhu:
                    // Type 2 routes the success callback to the header list. Unlike the main list,
                    // it does not check mutual first.
                    mPresenter.addMediaMemberFollow(2, position, String.valueOf(mTuiJianList.get(position).getMid()));
                    break;

                default:
                    break;
            }
        });
        return headviews;
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showgetMediaMemberFollowFsTjByMid(GetMediaMemberFollowFsTjByMidBean.DataBean data) {
        // Clearing comes before the null check, so a null payload leaves the header empty.
        mTuiJianList.clear();
        mTuiJianAdapter.notifyDataSetChanged();
        if (data != null) {
            // Only the first three members are kept. For example, 4 returned gives three, and 2
            // returned gives both.
            if (data.getMember().size() > 3) {
                mTuiJianList.add(data.getMember().get(0));
                mTuiJianList.add(data.getMember().get(1));
                mTuiJianList.add(data.getMember().get(2));
                mTuiJianAdapter.notifyDataSetChanged();
            } else {
                mTuiJianList.addAll(data.getMember());
                mTuiJianAdapter.notifyDataSetChanged();

            }

        }


    }

    @Override
    public void showgetMediaMemberFollowFsByMid(GetMediaMemberFollowFsByMidBean.DataBean data) {
        // On page 1 the list is replaced and the refresh spinner stops. Later pages append and
        // close the load-more state. Either way page then advances, so the next load-more asks for
        // the following page.
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaMemberFollows());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMediaMemberFollows());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showaddMediaMemberFollow(int type, int position) {
        if (type == 1) {
            // Marks the entry before opening FenZuActivity. The reload below then replaces it with
            // fresh data.
            mList.get(position).setMutual(2);
            mAdapter.notifyDataSetChanged();
            //关注成功     开始分组
            FenZuActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
        } else {
            //关注成功     开始分组
            mTuiJianList.get(position).setMutual(2);
            mTuiJianAdapter.notifyDataSetChanged();


            FenZuActivity.startActivity(getApplicationContext(), "" + mTuiJianList.get(position).getMid());
        }
        // After either kind of follow, both lists and the token are reloaded from page 1.
        page = 1;
        mPresenter.getMediaMemberFollowFsByMid(page, 20);
        //可能认识的人列表
        mPresenter.getMediaMemberFollowFsTjByMid(1, 4);
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        // A message of exactly "11" only fetches a new token and leaves the lists as they are.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            // A failed first page clears the list and stops the spinner. A failed later page marks
            // load-more as failed and leaves the loaded rows.
            if (page == 1) {
                swipeLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreFail();
            }
        }


    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Only type 18 triggers a reload; every other RefressBean is ignored. MAIN mode delivers
        // it on the main thread, where the adapters are updated.
        if (mRefressBean.getType() == 18) {
            //        可能认识的人列表
            mPresenter.getMediaMemberFollowFsTjByMid(1, 4);
            page = 1;
            mPresenter.getMediaMemberFollowFsByMid(page, 20);
            mTokenPresenter.getToken();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null checks let teardown run even if injection never filled these fields.
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
