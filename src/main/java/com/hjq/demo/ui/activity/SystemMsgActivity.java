/*
 * Shows a paged list of system messages from the server, with pull-to-refresh and load-more.
 * initView finds the views, creates the adapter, sets isRefresh and registers this activity as the
 * refresh listener. initData then posts a request for the page in pageIndex. Its callback either
 * replaces the adapter's data or appends to it, depending on isRefresh. onRefresh and onLoadMore
 * set those two fields before calling initData, and the callback uses refreshLayout and adapter,
 * so initView must run before any request.
 */
package com.hjq.demo.ui.activity;

import androidx.annotation.NonNull;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.message.adapter.SystemMsgAdapter;
import app.status.StatusView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.demo.http.api.SystemMsgApi;
import com.hjq.demo.http.model.BaseListBean;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

import java.util.List;

/**
 *    desc   : 系统消息
 */
public final class SystemMsgActivity extends BaseActivity implements StatusView, OnRefreshLoadMoreListener {

    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView recyclerView;
    private StatusLayout statusLayout;

    private SystemMsgAdapter adapter;
    /**
     * Page numbers start at 1. A refresh resets this to 1, and each load-more increments it before
     * requesting, so the first load-more asks for page 2.
     */
    private int pageIndex=1;
    /**
     * Set true in initView so the first response replaces the list rather than appending to it.
     */
    private boolean isRefresh;

    @Override public int getLayoutId() {
        return R.layout.title_recycler_layout;
    }

    @Override
    public void initData() {
        EasyHttp.post(this).api(new SystemMsgApi(pageIndex, AppConfig.getVersionCode()))
                .request(new HttpCallback<HttpData<BaseListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<BaseListBean> data) {
                        List infos = data.getData().systemInfos;
                        if(isRefresh){
                            // An empty first page shows the empty status view instead of an empty
                            // list.
                            if(infos.size()==0){
                                showEmpty();
                                refreshLayout.finishRefresh();
                            }else{
                                showContent();
                                adapter.setData(infos);
                                refreshLayout.finishRefresh();//刷新改为false
                            }
                        }else{
                            // Appended pages never switch the status view, even when they are
                            // empty.
                            adapter.addData(infos);
                            refreshLayout.finishLoadMore();//设置加载状态为false
                        }
                        // The page index and total are stored on the response so isLastPage can be
                        // judged from them. The adapter keeps the result, and the refresh layout
                        // stops offering load-more on the last page.
                        data.setPageIndex(pageIndex);
                        data.setTotal(((BaseListBean) data.getData()).total);
                        boolean lastPage = data.isLastPage();
                        adapter.setLastPage(lastPage);
                        refreshLayout.setNoMoreData(adapter.isLastPage());
                    }
                });
    }

    @Override
    public void initView() {
        setTitle("系统消息");
        isRefresh=true;
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_recycle_list);
        statusLayout = findViewById(R.id.hl_status_hint);
        adapter = new SystemMsgAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        pageIndex = 1;
        // The list is cleared before the request, so it stays empty until page 1 arrives.
        adapter.clearData();
        initData();
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     *
     * @param refreshLayout RefreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        isRefresh = false;
        initData();
    }

}
