/*
 * Lists member groups by name with a radio-style mark taken from each group bean's check flag. The
 * beans hold the selection, so the host updates a flag and refreshes to move the mark.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;

import java.util.List;

public class SelectFenZuAdapter extends BaseQuickAdapter<GetMediaMemberGroupByMidBean.DataBean, BaseViewHolder> {
    public SelectFenZuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberGroupByMidBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // This list reuses the sex-selection check drawables, and setting one on every bind keeps
        // recycled rows consistent.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_sex_check);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_sex_uncheck);
        }
    }
}
