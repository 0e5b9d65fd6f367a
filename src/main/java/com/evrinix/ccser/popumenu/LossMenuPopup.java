/*
 * Shows a list of LossMenuItem entries in one of two RecyclerViews from the same layout: type 1
 * uses the city list, and any other value uses the morse list. The constructor makes the chosen
 * list visible and hides the other. initData then gives that same list a vertical layout, a
 * divider and a LossMenuAdapter over the caller's items. Callers attach item handling with
 * setOnMenuItemClickListener and redraw with refress. Both need the adapter created during
 * construction.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popumenu.adapter.LossMenuAdapter;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.component.ptr.pulltorefresh.recycler.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class LossMenuPopup extends BasePopupWindow {
    private RecyclerView mCityRecyclerview;
    private RecyclerView mMorseRecyclerview;
    protected LossMenuAdapter mLossMenuAdapter;
    protected List<LossMenuItem> mLossMenuIList;
    private Context mContext;
    private int mType;

    public LossMenuPopup(Context context, ArrayList<LossMenuItem> childMenuIList
            , int type) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_loss));
        this.mContext = context;
        // The field holds the same list object the caller passed, and that object is what the
        // adapter receives in initData.
        this.mLossMenuIList = childMenuIList;
        this.mType = type;
        setPopupWindowFullScreen(false);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        mCityRecyclerview = findViewById(R.id.city_recyclerview);
        mMorseRecyclerview = findViewById(R.id.morse_recyclerview);
        // The type test here must match the one in initData, so that the visible list is the one
        // given an adapter.
        if (mType == 1) {
            mCityRecyclerview.setVisibility(View.VISIBLE);
            mMorseRecyclerview.setVisibility(View.GONE);
        } else {
            mMorseRecyclerview.setVisibility(View.VISIBLE);
            mCityRecyclerview.setVisibility(View.GONE);
        }
        initData();
    }

    private void initData() {
        if (mType == 1) {
            mCityRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mCityRecyclerview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1));
            // The adapter is given the application context rather than the context passed to the
            // popup.
            mLossMenuAdapter = new LossMenuAdapter(mContext.getApplicationContext(), mLossMenuIList);
            mCityRecyclerview.setAdapter(mLossMenuAdapter);
        } else {
            mMorseRecyclerview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mMorseRecyclerview.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1));
            mLossMenuAdapter = new LossMenuAdapter(mContext.getApplicationContext(), mLossMenuIList);
            mMorseRecyclerview.setAdapter(mLossMenuAdapter);
        }
    }

    public void refress() {
        // Redraws every row from the adapter's data. Callers use this after changing the items.
        mLossMenuAdapter.notifyDataSetChanged();
    }

    /**
     * 设置菜单点击事件
     */
    public LossMenuPopup setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        // Only the tapped position is forwarded. The listener is called without a null check, so
        // passing null makes any later tap throw. The method returns this so calls can be chained.
        mLossMenuAdapter.setOnItemClickListener((adapter, view, position) -> onMenuItemClickListener.onMenuItemClick(position));
        return this;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

}
