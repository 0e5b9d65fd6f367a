/*
 * A list adapter that holds items of type T and reports their count. setData replaces the list,
 * addData appends, clearData empties, and each change notifies a full refresh. mLastPage is a flag
 * for paging callers and does not affect the data.
 */
package com.example.app.common;

import android.content.Context;

import com.example.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带数据集的列表适配器，同 {@link app.common.AppAdapter}
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mData = new ArrayList<>();
    private boolean mLastPage;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        // The given list is stored as is, so later changes by the caller show up here; null
        // becomes an empty list.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Null or empty pages are ignored without a refresh.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public boolean isLastPage() {
        return mLastPage;
    }

    public void setLastPage(boolean lastPage) {
        mLastPage = lastPage;
    }
}
