/*
 * Serves a fixed list of prebuilt views as pager pages, using each view itself as the page key.
 */
package com.evrinix.ccser.affection.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ReleasePagerAdapter extends PagerAdapter {

    private List<View> mListViews;

    public ReleasePagerAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    @Override
    public int getCount() {
        return mListViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added at index 0 and returned as the key, so isViewFromObject can compare by
        // identity; destroyItem detaches the view but the list keeps it.
        container.addView(mListViews.get(position), 0);
        return mListViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mListViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
