/*
 * Shows a paged, pull-to-refresh list of warning entries fetched through the injected presenter,
 * and opens a detail screen when an entry is tapped. configViews attaches the presenter, builds
 * the list and registers for EventBus events, and initList schedules the first page-1 request
 * after 500 ms. The presenter answers through showWarningByMid or showError. The shared page
 * counter decides whether a response replaces the list or appends to it, and it advances only on
 * success. onDestroy undoes the registration and the attachment.
 */
package com.evrinix.ccser.view.tab4.yujing;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab2YuJingAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.WarningByMidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab2.Tab2YuJingContract;
import com.evrinix.ccser.view.presenter.tab2.Tab2YuJingPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserYuJingActivity extends BaseActivity implements Tab2YuJingContract.View {


    @Inject
    Tab2YuJingPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Backing list shared with the adapter; it is changed in place, so the positions the click
     * listener reads match the rows on screen.
     */
    private List<WarningByMidBean.DataBean.WarningBean> mList = new ArrayList<>();

    private BaseQuickAdapter mAdapter;
    /**
     * page is the next page number to request; it is set to 1 before each full reload and
     * incremented after each successful response. page_total holds the last page count the server
     * reported.
     */
    private int page;
    private int page_total;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_yujing;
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
        // Attach before initList, because initList schedules a request whose answer comes back
        // through this view.
        mPresenter.attachView(this);

        initList();
        EventBus.getDefault().register(this);

    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab2YuJingAdapter(R.layout.adapter_tab2_yujing, mList);
        // Opening the detail screen depends on ClickUtils.isFastClick() returning true; it passes
        // the entry id as a string together with its name.
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    YuJingDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "", mList.get(position).getName());
                }
            }
        });

        rv_recycler.setAdapter(mAdapter);
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab1_yujing, (ViewGroup) rv_recycler.getParent(), false);
        ((TextView) notDataView.findViewById(R.id.tv_empty)).setText("暂无预警内容");
        mAdapter.setEmptyView(notDataView);
        // After a 500 ms delay, page is reset to 1, so showWarningByMid replaces the list instead
        // of appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningByMid(1);
        }, 500));
        // Example: the first response reports 3 pages and page becomes 2; loads of pages 2 and 3
        // raise it to 4; the next load-more sees 4 > 3 and calls loadMoreEnd without making a
        // request.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getWarningByMid(page);
            }
        }, 500));
        // Initial load: the same steps as a swipe refresh, started automatically.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningByMid(1);
        }, 500);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }


    @Override
    public void showWarningByMid(WarningByMidBean.DataBean data) {
        // page == 1 marks the answer to a full reload, which clears and swaps the data and stops
        // the spinner; any other page is appended and ends the load-more state.
        page_total = data.getTotalPages();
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
        // page is incremented only here, so a failed request leaves it unchanged and the next
        // load-more asks for the same page again.
        page++;
    }

    @Override
    public void showError(String error) {
        // The exact code "001-001" closes the screen; the refresh or load-more state is still
        // reset below.
        if ("001-001".equals(error)) {
            finish();
        }
        if (page == 1) {
            swipeLayout.setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean data) {
        // Types 3 and 5 both reload page 1 without showing the refresh spinner; every other type
        // is ignored.
        if (data.getType() == 3) {
            page = 1;
            mPresenter.getWarningByMid(1);
        } else if (data.getType() == 5) {
            page = 1;
            mPresenter.getWarningByMid(1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in configViews; the detach is skipped if injection never
        // set the presenter.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
