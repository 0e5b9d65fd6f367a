/*
 * Hosts pull-to-refresh content in a plain ListView for the inherited base class. It inflates the
 * list with the platform list id, uses a LoadMoreListViewContainer for paging at the bottom, and
 * hands the shared adapter to the list as a ListAdapter.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evrinix.component.R;
import com.evrinix.component.loadmore.LoadMoreContainerBase;
import com.evrinix.component.loadmore.LoadMoreListViewContainer;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;

public abstract class PullToRefreshListFragment<T> extends PullToRefreshBaseListFragment<ListView, T> {

    @Override
    protected ListView onCreatePullToRefreshView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        ListView listView = (ListView) layoutInflater.inflate(R.layout.common_listview, null);
        listView.setId(android.R.id.list);
        return listView;

    }

    @Override
    protected LoadMoreContainerBase onCreateLoadMoreContainer(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        return new LoadMoreListViewContainer(getActivity());
    }

    @Override
    protected void setListAdapter(ListView listView, PullToRefreshAdapter adapter) {
        // The adapter must also be a ListAdapter here, and getListAdapter further expects a
        // BaseAdapter subclass.
        listView.setAdapter((ListAdapter) adapter);
    }

    public BaseAdapter getListAdapter() {
        return (BaseAdapter) mAdapter;
    }
}
