/*
 * Shows recommendation items in a list, one row per RecommendBean, built from item_recommend. The
 * adapter itself is the single click listener for every row view. Each row learns its position
 * only when it is bound, by storing that position in the view's tag. onClick reads the tag back
 * and forwards it to mItemClickListener. The holder joins RetrofitClient.BASE_IMG_URL to the
 * bean's image path for the picture, and shows the bean's content and nick name as text.
 */
package com.evrinix.ccser.media.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.RecommendBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * @desc 推荐相关适配器
 */

public class RecommendAdapter extends BaseRecyclerAdapter<RecommendBean, RecommendAdapter.RecommendHolder> implements View.OnClickListener {

    public RecommendAdapter(Context context, List<RecommendBean> list) {
        super(context, list);
    }

    @Override
    protected RecommendHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_recommend, parent, false);
        RecommendHolder myRecyclerHolder = new RecommendHolder(view);

        // Every row shares this one listener, so onClick cannot tell rows apart by listener and
        // depends on the tag set during binding.
        view.setOnClickListener(this);

        return myRecyclerHolder;
    }


    @Override
    protected void onBindBaseViewHolder(RecommendHolder holder, int position) {

        holder.bindData(getItem(position));
        // The tag is rewritten on every bind because recycled row views move to other positions,
        // and a stale tag would report the wrong item.
        holder.itemView.setTag(position);
    }

    @SingleClick
    @Override
    public void onClick(View v) {

        // Clicks are ignored while no item listener is set; the reported position is the Integer
        // stored by onBindBaseViewHolder.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public class RecommendHolder extends BaseRecyclerHolder<RecommendBean> {

        private ImageView mIvImg;
        private TextView mTvTitle;
        private TextView mTvNick;

        public RecommendHolder(View view) {
            super(view);

            mIvImg = view.findViewById(R.id.iv_img);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvNick = view.findViewById(R.id.tv_nick);
        }

        @Override
        public void bindData(RecommendBean item) {

            // The bean's image holds only a path, so the base image URL is prepended before Glide
            // loads it into mIvImg.
            GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + item.image, mIvImg);

            mTvTitle.setText(item.content);
            mTvNick.setText(item.nickName);
        }

        /**
         * This adapter only calls the single-argument bindData, so this overload is left empty.
         */
        @Override
        public void bindData(BaseFragment mContext, RecommendBean item) {

        }
    }
}
