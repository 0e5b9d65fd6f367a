/*
 * Renders the content rows of a card detail screen from CardContentBean items, each row showing an
 * icon, a name and a description. The bind step fills the row and then decides whether the copy
 * button shows. The holder forwards copy clicks to the adapter's item listener, passing the button
 * as the clicked view.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.databinding.ItemCardContentBinding;
import com.evrinix.ccser.user.cardbag.bean.CardContentBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

/**
 * 卡券详情的内容行（图标、名称、说明）；第一行为卡号，可复制时显示复制按钮，点击交给条目监听
 */
public class CardContentAdapter extends BaseRecyclerAdapter<CardContentBean, CardContentAdapter.CardContentHolder> {

    public CardContentAdapter(Context context) {
        super(context);
    }

    @Override
    protected CardContentHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new CardContentHolder(getInflater().inflate(R.layout.item_card_content, parent, false));
    }

    @Override
    protected void onBindBaseViewHolder(CardContentHolder holder, int position) {
        CardContentBean item = getItem(position);
        holder.bindData(item);
        // The button is visible only on row 0, and only when that item allows copying. Setting
        // GONE in every other case matters because recycled holders may still carry an earlier
        // VISIBLE state.
        holder.mBinding.btnCopy.setVisibility(item.isCopy && position == 0 ? View.VISIBLE : View.GONE);
    }

    public class CardContentHolder extends BaseRecyclerHolder<CardContentBean> {

        private final ItemCardContentBinding mBinding;

        public CardContentHolder(View itemView) {
            super(itemView);
            mBinding = ItemCardContentBinding.bind(itemView);
            mBinding.btnCopy.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    // getAdapterPosition is read at click time, so it reflects the row's current
                    // place after the list changes.
                    mItemClickListener.onItemClick(CardContentAdapter.this, v, getAdapterPosition());
                }
            });
        }

        @Override
        public void bindData(CardContentBean data) {
            mBinding.cardContentName.setLeftIconResource(data.contentIcon);
            mBinding.cardContentName.setText(data.contentName);
            mBinding.cardDescribe.setText(data.contentDescribe);
        }
    }
}
