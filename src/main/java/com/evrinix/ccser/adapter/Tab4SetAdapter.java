/*
 * Fills each settings row with its name and description. It also sets the height of the divider
 * below the row: 5dp at position 3 and 1dp everywhere else.
 */
package com.evrinix.ccser.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.Tab4SetBean;
import com.evrinix.ccser.util.UIHelper;

import java.util.List;

/* -------------------------------------------------------------------
 *      实体拓展 - 设置界面 - 适配器
 * -------------------------------------------------------------------
 */
public class Tab4SetAdapter extends BaseQuickAdapter<Tab4SetBean, BaseViewHolder> {

    public Tab4SetAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab4SetBean item) {

        helper.setText(R.id.tv_name, item.getName());//名称
        helper.setText(R.id.tv_desc, item.getDesc());//描述


        View v_line = helper.getView(R.id.v_line);
        // The cast requires v_line's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v_line.getLayoutParams();

        // getPosition counts from 0, so this is the fourth row. Both branches write the height,
        // because a recycled view keeps whatever height was last set.
        if (helper.getPosition() == 3) {
            //位置3的分割线高度不同
            params.height = UIHelper.dipToPx(mContext, 5); // 对应高度 5
            v_line.setLayoutParams(params);
        } else {
            params.height = UIHelper.dipToPx(mContext, 1); // 对应高度 1
            v_line.setLayoutParams(params);
        }

    }

}
