/*
 * Feeds the ProgramBean sections of a list into holders built by MyRecyclerHolder.create, and uses
 * each bean's itemType as the view type so that each kind of section gets its own layout.
 */
package com.evrinix.ccser.user.myview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.evrinix.ccser.user.myview.bean.ProgramBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

public class MyRecyclerAdapter extends BaseRecyclerAdapter<ProgramBean, MyRecyclerHolder> {

    public MyRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    protected MyRecyclerHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return MyRecyclerHolder.create(parent, viewType);
    }

    @Override
    protected void onBindBaseViewHolder(MyRecyclerHolder holder, int position) {
        // Calls the two-argument bindData so holders receive the host fragment, which the advert
        // holder passes on when a banner is tapped.
        holder.bindData(getFragment(), getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).itemType;
    }
}
