/*
 * Shows the name of each province, city or county bean in tv_name, using the row layout the caller
 * supplies. BaseQuickAdapter holds the list and handles its updates.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetCityBean;

import java.util.List;

/**
 * 省、市、区县的选择列表。
 */
public class SelectAddressAdapter extends BaseQuickAdapter<GetCityBean.DataBean, BaseViewHolder> {

    public SelectAddressAdapter(int layoutResId, List<GetCityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCityBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
