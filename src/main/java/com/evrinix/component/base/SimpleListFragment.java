/*
 * Abstract list fragment that inflates a ListView and adds a CommonEmptyView next to it in the
 * parent, which the list shows while the adapter is empty. The adapter hands view creation,
 * binding and view types to the subclass methods. onRefreshClicked puts the empty view into its
 * loading state both when the view is first created and when the error view's refresh is clicked.
 * Rows arrive through setItems.
 */
package com.evrinix.component.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrinix.component.R;
import com.evrinix.component.ptr.fragments.BaseListAdapter;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.WebErrorView;

import java.util.List;

public abstract class SimpleListFragment <T> extends BaseFragment implements WebErrorView.WebErrorViewClickListener {

    private ListView mListView;
    private MyAdapter mAdapter;
    private CommonEmptyView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = (ListView) inflater.inflate(R.layout.common_listview, container, false);
        return mListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty view is added to the list's parent, so the list must already sit inside a
        // ViewGroup when this runs.
        emptyView = new CommonEmptyView(getContext());
        emptyView.getErrorView().setErrorViewClickListener(this);
        ((ViewGroup)view.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListView.setEmptyView(emptyView);
        initListView(mListView);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        // Starts in the loading state; the same method is the retry callback registered above.
        onRefreshClicked();
    }

    protected void initListView(ListView listView){

    }

    /**
     * Works only after onViewCreated, because the adapter is created there.
     */
    public void setItems(List<T> items) {
        mAdapter.add(items);
    }

    class MyAdapter extends BaseListAdapter<T> {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = getItem(position);
            // A new row view is requested from the subclass only when nothing is recycled;
            // recycled views are simply bound again.
            if (null == convertView) {
                convertView = SimpleListFragment.this.getView(position, parent);
            }
            bindData(convertView, (T) item);
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            return SimpleListFragment.this.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return SimpleListFragment.this.getItemViewType(position);
        }
    }

    protected abstract View getView(int position, ViewGroup parent);

    protected abstract void bindData(View convertView, T item);

    /**
     * Must return a value from 0 to getViewTypeCount() - 1, as ListView requires; with the
     * defaults every row is type 0 of 1.
     */
    protected int getItemViewType(int position) {
        return 0;
    }

    protected int getViewTypeCount() {
        return 1;
    }

    public CommonEmptyView getEmptyView() {
        return emptyView;
    }

    @Override
    public void onRefreshClicked() {
        getEmptyView().showLoading();
        getEmptyView().setEmptyText(null);
    }
}
