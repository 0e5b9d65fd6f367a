/*
 * Shows label chips in a RecyclerView. Each row shows the label name, shortened when long, a
 * marker icon when the id is positive, and the bean's selected state. The adapter is the one click
 * listener for every row. onBindBaseViewHolder stores the position as the row tag, and onClick
 * reads it back and reports it to the item click listener.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.OwnerLabelBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

public class OwnerLabelAdapter extends BaseRecyclerAdapter<OwnerLabelBean, OwnerLabelAdapter.OwnerLabelHolder> implements View.OnClickListener {


    public OwnerLabelAdapter(Context context) {
        super(context);
    }


    @Override
    protected OwnerLabelHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View  itemView = getInflater().inflate(R.layout.item_owner_label, parent, false);
        OwnerLabelAdapter.OwnerLabelHolder holder = new OwnerLabelAdapter.OwnerLabelHolder(itemView);
        // Every item view shares this adapter as its listener; the position comes from the tag set
        // at bind time, not from the holder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(OwnerLabelAdapter.OwnerLabelHolder vh, int position) {
        vh.bindData(getItem(position));
        vh.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The cast relies on onBindBaseViewHolder having set an Integer tag; the value is the
            // position at the last bind.
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class OwnerLabelHolder extends BaseRecyclerHolder<OwnerLabelBean> {

        @BindView(R.id.label_layout)
        RelativeLayout mLabelLayout;
        @BindView(R.id.label_name)
        TextView mLabelName;
        @BindView(R.id.channel_shops)
        ImageView mChannelShops;
        private String mLabelNames;


        public OwnerLabelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(OwnerLabelBean data) {
            mLabelNames = data.name;
            // Names longer than 10 characters keep their first 9 plus an ellipsis, so a
            // 12-character name becomes 9 characters plus "…". A name of exactly 10 characters is
            // kept whole.
            if (mLabelNames.length() > 10) {
                mLabelNames = mLabelNames.substring(0, 9) + "…";
            }
            // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift for
            // labels with id 0 or below.
            if (data.id > 0) {
                mChannelShops.setVisibility(View.VISIBLE);
            } else {
                mChannelShops.setVisibility(View.INVISIBLE);
            }
            mLabelLayout.setSelected(data.isSelected);
            mLabelName.setSelected(data.isSelected);
            mLabelName.setText(mLabelNames);


        }

        /**
         * Left empty; rows are bound only through bindData(data).
         */
        @Override
        public void bindData(BaseFragment fragment, OwnerLabelBean data) {

        }
    }



}
