/*
 * Binds a menu entry as a title with its icon drawn to the left, then sizes the divider under it
 * by adapter position, giving a thicker gap after some entries.
 */
package com.evrinix.ccser.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.Tab4Bean;
import com.evrinix.ccser.util.UIHelper;

import java.util.List;

public class Tab4Adapter extends BaseQuickAdapter<Tab4Bean, BaseViewHolder> {
    public Tab4Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab4Bean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        helper.setText(R.id.tv_name, item.getTitle());
        // getIcon is used as a drawable resource id for the left side; the 0 values leave the
        // other three sides empty.
        tv_name.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
        View v_line = helper.getView(R.id.v_line);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_line.getLayoutParams();
        // Positions 3 and 8 get a 5 dp bar and all other positions a 1 dp line, converted to
        // pixels by UIHelper. The existing layout params are edited and set back so the view lays
        // out again. Both branches set the height because rows are reused.
        if (helper.getPosition() == 3 || helper.getPosition() == 8) {//直接显示下一个

            params.height = UIHelper.dipToPx(mContext, 5);
            v_line.setLayoutParams(params);
        } else {//画个线
            params.height = UIHelper.dipToPx(mContext, 1);
            v_line.setLayoutParams(params);
        }
    }
}
