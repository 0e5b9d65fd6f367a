/*
 * Recycler adapter whose rows each show one OwnerLabelBean. The adapter is the click listener of
 * every row, and each bind stores the row's position in the view tag so onClick can report it.
 * Rows are inflated through the base class inflater and bound through LocationHolder.
 */
package com.evrinix.ccser.map.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.OwnerLabelBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

/**
 * 位置搜索结果：每行显示地点名称和地址，点击时把位置（tag）交给 mItemClickListener。
 */
public class LocationAdapter extends BaseRecyclerAdapter<OwnerLabelBean, LocationAdapter.LocationHolder> implements View.OnClickListener {

    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected LocationHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_location, parent, false);
        // The same listener serves every row; the clicked position is read back from the view tag.
        itemView.setOnClickListener(this);
        return new LocationHolder(itemView);
    }

    @Override
    protected void onBindBaseViewHolder(LocationHolder holder, int position) {
        holder.bindData(getItem(position));
        // Refreshed on each bind because a recycled view may now show another position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Clicks are dropped when no listener has been registered.
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class LocationHolder extends BaseRecyclerHolder<OwnerLabelBean> {
        private final TextView mTvName;
        private final TextView mTvAddress;

        public LocationHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvAddress = itemView.findViewById(R.id.tv_address);
        }

        @Override
        public void bindData(OwnerLabelBean data) {
            // Only the label's name and address are displayed.
            mTvName.setText(data.name);
            mTvAddress.setText(data.address);
        }
    }
}
