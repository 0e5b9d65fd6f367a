/*
 * Shows a list of MenuBean entries as rows of the item_report layout, with each row's
 * CommonListItemView showing the entry's menuName. onCreateBaseViewHolder inflates a row and
 * registers the adapter itself as that row's click listener. onBindBaseViewHolder fills the row
 * and stores its adapter position in the view tag. onClick reads the tag back and forwards the
 * click to mItemClickListener, so a row must be bound before its clicks carry a position.
 */
package com.evrinix.ccser.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.bean.MenuBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonListItemView;

import java.util.List;

public class MenuAdapter extends BaseRecyclerAdapter<MenuBean, MenuAdapter.MenuHolder> implements View.OnClickListener {


    public MenuAdapter(Context context, List<MenuBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected MenuHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_report, parent, false);
        MenuHolder holder = new MenuHolder(inflate);
        // One listener instance serves every row, so rows are told apart only by the tag set
        // during binding.
        inflate.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(MenuHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than the position it was created for.
        holder.itemView.setTag(position);
    }

    public class MenuHolder extends BaseRecyclerHolder<MenuBean> {

        private CommonListItemView mReportItem;

        public MenuHolder(View itemView) {
            super(itemView);

            mReportItem = itemView.findViewById(R.id.report_item);
        }

        @Override
        public void bindData(BaseFragment baseFragment, MenuBean data) {

        }

        @Override
        public void bindData(MenuBean data) {
            mReportItem.setText(data.menuName);
        }


    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The tag is the Integer stored by onBindBaseViewHolder, and a row clicked before any
            // bind has no tag here.
            Integer position = (Integer) v.getTag();
            mItemClickListener.onItemClick(this, v, position);
        }
    }
}
