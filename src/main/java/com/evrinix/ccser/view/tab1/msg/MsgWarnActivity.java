/*
 * Shows a paged, pull-to-refresh list of warning entries and sends taps on the list to follow-up
 * screens. configViews attaches the presenter, asks it for the close count, then builds the list.
 * The presenter answers through showWarningInfo, showgCloseByMi and showError. The fields page and
 * page_total are shared by the refresh, load-more and result callbacks: they track which page to
 * request next and when paging stops. The presenter is detached in onDestroy.
 */
package com.evrinix.ccser.view.tab1.msg;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.WarnMsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetWarningInfoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgWarnContract;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgWarnPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab2.loss.XianSuoAddActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 预警
 */


public class MsgWarnActivity extends BaseActivity implements MsgWarnContract.View {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Inject
    MsgWarnPresenter mPresenter;

    /**
     * The adapter wraps mList itself, so changing mList and then calling a notify or set method is
     * what updates the rows.
     */
    private BaseQuickAdapter mAdapter;
    private List<GetWarningInfoBean.DataBean.WarningInfosBean> mList = new ArrayList<>();

    /**
     * page is the next page to request. It stays 0 until the first delayed load sets it to 1.
     * page_total holds totalPages from the latest response.
     */
    private int page, page_total;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_warn;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // The presenter is attached before any request, so its results have a view to reach.
        mPresenter.attachView(this);

        mPresenter.getWarningInfoTotalWarningCloseByMi();

        initList();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new WarnMsgAdapter(R.layout.adapter_tab1_msg_warn, mList);
        rv_recycler.setAdapter(mAdapter);

        // Child clicks act only when ClickUtils.isFastClick() returns true. position indexes mList
        // directly because the adapter shares that list.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.tv_send:
                        //寻迹
                        XianSuoAddActivity.startActivity(getApplicationContext(), mList.get(position).getClue_id() + "", mList.get(position).getWid() + "");
                        break;
                    case R.id.rl_warn:
                        //详情
                        if (mList.get(position).getStatusX() == 4) {
                            LossSuccessDetailActivity.startActivity(getApplicationContext(), mList.get(position).getWid() + "", mList.get(position).getName());
                        } else {
                            LossDetailActivity.startActivity(getApplicationContext(), mList.get(position).getWid() + "", mList.get(position).getName());
                        }

                        break;
                }
            }
        });

        // Pull-to-refresh waits 500 ms, then restarts from page 1. showWarningInfo sees page == 1
        // and replaces the list instead of appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(()->{
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningInfo(page, 10);
        },500));

        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // With totalPages 3, after pages 1, 2 and 3 have loaded, page is 4. The next load-more
            // sees 4 > 3 and calls loadMoreEnd instead of sending a request.
            if (page > page_total) mAdapter.loadMoreEnd();
            else mPresenter.getWarningInfo(page, 10);
        }, 500));

        // The initial load runs the same steps as a refresh after 500 ms, so the spinner shows
        // until the first page arrives.
        new Handler().postDelayed(()-> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarningInfo(page, 10);
        },500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }


    @Override
    public void showWarningInfo(GetWarningInfoBean.DataBean info) {
        // page_total is refreshed on every response, so the end check follows the latest count
        // from the server.
        this.page_total = info.getTotalPages();

        // page == 1 means this response answers a refresh or the initial load.
        if (page == 1) {
            mList.clear();
            mList.addAll(info.getWarningInfos());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(info.getWarningInfos());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }

        // page is incremented after both branches, so it always names the next page to fetch.
        // showError leaves it unchanged, so the next load-more asks for the same page again.
        page++;
    }

    @Override
    public void showgCloseByMi(int close) {
        // A close count of zero does nothing. Any other value opens HuaActivity and passes it that
        // value.
        if (close != 0) {
            HuaActivity.startActivity(getApplicationContext(), close);
        }
    }

    @Override
    public void showError(String e) {
        // A failed first page clears the list and stops the spinner. A failed later page only
        // marks load-more as failed and keeps the rows already loaded.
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
        // The null check lets destroy run even when no presenter was injected.
        if (mPresenter != null) mPresenter.detachView();
    }
}
