/*
 * Renders city groups, each a title plus a nested three-column grid of its cities, and writes
 * measured sizes into CityActivity's static fields. Every bind builds a fresh inner adapter, and
 * tapping a city posts that child bean on the default EventBus. After layout, each group's grid
 * height is added to a running total, and the total is appended to CityActivity.mHeights, so that
 * list holds cumulative offsets.
 */
package com.evrinix.ccser.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.other.CityMultiBean2;
import com.evrinix.ccser.view.main.CityActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CityAdapter extends BaseQuickAdapter<CityMultiBean2, BaseViewHolder> {
    private int all=0;
    /**
     * Layout positions whose height has already been counted. This stops a rebound, recycled row
     * from adding its height to the running total a second time.
     */
    private final Set<Integer> measuredPositions = new HashSet<>();
    public CityAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityMultiBean2 item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getGroupd());
        RecyclerView rv_city = helper.getView(R.id.rv_city);
        rv_city.setLayoutManager(new GridLayoutManager(mContext, 3));
        CityItemAdapter mCityItemAdapter = new CityItemAdapter(R.layout.adapter_city_item, item.getmChildBeans());
        rv_city.setAdapter(mCityItemAdapter);
        mCityItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(item.getmChildBeans().get(position));
        });
        final int position = helper.getLayoutPosition();
        ViewTreeObserver vto = rv_city.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so one bind measures at most
                // once.
                rv_city.getViewTreeObserver().removeGlobalOnLayoutListener( this );

                if (!measuredPositions.add(position)) {
                    return;
                }
                // Example: grids 300px and 450px high append 300 and then 750.
                all=all+rv_city.getHeight();
                CityActivity.mHeights.add(all);
            }
        });

        ViewTreeObserver vto_item = tv_name.getViewTreeObserver();
        vto_item.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_name.getViewTreeObserver().removeGlobalOnLayoutListener( this );

                // Each title overwrites this shared value, so it keeps the height of the last
                // title laid out.
                CityActivity.mHeight_item=tv_name.getHeight();
            }
        });
    }
}
