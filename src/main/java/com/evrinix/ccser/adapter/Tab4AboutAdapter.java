/*
 * Shows each item string unchanged in the tv_name view of the row layout the caller supplies.
 * BaseQuickAdapter creates and recycles the rows.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;

import java.util.List;

/**
 * “关于我们”页的各项。
 */
public class Tab4AboutAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab4AboutAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
