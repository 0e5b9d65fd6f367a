/*
 * Shows topic labels as clickable text rows built from item_topic_label. Rows share the adapter as
 * their click listener. Each row's position is stored in its view tag at bind time, and onClick
 * forwards that position to mItemClickListener. Each label's colour follows the bean's isSelect
 * flag: orange when the label is selected and dark grey when it is not.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.TopicLabelBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * @desc 话题标签相关适配器
 */

public class TopicLabelAdapter extends BaseRecyclerAdapter<TopicLabelBean, TopicLabelAdapter.TopicLabelHolder> implements View.OnClickListener {

    public TopicLabelAdapter(Context context, List<TopicLabelBean> list) {
        super(context, list);
    }

    @Override
    protected TopicLabelHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_topic_label, parent, false);
        TopicLabelHolder myRecyclerHolder = new TopicLabelHolder(view);

        // A single listener serves all rows, and the clicked row is identified through the tag set
        // during binding.
        view.setOnClickListener(this);

        return myRecyclerHolder;
    }


    @Override
    protected void onBindBaseViewHolder(TopicLabelHolder holder, int position) {

        holder.bindData(getItem(position));
        // The tag is set again on each bind so a recycled view reports its current position rather
        // than an old one.
        holder.itemView.setTag(position);
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        if (mItemClickListener != null) {
            // Nothing happens when no item listener is registered.
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class TopicLabelHolder extends BaseRecyclerHolder<TopicLabelBean> {

        private TextView mLabelName;

        public TopicLabelHolder(View view) {
            super(view);

            mLabelName = view.findViewById(R.id.label_name);
        }

        @Override
        public void bindData(TopicLabelBean item) {

            mLabelName.setText(item.name);

            // Both branches set a colour because holders are reused; without the else, a view once
            // bound to a selected label would stay orange for an unselected one. The values are
            // ARGB ints with full alpha.
            if (item.isSelect) {

                mLabelName.setTextColor(0xffff9c00);

            } else {

                mLabelName.setTextColor(0xff333333);
            }
        }

        @Override
        public void bindData(BaseFragment mContext, TopicLabelBean item) {

        }
    }
}
