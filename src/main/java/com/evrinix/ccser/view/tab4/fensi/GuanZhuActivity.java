/*
 * Shows the members the current user follows, loaded 20 per page with pull-to-refresh and
 * load-more, above a header of at most three recommended members. Dagger injects a TokenPresenter
 * and a GuanZhuPresenter. configViews attaches both, requests a token, builds both lists and
 * registers with EventBus, and onDestroy undoes each of these. The presenter answers through the
 * show* callbacks, which fill mList and mTuiJianList and notify their adapters. page holds the
 * next page to request and page_total the page count from the last response. A follow from the
 * recommended list, or a RefressBean of type 18, reloads both lists from page 1 and requests a new
 * token.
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
import com.evrinix.ccser.adapter.Tab4GuanZhuAdapter;
import com.evrinix.ccser.adapter.TuiJianAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.fensi.GuanZhuContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab4.fensi.GuanZhuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuanZhuActivity extends BaseActivity implements GuanZhuContract.View {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    GuanZhuPresenter mPresenter;

    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mTuiJianAdapter;
    /**
     * Backs mAdapter and is only changed in place, so the adapter and the click handlers index the
     * same list.
     */
    private List<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean> mList = new ArrayList<>();
    private List<GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean> mTuiJianList = new ArrayList<>();
    /**
     * Next page to request. It is set to 1 before each full reload and incremented after each
     * successful follows response.
     */
    private int page;
    /**
     * Total page count from the most recent follows response, compared with page to decide when
     * load-more ends.
     */
    private int page_total;
    private TextView tv_more;
    private RecyclerView rv_all;

    //-----------------------------------------------------------------------//
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_guanzhu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // The view is attached before getToken so the token result has a view to report to.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);
        initList();

        // Registered after initList, so getDel can rely on both adapters already existing.
        EventBus.getDefault().register(this);
    }

    //-----------------------------------------------------------------------//
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab4GuanZhuAdapter(R.layout.adapter_tab4_fensi, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The avatar tap only opens the member's page when ClickUtils.isFastClick returns
            // true.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        ZhuYeActivity.startActivity(getApplicationContext(), String.valueOf(mList.get(position).getFollowMid()));
                        break;
                }
            }
        });
        // The recommended section lives in a header view of mAdapter, so it scrolls together with
        // the follows list.
        mAdapter.addHeaderView(setHeaderView());

        // After a 500 ms delay, resets to page 1 and requests the first 20 follows plus 4
        // recommendations.
        swipeLayout.setOnRefreshListener(
                () -> new Handler().postDelayed(() -> {
                    swipeLayout.setRefreshing(true);
                    page = 1;
                    mPresenter.getMediaMemberFollowByMid(page, 20);
                    mPresenter.getMediaMemberFollowTjByMid(1, 4);
                }, 500));

        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Example: with page_total 3, after pages 1 to 3 have loaded, page is 4, so load-more
            // ends. Otherwise the current page is fetched.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMediaMemberFollowByMid(page, 20);
            }
        }, 500));

        // The first load mirrors a pull-to-refresh and shows the spinner until page 1 arrives or
        // fails.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaMemberFollowByMid(page, 20);
            mPresenter.getMediaMemberFollowTjByMid(1, 4);
        }, 500);
    }


    private View setHeaderView() {
        // Inflating against the recycler's parent without attaching gives the header proper layout
        // params while leaving the adding to addHeaderView.
        View view = getLayoutInflater().inflate(R.layout.header_tab4_guanzhu, (ViewGroup) rv_recycler.getParent(), false);
        tv_more = view.findViewById(R.id.tv_more);
        rv_all = view.findViewById(R.id.rv_all);

        tv_more.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), FsTuiJianActivity.class));
        });

        rv_all.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mTuiJianAdapter = new TuiJianAdapter(R.layout.adapter_tab4_tuijian, mTuiJianList);
        rv_all.setAdapter(mTuiJianAdapter);
        mTuiJianAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_head:
                    ZhuYeActivity.startActivity(getApplicationContext(), String.valueOf(mTuiJianList.get(position).getMid()));
                    break;
                case R.id.ib_guanzhu:
                    // 关注
                    mPresenter.addMediaMemberFollow(2, position, String.valueOf(mTuiJianList.get(position).getTjMid()));
                    break;
            }
        });
        return view;
    }

    @OnClick({R.id.ib_back})
    void ib_backClick(View v) {
        finish();
    }

    @Override
    public void showgetMediaMemberFollowTjByMid(GetMediaMemberFollowTjByMidBean.DataBean data) {
        // Clearing and notifying first means stale recommendations disappear even when data is
        // null.
        mTuiJianList.clear();
        mTuiJianAdapter.notifyDataSetChanged();
        if (data != null) {
            // More than three results are cut to the first three. For example, 4 returned items
            // show indices 0 to 2, while three or fewer are shown in full.
            if (data.getMediaMemberFollows().size() > 3) {

                //设置界面显示的数据，例如只有4条数据的时候需特殊处理
                mTuiJianList.add(data.getMediaMemberFollows().get(0));
                mTuiJianList.add(data.getMediaMemberFollows().get(1));
                mTuiJianList.add(data.getMediaMemberFollows().get(2));
                mTuiJianAdapter.notifyDataSetChanged();
            } else {
                mTuiJianList.addAll(data.getMediaMemberFollows());
                mTuiJianAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void showgetMediaMemberFollowByMid(MediaMemberFollowByMidBean.DataBean data) {
        page_total = data.getTotalPages();
        // Page 1 replaces the whole list and stops the refresh spinner. Later pages are appended
        // and the load-more footer is closed.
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
        // Advances only after a success. For example, after page 1 arrives, page becomes 2 for the
        // next load-more.
        page++;
    }

    //点击关注，跳转至分组页面
    @Override
    public void showaddMediaMemberFollow(int type, int position) {
        // Type 1 refers to mList, any other type to mTuiJianList. The chosen entry's mutual flag
        // is set to 2 before FenZuActivity opens for that member's id.
        if (type == 1) {
            mList.get(position).setMutual(2);
            mAdapter.notifyDataSetChanged();
            FenZuActivity.startActivity(getApplicationContext(), String.valueOf(mList.get(position).getFollowMid()));
        } else {
            mTuiJianList.get(position).setMutual(2);
            mTuiJianAdapter.notifyDataSetChanged();
            FenZuActivity.startActivity(getApplicationContext(), String.valueOf(mTuiJianList.get(position).getTjMid()));
        }
        // Both lists are then reloaded from page 1, so positions from before the follow no longer
        // refer to the same entries.
        page = 1;
        mPresenter.getMediaMemberFollowByMid(page, 20);
        mPresenter.getMediaMemberFollowTjByMid(1, 4);
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        // An error message of "11" triggers a new token request instead of changing the list UI.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            //如果加载第二页数据失败，上拉加载处出现重试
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

    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Only events of type 18 trigger a reload. Other types are ignored.
        if (mRefressBean.getType() == 18) {
            mPresenter.getMediaMemberFollowTjByMid(1, 4);
            page = 1;
            mPresenter.getMediaMemberFollowByMid(page, 20);
            mTokenPresenter.getToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering to, and holding, the destroyed activity.
        // Presenters are null-checked before being detached.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
