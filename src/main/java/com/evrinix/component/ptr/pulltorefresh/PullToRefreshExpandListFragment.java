/*
 * Hosts pull-to-refresh content in an ExpandableListView and can add a side index of section
 * names. The inherited base class calls onCreatePullToRefreshView, onCreateLoadMoreContainer and
 * setListAdapter to build the list. onViewCreated can overlay a SectionIndexView, and
 * onDataChanged then refills it from the adapter's sections. Touching the index selects a group
 * and also blocks pull-to-refresh while the finger stays on it.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.evrinix.component.R;
import com.evrinix.component.loadmore.LoadMoreContainerBase;
import com.evrinix.component.loadmore.LoadMoreListViewContainer;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionProxy;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.views.SectionIndexView;

import java.util.List;

public abstract class PullToRefreshExpandListFragment<T> extends PullToRefreshBaseListFragment<ExpandableListView, T> implements SectionIndexView.OnIndexSelectListener {

    private SectionIndexView mIndexView;

    @Override
    protected void setListAdapter(ExpandableListView listView, PullToRefreshAdapter adapter) {
        // The adapter passed in must also implement ExpandableListAdapter, or this cast throws.
        listView.setAdapter((ExpandableListAdapter) adapter);
    }

    @Override
    protected ExpandableListView onCreatePullToRefreshView(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        // The list gets the platform list id so that code looking up android.R.id.list finds this
        // view.
        ExpandableListView listView = (ExpandableListView) layoutInflater.inflate(R.layout.common_expandable_listview, null);
        listView.setId(android.R.id.list);
        return listView;

    }

    @Override
    protected LoadMoreContainerBase onCreateLoadMoreContainer(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        return new LoadMoreListViewContainer(getActivity());
    }

    public ExpandableListAdapter getListAdapter() {
        return (ExpandableListAdapter) mAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isExpand = true;
        // The index is only built when a subclass opts in and the window content view is a
        // FrameLayout, so mIndexView can stay null.
        if (shouldUseSectionIndex()) {
            View parent = getActivity().getWindow().findViewById(android.R.id.content);
            if (parent != null && parent instanceof FrameLayout) {
                mIndexView = new SectionIndexView(getActivity());
                mIndexView.setSelectListener(this);
                // The index strip is 24dp wide, full height and pinned to the right edge of the
                // load-more container.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dip2px(getActivity(), 24.0F), ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
                mLoadMoreContainer.addView(mIndexView, params);
                // It starts with no entries; onDataChanged supplies the real section names once
                // data arrives.
                mIndexView.init((ViewGroup) parent, new String[]{}, getResources().getDimensionPixelSize(R.dimen.text_size_20));
            }
        }
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        if (mIndexView != null) {
            mIndexView.setIndexers(getIndexers());
        }
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        // While a finger is on the index, refresh is refused so that dragging along the index does
        // not start a pull.
        if (mIndexView != null && mIndexView.isUnderTouch()) {
            return false;
        }
        return super.checkCanDoRefresh(frame, content, header);
    }

    /**
     * Builds one entry per section in adapter order from each section's name. It returns an empty
     * array when the section adapter has no sections, and null when the adapter is not a
     * SectionExpandableListAdapter.
     */
    protected String[] getIndexers() {
        if (mAdapter instanceof SectionExpandableListAdapter) {
            List<SectionProxy> datas = ((SectionExpandableListAdapter) mAdapter).getDatas();
            if (datas != null && datas.size() > 0) {
                String[] indexers = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    indexers[i] = datas.get(i).getName();
                }
                return indexers;
            }
            return new String[0];
        }
        return null;
    }

    @Override
    public void onItemSelect(int current, String indexString) {
        ExpandableListView listView = (ExpandableListView) getListView();
        // current is used directly as the group position to jump to.
        listView.setSelectedGroup(current);
    }

    /**
     * Only usable after onViewCreated has created the index view, which needs
     * shouldUseSectionIndex to return true.
     */
    public void setSectionIndexFontColor(int color) {
        mIndexView.setFontColor(color);
    }

    /**
     * Subclasses return true to get the section index.
     */
    protected boolean shouldUseSectionIndex() {
        return false;
    }

}
