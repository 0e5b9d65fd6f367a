package com.evrinix.component.loadmore;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.component.utils.DensityUtils;

/**
 * 列表滚到底部时自动加载下一页，底部显示加载状态
 */
public abstract class LoadMoreContainerBase extends FrameLayout implements LoadMoreContainer {
    private AbsListView mAbsListView;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private TextView mFooterView;
    private boolean mLoading;
    // 有没有下一页由 loadMoreFinish 告知；从不告知的（不分页的列表）不加载更多
    private boolean mHasMore;
    private boolean mError;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void addFooterView(View view);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onViewHierarchyDone();
    }

    /**
     * 列表加入后调用，开始监听滚动
     */
    public void onViewHierarchyDone() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                mAbsListView = (AbsListView) getChildAt(i);
                break;
            }
        }
        if (mAbsListView == null) {
            return;
        }
        mAbsListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, first, visibleCount, totalCount);
                }
                // 页头、页脚不算数据行：列表为空时不加载更多
                int rows = view instanceof ListView ? totalCount - ((ListView) view).getHeaderViewsCount()
                        - ((ListView) view).getFooterViewsCount() : totalCount;
                if (rows > 0 && first + visibleCount >= totalCount) {
                    tryLoadMore();
                }
            }
        });
    }

    /**
     * @param footer 自定义底部视图，null 时用默认的文字
     */
    public void useDefaultFooter(View footer) {
        if (mFooterView == null) {
            mFooterView = new TextView(getContext());
            mFooterView.setGravity(Gravity.CENTER);
            mFooterView.setTextColor(0xff999999);
            int pad = DensityUtils.dip2px(getContext(), 12);
            mFooterView.setPadding(0, pad, 0, pad);
            mFooterView.setVisibility(GONE);
            View shown = footer != null ? footer : mFooterView;
            shown.setOnClickListener(v -> {
                if (mError) {
                    mError = false;
                    tryLoadMore();
                }
            });
            addFooterView(shown);
        }
    }

    private void showFooter(String text) {
        if (mFooterView != null) {
            mFooterView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
            mFooterView.setText(text);
        }
    }

    private void tryLoadMore() {
        if (mLoading || !mHasMore || mError || mLoadMoreHandler == null) {
            return;
        }
        if (!mLoadMoreHandler.checkCanDoLoadMore(this, mAbsListView)) {
            return;
        }
        mLoading = true;
        showFooter("加载中…");
        mLoadMoreHandler.onLoadMore(this);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mError = false;
        mHasMore = hasMore;
        if (emptyResult || hasMore) {
            showFooter(null);
        } else {
            showFooter("没有更多了");
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        mError = true;
        showFooter(TextUtils.isEmpty(errorMessage) ? "加载失败，点击重试" : errorMessage);
    }
}
