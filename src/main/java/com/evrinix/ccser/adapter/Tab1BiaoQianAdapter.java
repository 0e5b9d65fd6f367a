/*
 * Shows each topic tag string between two # marks in tv_name, so a tag "T" appears as #T#, using
 * the row layout id given to the constructor.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;

import java.util.List;

/**
 * 首页内容卡片中的话题标签。
 */
public class Tab1BiaoQianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tab1BiaoQianAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, "#" + item + "#");
    }
}
