package com.evrinix.component.loadmore;

import android.view.View;

/**
 * 加载更多的判断与回调
 */
public interface LoadMoreHandler {

    boolean checkCanDoLoadMore(LoadMoreContainerBase container, View content);

    void onLoadMore(LoadMoreContainer container);
}
