/*
 * Shows the FAQ list. initView binds the status area and the adapter, and initData shows the
 * loading state before sending the FAQ request with a fixed first argument and the app version
 * code. A reply with FAQs fills the adapter, a reply without any shows the empty state, and a
 * failed request shows the content area with the error message in a toast. getStatusLayout hands
 * the StatusLayout bound in initView to the StatusView interface.
 */
package com.hjq.demo.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.http.api.AccountService;
import app.message.adapter.FaqAdapter;
import app.network.ApiService;
import app.network.request.RequestHelper;
import app.status.StatusView;

import com.evrinix.ccser.R;
import com.hjq.demo.widget.StatusLayout;

/**
 * 常见问题
 */
public final class FaqActivity extends BaseActivity implements StatusView {

    private StatusLayout mStatusLayout;
    private FaqAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.title_recycler_layout;
    }

    @Override
    public void initView() {
        setTitle("常见问题");
        mStatusLayout = findViewById(R.id.hl_status_hint);
        mAdapter = new FaqAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.rv_recycle_list);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showLoading();
        new RequestHelper().request(ApiService.getInstance().getService(AccountService.class)
                        .getFaq(1, AppConfig.getVersionCode()),
                response -> {
                    // A null list and an empty list both lead to the empty state.
                    if (response.data.faqs == null || response.data.faqs.isEmpty()) {
                        showEmpty();
                    } else {
                        showContent();
                        mAdapter.setData(response.data.faqs);
                    }
                }, throwable -> {
                    // On failure the content area is shown so the loading hint does not stay up,
                    // and the adapter keeps whatever it already held.
                    showContent();
                    toast(throwable.getMessage());
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return mStatusLayout;
    }
}
