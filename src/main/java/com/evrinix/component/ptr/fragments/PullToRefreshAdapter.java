/*
 * The data operations a refreshable list needs. The observer methods match those of the framework
 * adapters, so subclasses of those adapters get them for free.
 */
package com.evrinix.component.ptr.fragments;

import android.database.DataSetObserver;

/**
 * 下拉刷新列表使用的 adapter：整页替换与追加
 */
public interface PullToRefreshAdapter<T> {

    boolean isDataEmpty();

    void replaceAllItems(PageListDto<T> pageListDto);

    void add(PageListDto<T> pageListDto);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
