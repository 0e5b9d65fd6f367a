/*
 * Shows each city name string in the tv_name view of the row layout the caller passes in.
 * BaseQuickAdapter creates and recycles the rows.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;

import java.util.List;

/**
 * 最近选过的城市。
 */
public class CityHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CityHistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
