/*
 * Lists CommonCityBean entries for picking a city, with one shared click listener on every row
 * that forwards the tapped row's position to mItemClickListener.
 */
package com.evrinix.ccser.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.common.bean.CommonCityBean;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.List;

public class CitySelectAdapter extends BaseRecyclerAdapter<CommonCityBean, CitySelectHolder> implements View.OnClickListener {
    public CitySelectAdapter(Context context, List<CommonCityBean> data) {
        super(context, data);
    }

    @Override
    protected CitySelectHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_citydialog, parent, false);
        CitySelectHolder holder = new CitySelectHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    protected void onBindBaseViewHolder(CitySelectHolder holder, int position) {
        holder.bindData(getItem(position));

        // The position is stored as the row's tag because onClick only receives the View; it is
        // rewritten on every bind, so recycled rows report their new index.
        holder.itemView.setTag(position);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }
}
