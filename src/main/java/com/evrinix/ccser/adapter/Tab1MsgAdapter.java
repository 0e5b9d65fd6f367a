/*
 * Binds the message-category rows, each with a title, a left icon taken from a resource id in the
 * bean, and an unread badge. The badge is hidden whenever the unread count is not positive.
 */
package com.evrinix.ccser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.Tab1MsgBean;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.util.List;

public class Tab1MsgAdapter extends BaseQuickAdapter<Tab1MsgBean, BaseViewHolder> {
    public Tab1MsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab1MsgBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getTitle());
        // The bean's icon is a drawable resource id placed to the left of the title, with zero
        // meaning no drawable on the other sides.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        //未读数量
        RoundTextView rtv_count = helper.getView(R.id.rtv_count);
        // The count is converted to a String before setText so it is not taken as a resource id. A
        // count of 3 shows "3", while 0 or a negative count hides the badge.
        rtv_count.setText(String.valueOf(item.getCount()));
        if (item.getCount() > 0) {
            helper.setVisible(R.id.rtv_count, true);
        } else {
            helper.setVisible(R.id.rtv_count, false);
        }
    }
}
