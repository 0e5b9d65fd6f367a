/*
 * Keeps items in a list it owns, and every change is followed by notifyDataSetChanged. The
 * PageListDto overloads forward their dataList to the List overloads.
 */
package com.evrinix.component.ptr.fragments;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 的数据 adapter，数据按页替换或追加
 */
public abstract class BaseListAdapter<T> extends BaseAdapter implements PullToRefreshAdapter<T> {
    protected List<T> mDataList = new ArrayList<>();

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are added or removed.
        return position;
    }

    /**
     * This is the live list; direct changes to it need a notifyDataSetChanged call.
     */
    public List<T> getData() {
        return mDataList;
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.isEmpty();
    }

    @Override
    public void replaceAllItems(PageListDto<T> pageListDto) {
        // A null page or a null list empties the adapter.
        replaceAllItems(pageListDto == null ? null : pageListDto.dataList);
    }

    public void replaceAllItems(List<T> items) {
        mDataList.clear();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(PageListDto<T> pageListDto) {
        // A null page changes nothing and notifies no one, while a null list still triggers a
        // notify.
        if (pageListDto != null) {
            add(pageListDto.dataList);
        }
    }

    public void add(List<T> items) {
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Notifies only when the item was found.
        if (mDataList.remove(item)) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
