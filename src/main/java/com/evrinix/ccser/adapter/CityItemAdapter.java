/*
 * Binds each city in a group to a grid cell that shows only its name. Item clicks go to whoever
 * sets its item click listener, such as CityAdapter.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.CityMultiBean2;

import java.util.List;

public class CityItemAdapter extends BaseQuickAdapter<CityMultiBean2.ChildBean, BaseViewHolder> {

    public CityItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityMultiBean2.ChildBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
