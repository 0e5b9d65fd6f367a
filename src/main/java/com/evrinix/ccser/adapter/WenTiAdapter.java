/*
 * Lists FAQ entries, each with a numbered title and its solution text.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetFaqBean;

import java.util.List;

public class WenTiAdapter extends BaseQuickAdapter<GetFaqBean.DataBean.FaqsBean, BaseViewHolder> {

    public WenTiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, GetFaqBean.DataBean.FaqsBean item) {

        // The + operators run left to right, so the numbers add before the text joins, e.g.
        // position 0 with title "T" gives "1、T".
        helper.setText(R.id.tv_title, helper.getPosition() + 1 + "、" + item.getTitle());//问题标题
        helper.setText(R.id.tv_conternt, item.getSolution());//解决办法
    }

}
