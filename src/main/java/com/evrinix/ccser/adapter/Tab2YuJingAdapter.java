/*
 * Binds a warning's name into a card whose background colour and status label follow statusX. Each
 * of statuses 1 to 4 sets its own colour and label.
 */
package com.evrinix.ccser.adapter;

import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.WarningByMidBean;

import java.util.List;

public class Tab2YuJingAdapter extends BaseQuickAdapter<WarningByMidBean.DataBean.WarningBean, BaseViewHolder> {

    public Tab2YuJingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningByMidBean.DataBean.WarningBean item) {
        helper.setText(R.id.tv_name, item.getName());
        CardView card = helper.getView(R.id.card);
        if (item.getStatusX() == 1) {//等待审核
            card.setCardBackgroundColor(0xffa6cd5a);
            helper.setText(R.id.tv_statue, "审核中");
        } else if (item.getStatusX() == 2) {//预警中
            card.setCardBackgroundColor(0xfffd8a7d);
            helper.setText(R.id.tv_statue, "预警中");
        } else if (item.getStatusX() == 3) {//未通过
            card.setCardBackgroundColor(0xffcccccc);
            helper.setText(R.id.tv_statue, "未通过");
        } else if (item.getStatusX() == 4) {//成功
            card.setCardBackgroundColor(0xffcccccc);
            helper.setText(R.id.tv_statue, "已成功");
        }
    }
}
