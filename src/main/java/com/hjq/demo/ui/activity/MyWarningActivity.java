/*
 * Pages through warnings from MyWarningInfoApi in a refreshable list. onRefresh and onLoadMore set
 * pageIndex and the refreshing flag, and initData then either replaces or appends the adapter's
 * rows. Tapping a row fetches that warning's full details from LossInfoApi and only then opens
 * LossDetailsActivity with them.
 */
package com.hjq.demo.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.app.core.action.StatusAction;
import com.app.core.base.BaseActivity;
import base.BaseAdapter;
import app.config.AppConfig;
import app.message.adapter.WarningAdapter;
import com.hjq.demo.http.api.LossInfoApi;
import com.hjq.demo.http.api.MyWarningInfoApi;
import com.hjq.demo.http.model.BaseListBean;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.http.model.WarnDetailsBean;
import com.hjq.demo.http.model.WarningBean;
import com.hjq.demo.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

import java.util.List;

/**
 * 我的预警
 */
public final class MyWarningActivity extends BaseActivity implements StatusAction, OnRefreshLoadMoreListener, BaseAdapter.OnItemClickListener {

    /**
     * Decides in initData whether a response replaces or appends rows. initView sets it true, so
     * the first page replaces the list.
     */
    private boolean refreshing;

    /**
     * One-based page number sent with each request and stored on the response for the last-page
     * check.
     */
    private int pageIndex = 1;

    private WrapRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;

    private WarningAdapter warningAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.title_recycler_layout;
    }

    @Override
    public void initView() {

        setTitle("我的预警");
        // Set before any request so the first response takes the replace branch and can show the
        // empty state.
        refreshing = true;
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_recycle_list);
        statusLayout = findViewById(R.id.hl_status_hint);
        warningAdapter = new WarningAdapter(getContext());
        warningAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(warningAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Goes back to page 1 with a cleared adapter. The response either fills the rows again or
        // shows the empty state.
        refreshing = true;
        pageIndex = 1;
        warningAdapter.clearData();
        initData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // With the flag false, a short or empty final page is appended and never triggers the
        // empty state.
        pageIndex++;
        refreshing = false;
        initData();
    }

    /**
     * Each tap sends a LossInfoApi request with the tapped item's id. LossDetailsActivity.start
     * ignores a null detail bean, so a response without data opens nothing.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

        //先获取warnId
        WarningBean warnBean = warningAdapter.getItem(position);
        //获取详情
        EasyHttp.post(this)
                .api(new LossInfoApi(warnBean.id))
                .request(new HttpCallback<HttpData<WarnDetailsBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<WarnDetailsBean> result) {

                        LossDetailsActivity.start(getContext(), result.getData());
                    }
                });
    }

    @Override
    public void initData() {

        EasyHttp.post(this)
                .api(new MyWarningInfoApi(pageIndex, AppConfig.getVersionCode()))
                .request(new HttpCallback<HttpData<BaseListBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<BaseListBean> result) {

                        // An empty first page shows the empty state, and a non-empty one replaces
                        // the rows. After either branch the page number and total are stored on
                        // the response so isLastPage can use them, and setNoMoreData stops further
                        // load-more at the last page.
                        List consultation_list = result.getData().warning;
                        if (refreshing) {
                            if (consultation_list.size() == 0) {
                                showEmpty();
                                refreshLayout.finishRefresh();
                            } else {
                                showContent();
                                warningAdapter.setData(consultation_list);
                                refreshLayout.finishRefresh();
                            }

                        } else {

                            warningAdapter.addData(consultation_list);
                            refreshLayout.finishLoadMore();
                        }

                        result.setPageIndex(pageIndex);
                        result.setTotal(result.getData().total);

                        warningAdapter.setLastPage(result.isLastPage());

                        refreshLayout.setNoMoreData(warningAdapter.isLastPage());
                    }
                });
    }
}
