/*
 * Shows the member group list, with the first row styled as an add-group entry and the rest as
 * ordinary groups carrying a member count and a more arrow. Styling is chosen by the row's
 * position, not by any field of the bean.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;

import java.util.List;

public class Tab1GroupAdapter extends BaseQuickAdapter<GetMediaMemberGroupByMidBean.DataBean, BaseViewHolder> {
    public Tab1GroupAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberGroupByMidBean.DataBean item) {

        // Position 0 gets the add icon, orange name text and hidden count and arrow. All later
        // rows restore the group icon, dark text and both views, which undoes the first-row
        // styling on recycled views.
        if (helper.getPosition() == 0) {
            helper.setImageResource(R.id.iv_add, R.drawable.icon_group_add);
            helper.setTextColor(R.id.tv_name, 0xffff9c00);
            helper.setVisible(R.id.tv_count, false);
            helper.setVisible(R.id.iv_more, false);
        } else {
            helper.setImageResource(R.id.iv_add, R.drawable.icon_group_zu);
            helper.setTextColor(R.id.tv_name, 0xff333333);
            helper.setVisible(R.id.tv_count, true);
            helper.setVisible(R.id.iv_more, true);
        }


        helper.setText(R.id.tv_name, item.getName());
        // The count is wrapped in full-width parentheses, so a group of 5 shows "（5）".
        helper.setText(R.id.tv_count, "（" + item.getCount() + "）");
    }
}
