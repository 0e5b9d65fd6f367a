/*
 * Holds the list behind a RecyclerView adapter: getItemCount reads its size, and each mutator
 * changes the list and then redraws everything with notifyDataSetChanged. The list given to
 * setData becomes the adapter's own list, so addData, addItem and clearData later change the
 * caller's list and need it to be mutable. mLastPage is only stored here for paging code to read.
 */
package app.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import base.BaseAdapter;

/**
 * 带数据集的列表适配器；setData 直接使用传入的列表，调用方改了数据后刷新即可
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    private List<T> mData = new ArrayList<>();
    private boolean mLastPage;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        // null becomes an empty list, so getCount and getItem never see null.
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // A null or empty list changes nothing and skips the redraw.
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addItem(T item) {
        mData.add(item);
        notifyDataSetChanged();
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
