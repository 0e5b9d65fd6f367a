/*
 * Grid of groups in which the adapter itself is the click listener of every item view. Each bind
 * writes the item's position into the view tag. onClick reads that tag back and reports the
 * position to the listener registered on the base adapter.
 */
package com.evrinix.ccser.found.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * 发现页分组选择的格子，选中的分组名高亮并带小圆点。点击经 setOnItemClickListener 传出位置。
 */
public class MediaGroupAdapter extends BaseRecyclerAdapter<GroupBean, MediaGroupAdapter.GroupHolder> implements View.OnClickListener {

    public MediaGroupAdapter(Context context, List<GroupBean> list) {
        super(context, list);
    }

    @Override
    protected GroupHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_media_group, parent, false);
        // One shared listener serves all items instead of a new listener per bind; the position
        // comes from the tag.
        view.setOnClickListener(this);
        return new GroupHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(GroupHolder holder, int position) {
        holder.bindData(getItem(position));
        // Set on every bind because recycled views move between positions; onClick depends on this
        // tag being an Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Clicks do nothing until a listener has been registered.
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class GroupHolder extends BaseRecyclerHolder<GroupBean> {
        private final TextView mTvName;
        private final ImageView mTipDot;

        public GroupHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTipDot = itemView.findViewById(R.id.view_tip_dot);
        }

        @Override
        public void bindData(GroupBean data) {
            mTvName.setText(data.name);
            // The name view's selected state follows isCheck, and the dot is shown only for the
            // checked group.
            mTvName.setSelected(data.isCheck);
            mTipDot.setVisibility(data.isCheck ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bindData(BaseFragment fragment, GroupBean data) {
        }
    }
}
