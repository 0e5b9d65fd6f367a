/*
 * Binds each publish option as a text label, with a drawable resource id from the item drawn above
 * the text.
 */
package com.evrinix.ccser.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.FaBuBean;

import java.util.List;

public class FaBuAdapter extends BaseQuickAdapter<FaBuBean, BaseViewHolder> {

    public FaBuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaBuBean item) {

        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name,item.getName());

        // The arguments are left, top, right and bottom, and 0 means no drawable, so only the top
        // slot gets the item's icon.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);

    }
}
