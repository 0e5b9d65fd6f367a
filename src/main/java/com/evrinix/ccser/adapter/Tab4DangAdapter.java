/*
 * Binds an archive entry's name and its DNA sample status. Status 7 shows the iv_wan image and
 * hides the text; every other status shows a coloured status text instead.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.ChildrenArchiveBean;

import java.util.List;

public class Tab4DangAdapter extends BaseQuickAdapter<ChildrenArchiveBean.DataBean, BaseViewHolder> {
    public Tab4DangAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenArchiveBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Status 1, and any code not listed, e.g. 0 or 9, shows the no-sample text in 0xffff9c00.
        // Codes 2 to 6 and 8 show the in-progress text in 0xffff4b4d.
        int status = item.getStatusX();
        if (status == 1) {//未建DNA
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.iv_wan, false);
            helper.setText(R.id.tv_status, "未建DNA样本");
            helper.setTextColor(R.id.tv_status, 0xffff9c00);
        } else if (status == 7) {//已完成
            helper.setVisible(R.id.tv_status, false);
            helper.setVisible(R.id.iv_wan, true);
        } else if (status == 2
                || status == 3
                || status == 4
                || status == 5
                || status == 6
                || status == 8) {//DNA样本建立中
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.iv_wan, false);
            helper.setText(R.id.tv_status, "DNA样本建立中");
            helper.setTextColor(R.id.tv_status, 0xffff4b4d);
        } else {
            helper.setVisible(R.id.tv_status, true);
            helper.setVisible(R.id.iv_wan, false);
            helper.setText(R.id.tv_status, "未建DNA样本");
            helper.setTextColor(R.id.tv_status, 0xffff9c00);
        }
    }
}
