/*
 * Lists popup menu entries in a RecyclerView, colours each label by its check flag and reports
 * taps through the base adapter's item-click listener.
 */
package com.evrinix.ccser.popumenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * 弹出菜单的列表：选中项橙色，其余白色
 */
public class LossMenuAdapter extends BaseRecyclerAdapter<LossMenuItem, LossMenuAdapter.MenuHolder> {

    public LossMenuAdapter(Context context, List<LossMenuItem> items) {
        super(context, items);
    }

    @Override
    protected MenuHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_popup_menu, parent, false);
        MenuHolder holder = new MenuHolder(view);
        // One listener per holder, with the position taken at click time, so recycled holders
        // report their current row; taps are dropped while no listener is set.
        view.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(MenuHolder holder, int position) {
        holder.bindData(getItem(position));
    }

    static class MenuHolder extends BaseRecyclerHolder<LossMenuItem> {
        private final TextView mText;

        MenuHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.trm_menu_item_text);
        }

        @Override
        public void bindData(LossMenuItem item) {
            mText.setText(item.text);
            // The colours are opaque ARGB values, 0xFFFF9C00 for a checked item and 0xFFFFFFFF for
            // the rest; both branches set a colour, so a recycled view never keeps the previous
            // row's colour.
            mText.setTextColor(item.check ? 0xFFFF9C00 : 0xFFFFFFFF);
        }
    }
}
