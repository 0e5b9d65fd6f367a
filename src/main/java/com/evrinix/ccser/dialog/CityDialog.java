/*
 * Holds a vertical RecyclerView for a city list with a divider decoration, and leaves the adapter
 * and item handling to the caller through getCityRecycler. It also has a title, an address row and
 * a separator line. The address row and the line keep their layout visibility until setAddress or
 * setLineView makes them visible, and nothing here hides them again.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.component.ptr.pulltorefresh.recycler.RecyclerViewDivider;

/**
 * 描述：获取城市弹窗
 */
public class CityDialog extends Dialog {
    private RecyclerView mCityRecycler;
    private TextView mSelectCityTitle, mTvAddress;
    private LinearLayout mLlAddress;
    private View mLineView;

    public CityDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.city_dialog);
        mSelectCityTitle = findViewById(R.id.select_city_title);
        mCityRecycler = findViewById(R.id.city_recycler);
        mLlAddress = findViewById(R.id.ll_address);
        mTvAddress = findViewById(R.id.tv_address);
        mLineView = findViewById(R.id.line_view);
        mCityRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The decoration is added once, at construction, so it applies to whatever adapter the
        // caller sets later.
        mCityRecycler.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, 1));
    }

    public RecyclerView getCityRecycler() {
        return mCityRecycler;
    }

    public void setSelectCityTitle(String selectCityTitle) {
        mSelectCityTitle.setText(selectCityTitle);
    }

    /**
     * Any call makes the address row visible, even with an empty string.
     */
    public void setAddress(String address) {
        mLlAddress.setVisibility(View.VISIBLE);
        mTvAddress.setText(address);
    }

    public void setLineView() {
        mLineView.setVisibility(View.VISIBLE);
    }

    /**
     * Exposes the address row itself so the caller can act on it, for example by attaching a
     * listener or hiding it again.
     */
    public LinearLayout getLlAddress() {
        return mLlAddress;
    }

}
