/*
 * Lists label search results and shows each label's name between two # marks in tv_name, so a name
 * "T" appears as #T#. The row layout comes from the caller, and BaseQuickAdapter manages the rows.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaLabelByNameBean;

import java.util.List;

/**
 * 发布话题时按名称搜到的标签。
 */
public class FaBuBiaoQianAdapter extends BaseQuickAdapter<MediaLabelByNameBean.DataBean, BaseViewHolder> {

    public FaBuBiaoQianAdapter(int layoutResId, List<MediaLabelByNameBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaLabelByNameBean.DataBean item) {
        helper.setText(R.id.tv_name, "#" + item.getName() + "#");
    }
}
