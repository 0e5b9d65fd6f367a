/*
 * Serves an expandable list of groups, where each group is a SectionProxy whose getItems list
 * supplies its children. Pages are added or replaced as whole groups through the
 * PullToRefreshAdapter methods. Every notifyDataSetChanged expands all groups on the attached
 * list. Subclasses build and bind both headers and child rows. The same newHeader and bindHeader
 * also supply the pinned header that the list view asks for.
 */
package com.evrinix.component.ptr.pulltorefresh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组列表的 adapter：每组一个头部（默认悬停），组内条目由子类创建和绑定；数据变化后全部展开
 */
public abstract class SectionExpandableListAdapter<T> extends BaseExpandableListAdapter
        implements PullToRefreshAdapter<SectionProxy<T>>, PinnedHeaderExpandableListView.PinnedHeaderAdapter {
    protected final LayoutInflater mInflater;
    protected final PinnedHeaderExpandableListView mListView;
    /**
     * Group positions index into this list in display order.
     */
    protected List<SectionProxy<T>> mDatas = new ArrayList<>();
    /** 分组头部是否悬停在顶部 */
    protected boolean isSuspensionHeader = true;
    private final Context mContext;

    public SectionExpandableListAdapter(PinnedHeaderExpandableListView listView, Context context) {
        mListView = listView;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract View newHeader();

    protected abstract void bindHeader(View view, int groupPosition);

    protected abstract View newView(ViewGroup parent);

    protected abstract void bindView(View view, int groupPosition, int childPosition, boolean isLastChild);

    @Override
    public View getPinnedHeader(View reuse, int groupPosition) {
        // A header passed back by the list view is rebound rather than created again.
        View header = reuse != null ? reuse : newHeader();
        bindHeader(header, groupPosition);
        return header;
    }

    @Override
    public boolean isPinnedHeaderEnabled() {
        // Clearing isSuspensionHeader turns the pinned header off.
        return isSuspensionHeader;
    }

    public Context getContext() {
        return mContext;
    }

    public List<SectionProxy<T>> getDatas() {
        return mDatas;
    }

    @Override
    public boolean isDataEmpty() {
        return mDatas.isEmpty();
    }

    @Override
    public void replaceAllItems(PageListDto<SectionProxy<T>> pageListDto) {
        // A null page or a null list leaves the adapter empty, and add still notifies.
        mDatas.clear();
        add(pageListDto);
    }

    @Override
    public void add(PageListDto<SectionProxy<T>> pageListDto) {
        if (pageListDto != null && pageListDto.dataList != null) {
            mDatas.addAll(pageListDto.dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mListView != null) {
            // Runs after the base notification so the list sees the new group count. For example,
            // two pages of three groups each leave all six groups expanded.
            for (int i = 0; i < getGroupCount(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    /**
     * 各组条目数之和
     */
    public int getCount() {
        // For example, groups holding 3, 0 and 2 items give 5; headers are not counted.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += getChildrenCount(i);
        }
        return count;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<T> items = mDatas.get(groupPosition).getItems();
        // A group with a null item list has no children.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds reports false to match.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header view is rebound as it is; otherwise newHeader creates one.
        if (convertView == null) {
            convertView = newHeader();
        }
        bindHeader(convertView, groupPosition);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = newView(parent);
        }
        bindView(convertView, groupPosition, childPosition, isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return true;
    }
}
