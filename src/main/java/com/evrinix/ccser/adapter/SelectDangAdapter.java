/*
 * Lists child archive records by name with a check mark that mirrors each bean's check flag.
 * Selection state lives only in the beans, and the adapter redraws it on each bind.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.ChildrenArchiveBean;

import java.util.List;

public class SelectDangAdapter extends BaseQuickAdapter<ChildrenArchiveBean.DataBean, BaseViewHolder> {
    public SelectDangAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenArchiveBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Checked items get the filled mark and the rest get the empty one, which resets recycled
        // rows.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_check);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_uncheck);
        }
    }
}
