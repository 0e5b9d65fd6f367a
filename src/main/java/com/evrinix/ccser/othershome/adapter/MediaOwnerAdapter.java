/*
 * Feeds ChannelMediaBean items into a RecyclerView, one item_media_owner row per item bound by
 * MediaOwnerHolder, and reports row taps to the item click listener with the row's position. The
 * three updata methods patch follow, praise and comment state in the in-memory list by id, then
 * redraw every row. That list is the shared state which both the updates and the holders read.
 */
package com.evrinix.ccser.othershome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

public class MediaOwnerAdapter extends BaseRecyclerAdapter<ChannelMediaBean,MediaOwnerHolder> implements View.OnClickListener {

    public MediaOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected MediaOwnerHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_media_owner, parent, false);
        // A single listener, this adapter, serves every row; the position comes from the tag set
        // during binding.
        view.setOnClickListener(this);
        return new MediaOwnerHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(MediaOwnerHolder holder, int position) {
        holder.bindData(getItem(position));
        // The tag is set again on each bind because a recycled view can move to another position,
        // and onClick reads it back.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Relies on an item click listener having been registered before any tap.
        mItemClickListener.onItemClick(this,v,(int) v.getTag());
    }

    public void updataFollow(int mid, boolean isFollow) {
        for (ChannelMediaBean bean: getDataList()) {
            if (bean.isChannel() && bean.mediaPreview != null && bean.mediaPreview.mid == mid) {
                // Only channel items whose preview mid matches are changed; true stores 1 in
                // isNotFollow and false stores 2.
                bean.mediaPreview.isNotFollow = isFollow ? 1 : 2;
            }
        }
        notifyDataSetChanged();
    }

    public void updataPraise(int sourceId, int praiseCount, boolean isPraise) {
        for (ChannelMediaBean bean: getDataList()) {
            // Two independent matches: a top-level id match updates praiseCount. A channel preview
            // with that id also gets the count, plus isNotPraise set to 2 when praised and 1 when
            // not.
            if (bean.id == sourceId)
                bean.praiseCount = praiseCount;

            if (bean.isChannel() && bean.mediaPreview != null && bean.mediaPreview.id == sourceId) {
                bean.mediaPreview.praiseCount = praiseCount;
                bean.mediaPreview.isNotPraise = isPraise ? 2 : 1;
            }
        }
        notifyDataSetChanged();
    }

    public void updataDiscuss(int sourceId, int discussCount) {
        for (ChannelMediaBean bean: getDataList()) {
            // Unlike the other updates, this one skips the isChannel check, so any item with a
            // matching preview gets the new comment count.
            if (bean.mediaPreview != null && bean.mediaPreview.id == sourceId) {
                bean.mediaPreview.commentCount = discussCount;
            }
        }
        notifyDataSetChanged();
    }
}
