package com.evrinix.component.loadmore;

/**
 * 加载更多的容器
 */
public interface LoadMoreContainer {

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * @param emptyResult 列表是否为空
     * @param hasMore     是否还有下一页
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
