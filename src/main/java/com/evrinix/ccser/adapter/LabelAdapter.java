/*
 * Shows each label's name in a text view and styles it by the item's check flag. A checked item
 * gets white text on one label background; an unchecked one gets grey text on the other. The
 * selection is stored on the item itself, so a caller changes the flag and rebinds the row to
 * update its look.
 */
package com.evrinix.ccser.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaLabelByTypeBean;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<MediaLabelByTypeBean.DataBean,BaseViewHolder> {

    public LabelAdapter(int layoutResId, List<MediaLabelByTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaLabelByTypeBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());

        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_label_2);
        } else {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#6C6C6C"));
            helper.setBackgroundRes(R.id.tv_name,R.drawable.shape_label_1);
        }
    }
}
