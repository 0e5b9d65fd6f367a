/*
 * A screen listing help entries. initView wires the list, with a click that opens the entry's
 * title and content in BrowserActivity. initData fetches the entries and switches the status
 * layout between loading, empty and content.
 */
package com.hjq.demo.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.http.api.AccountService;
import app.message.adapter.HelpAdapter;
import app.network.ApiService;
import app.network.request.RequestHelper;
import app.status.StatusView;

import com.evrinix.ccser.R;
import com.hjq.demo.http.model.HelpBean;
import com.hjq.demo.widget.StatusLayout;

/**
 * 使用说明：帮助条目列表，点开条目看其内容
 */
public final class ExplainActivity extends BaseActivity implements StatusView {

    private StatusLayout mStatusLayout;
    private HelpAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.title_recycler_layout;
    }

    @Override
    public void initView() {
        setTitle("使用说明");
        mStatusLayout = findViewById(R.id.hl_status_hint);
        mAdapter = new HelpAdapter(this);
        mAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            HelpBean help = mAdapter.getItem(position);
            // The item is looked up by position at click time, so it reflects the adapter's
            // current data.
            BrowserActivity.start(this, help.title, help.content);
        });
        RecyclerView recyclerView = findViewById(R.id.rv_recycle_list);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showLoading();
        new RequestHelper().request(ApiService.getInstance().getService(AccountService.class).getHelp(0),
                response -> {
                    // A null or empty list shows the empty state and leaves the adapter untouched.
                    if (response.data == null || response.data.isEmpty()) {
                        showEmpty();
                    } else {
                        showContent();
                        mAdapter.setData(response.data);
                    }
                }, throwable -> {
                    // On failure the content view is shown, possibly empty, and the error message
                    // appears as a toast.
                    showContent();
                    toast(throwable.getMessage());
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the layout that StatusView helpers such as showLoading switch.
        return mStatusLayout;
    }
}
