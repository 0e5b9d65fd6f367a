/*
 * Base ViewPager adapter over a list: it keeps the context and data, reports the list size as the
 * page count, and removes pages by treating each page object as its own view, so subclasses must
 * return the view they add in instantiateItem.
 */
package com.evrinix.component.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的数据 adapter，子类创建页面
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    private final Context mContext;
    protected final List<T> mList;

    public BasePagerAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list becomes an empty one, so the size calls never see null.
        mList = list != null ? list : new ArrayList<>();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 实际数据条数（getCount 可能放大以便循环滑动）
     */
    public int getReallyCount() {
        // Matches getCount here; subclasses that enlarge getCount still read the real size from
        // this.
        return mList.size();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because pages are their own keys, as isViewFromObject assumes.
        container.removeView((View) object);
    }
}
