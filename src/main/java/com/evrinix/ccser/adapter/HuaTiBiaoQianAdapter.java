/*
 * Shows each topic string between two # marks in tv_name, so a tag "T" appears as #T#. The row
 * layout id comes from the caller.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;

import java.util.List;

/**
 * 内容详情中的话题标签。
 */
public class HuaTiBiaoQianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HuaTiBiaoQianAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, "#" + item + "#");
    }
}
