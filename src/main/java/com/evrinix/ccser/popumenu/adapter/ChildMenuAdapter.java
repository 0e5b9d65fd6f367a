/*
 * Shows each child menu item's name in a RecyclerView and reports taps through the base adapter's
 * item-click listener.
 */
package com.evrinix.ccser.popumenu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.othershome.bean.MenuChildBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

/**
 * 频道主子菜单列表，显示菜单名
 */
public class ChildMenuAdapter extends BaseRecyclerAdapter<MenuChildBean, ChildMenuAdapter.ChildMenuHolder> {

    public ChildMenuAdapter(Context context, List<MenuChildBean> items) {
        super(context, items);
    }

    @Override
    protected ChildMenuHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_child_menu, parent, false);
        ChildMenuHolder holder = new ChildMenuHolder(view);
        // The listener is attached once per holder, and the position is read from the holder at
        // click time, so it stays right after the holder is rebound to another row.
        view.setOnClickListener(v -> {
            // Checked on each click, so a listener set after the holders are created still
            // receives taps.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(ChildMenuHolder holder, int position) {
        // Rebinding changes only the text; the click listener stays from creation.
        holder.bindData(getItem(position));
    }

    static class ChildMenuHolder extends BaseRecyclerHolder<MenuChildBean> {
        private final TextView mName;

        ChildMenuHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.menu_name);
        }

        @Override
        public void bindData(MenuChildBean item) {
            mName.setText(item.menuName);
        }
    }
}
