/*
 * Lists channel media owners in a RecyclerView, reusing MediaOwnerHolder for the item_media_owner
 * layout. Each row carries its adapter position as its tag. One shared click listener turns a tap
 * on a row into an onItemClick call with that position.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.adapter.MediaOwnerHolder;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

public class CollectChannelAdapter extends BaseRecyclerAdapter<ChannelMediaBean, MediaOwnerHolder> implements View.OnClickListener {

    public CollectChannelAdapter(Context context) {
        super(context);
    }

    @Override
    protected MediaOwnerHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_media_owner, parent, false);
        // The adapter itself listens on every row, so the row's tag is the only thing that tells
        // rows apart.
        view.setOnClickListener(this);
        return new MediaOwnerHolder(view);
    }

    @Override
    protected void onBindBaseViewHolder(MediaOwnerHolder holder, int position) {
        holder.bindData(getItem(position));
        // Set on every bind so a recycled row reports the position it now shows, not the one it
        // was created for.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Needs an item click listener set beforehand; the Integer tag comes from
        // onBindBaseViewHolder.
        mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
    }
}
