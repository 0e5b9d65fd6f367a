/*
 * Recycler adapter showing each child's circular avatar and name. Every item view gets this
 * adapter as its click listener when it is created. Binding stores the current position in the
 * view's tag. onClick reads that tag back and reports the tap to mItemClickListener when one is
 * set.
 */
package com.evrinix.ccser.user.archives.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.home.bean.ChildrenMsgBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * 孩子列表：头像和姓名，点击把位置交给 mItemClickListener。
 */
public class ChildrenMsgAdapter extends BaseRecyclerAdapter<ChildrenMsgBean, ChildrenMsgAdapter.ChildrenMsgHolder> implements View.OnClickListener {

    public ChildrenMsgAdapter(Context context, List<ChildrenMsgBean> data) {
        super(context, data);
    }

    @Override
    protected ChildrenMsgHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_children_msg, parent, false);
        // One listener for all rows, so each row is identified only by the position tag, not by a
        // separate listener.
        itemView.setOnClickListener(this);
        return new ChildrenMsgHolder(itemView);
    }

    @Override
    protected void onBindBaseViewHolder(ChildrenMsgHolder holder, int position) {
        holder.bindData(getItem(position));
        // Set again on every bind because holders are reused; the tag must match the position now
        // shown.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // The cast relies on the tag set in onBindBaseViewHolder.
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class ChildrenMsgHolder extends BaseRecyclerHolder<ChildrenMsgBean> {
        private final ImageView mIvHead;
        private final TextView mTvName;

        public ChildrenMsgHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bindData(ChildrenMsgBean data) {
            // The image URL is BASE_IMG_URL followed by the relative path in imgs.
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + data.imgs, mIvHead);
            mTvName.setText(data.name);
        }
    }
}
