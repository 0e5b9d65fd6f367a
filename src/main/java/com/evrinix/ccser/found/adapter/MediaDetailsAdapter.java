/*
 * ListView adapter that creates one ChannelCommentAdapter only to construct its inner
 * CommentHolder rows, then binds each MediaDetailsBean through those holders. A row view is
 * inflated only when the ListView has none to recycle, and its holder travels with it in the view
 * tag.
 */
package com.evrinix.ccser.found.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.fragments.BaseListAdapter;

/**
 * 媒体详情页的评论列表（ListView）。每行与频道评论列表同样绑定，复用 ChannelCommentAdapter 的行。
 */
public class MediaDetailsAdapter extends BaseListAdapter<MediaDetailsBean> {

    private final ChannelCommentAdapter mRowAdapter;

    /**
     * random 为偶数且 isHot 时广告行以广告展示，否则按评论展示
     */
    public MediaDetailsAdapter(BaseFragment fragment, int random, boolean isHot) {
        // Built once; every holder made below is an inner instance of this adapter and shares its
        // random and isHot settings.
        mRowAdapter = new ChannelCommentAdapter(fragment.getContext(), fragment, random, isHot);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelCommentAdapter.CommentHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_details, parent, false);
            // CommentHolder is an inner class, so it needs an outer ChannelCommentAdapter
            // instance, which mRowAdapter supplies.
            holder = mRowAdapter.new CommentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChannelCommentAdapter.CommentHolder) convertView.getTag();
        }
        // A recycled row is fully rebound here with the bean and its list position.
        holder.bindData(getItem(position), position);
        return convertView;
    }
}
