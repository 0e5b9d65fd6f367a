/*
 * Lists NexusBean entries as names whose selected state follows isSelect. The adapter itself is
 * the click listener of every row. Each row carries its current position in its view tag, which
 * onClick turns into an item-click callback.
 */
package com.evrinix.ccser.affection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.NexusBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

public class NexusAdapter extends BaseRecyclerAdapter<NexusBean, NexusAdapter.NexusHolder> implements View.OnClickListener {

    public NexusAdapter(Context context, List<NexusBean> data) {
        super(context, data);
    }

    @Override
    protected NexusHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_nexus, parent, false);
        NexusHolder nexusHolder = new NexusHolder(inflate);
        // One shared listener serves all rows; the position comes from the tag, not from the
        // holder.
        inflate.setOnClickListener(this);
        return nexusHolder;
    }

    @Override
    protected void onBindBaseViewHolder(NexusHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is reset on every bind so a recycled row reports its new position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no item listener has been set.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class NexusHolder extends BaseRecyclerHolder<NexusBean> {

        private final TextView mTvName;

        public NexusHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(NexusBean nexus) {
            mTvName.setText(nexus.callName);
            // setSelected lets the row's state-based styling show the selection.
            mTvName.setSelected(nexus.isSelect);
        }

        /**
         * Left empty; onBindBaseViewHolder calls only the one-argument form.
         */
        @Override
        public void bindData(BaseFragment fragment, NexusBean nexus) {
        }
    }
}
