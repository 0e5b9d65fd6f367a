/*
 * Drives a paged RecyclerView inside a SmartRefreshLayout. A pull down calls recyclerRefresh, and
 * a pull up calls recyclerLoadMore with the saved page key and the next page number. Subclasses
 * report back through onLoadSuccess or onLoadFailed. mState is set before each request and decides
 * whether a result replaces the adapter items or is appended to them. A CommonEmptyView shows
 * loading, empty or error states, and its retry click runs the refresh again, while a
 * once-a-second ticker rewrites the header's last-update label from a timestamp kept in memory and
 * in SharedPreferences.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.WebErrorView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public abstract class PullToRefreshRecyclerFragment<T, H extends BaseRecyclerHolder<T>> extends BaseFragment implements OnRefreshLoadMoreListener, WebErrorView.WebErrorViewClickListener, BaseRecyclerAdapter.onItemClickListener {

    private final static int DEFAULT_COUNT_PER_PAGE = 10;
    protected static final int STATE_LOAD_MORE = 2;
    protected int mCountPerPage = DEFAULT_COUNT_PER_PAGE;
    /**
     * Refreshing makes onLoadSuccess replace all items, and Loading makes it append them.
     */
    protected RefreshState mState = RefreshState.Refreshing;
    private BaseRecyclerAdapter<T, H> mRecyclerAdapter;
    private RecyclerView mRecyclerView;
    private View mRootView;
    private SmartRefreshLayout mSmartRefresh;
    private TwoLevelHeader mTwoLevelHeader;
    private TextView mLastUpdateTextView;
    private ClassicsHeader mClassicsHeader;
    protected CommonEmptyView mEmptyView;
    private String mEmptyText;
    /**
     * The -1 defaults mean unset; showEmpty and showLoading pass these ids on unchanged, and the
     * empty text colour is only applied when it is not -1.
     */
    private int mEmptyResId = -1;
    private int mEmptyColorResId = -1;
    private boolean isLoadingGif;
    private int mLoadingResId = -1;
    /**
     * Cursor taken from the last successful page and handed to the next recyclerLoadMore.
     */
    protected String mPageKey;
    private static final String KEY_SharedPreferences = "cube_ptr_classic_last_update";
    private static final SimpleDateFormat sDataFormat = DateTimeUtils.getDefaultFormatInstance();
    private final String mLastUpdateTimeKey = "UpdateTimeKey";
    /**
     * -1 means no refresh time is known yet; getLastUpdateTimeVal then tries SharedPreferences.
     */
    private long mLastUpdateTime = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int resId = getLayoutResId();
        // A negative id from getLayoutResId selects the default layout; a custom layout needs the
        // ids that initView looks up.
        if (resId < 0) {
            mRootView = inflater.inflate(R.layout.fragment_recycler_refresh, container, false);
        } else {
            mRootView = inflater.inflate(resId, container, false);
        }
        mEmptyView = mRootView.findViewById(R.id.empty_view);
        if (mEmptyView == null && useDefaultEmptyView()) {
            // The fallback empty view is built before onViewCreated fills in the default empty
            // text, so its text is only set here if setEmptyText was called earlier; showEmpty
            // applies mEmptyText later anyway.
            mEmptyView = createDefaultEmptyView();
            showLoading();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (TextUtils.isEmpty(mEmptyText)) {
            mEmptyText = getString(R.string.cube_views_load_more_loaded_empty);
        }
        initView(view);
    }

    protected void initView(View view) {
        mSmartRefresh = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.smart_refresh_recycler);
        mRecyclerAdapter = createRecyclerAdapter();
        mRecyclerAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The header must be a TwoLevelHeader or a ClassicsHeader, because any other type fails
        // the cast below. Either way the label with ClassicsHeader.ID_TEXT_UPDATE is reused for
        // the relative time.
        if (mSmartRefresh.getRefreshHeader() instanceof TwoLevelHeader) {
            mTwoLevelHeader = ((TwoLevelHeader) mSmartRefresh.getRefreshHeader());
            mLastUpdateTextView = mTwoLevelHeader.findViewById(ClassicsHeader.ID_TEXT_UPDATE);
        } else {
            mClassicsHeader = ((ClassicsHeader) mSmartRefresh.getRefreshHeader());
            mLastUpdateTextView = mClassicsHeader.findViewById(ClassicsHeader.ID_TEXT_UPDATE);
        }
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // The ticker emits at once and then every second, so the label keeps moving from seconds
        // to minutes to hours without a new refresh.
        executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), aLong -> {
            tryUpdateLastUpdateTime();
        }, PullToRefreshRecyclerFragment.this::defaultRetrofitErrorHandle);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initdata runs before the first refresh so that subclass setup is in place when
        // recyclerRefresh is first called.
        initdata();
        onRefresh(mSmartRefresh);
    }

    public void disableShowEmpty() {
        mEmptyText = null;
        // With no text and a transparent image, showEmpty displays an empty state that shows
        // nothing.
        mEmptyResId = android.R.color.transparent;

    }

    private CommonEmptyView createDefaultEmptyView() {
        CommonEmptyView errorView = new CommonEmptyView(getActivity());
        errorView.getErrorView().setErrorViewClickListener(this);
        errorView.setId(R.id.empty);
        errorView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mEmptyText)) {
            // This literal marker hides the empty text view entirely instead of setting it as
            // text.
            if ("不显示".equals(mEmptyText)) {
                errorView.getEmptyText().setVisibility(View.GONE);
            } else {
                errorView.setEmptyText(mEmptyText);
            }
        }
        return errorView;
    }

    protected void showLoading() {
        // Clearing the text keeps the empty message from showing under the loading image.
        mEmptyView.setEmptyText(null);
        mEmptyView.setLoadingGif(isLoadingGif);
        mEmptyView.showLoading(mLoadingResId);
    }

    protected void showEmpty() {
        mEmptyView.setEmptyText(mEmptyText);
        mEmptyView.showEmpty(mEmptyResId);
        if (mEmptyColorResId != -1) {
            mEmptyView.setEmptyTextColor(mEmptyColorResId);
        }
    }

    protected void showError() {
        mEmptyView.showError();
    }

    public CommonEmptyView getEmptyView() {
        return mEmptyView;
    }

    public void setEmptyView(@Nullable CommonEmptyView emptyView) {
        mEmptyView = emptyView;
        if (mEmptyView != null) {
            mEmptyView.getErrorView().setErrorViewClickListener(this);
        }

    }

    public void setEmptyText(String emptyText) {
        mEmptyText = emptyText;
    }

    public void setEmptyTextColor(int colorResId) {
        mEmptyColorResId = colorResId;
    }

    public void setEmptyImageResource(int emptyImageResId) {
        mEmptyResId = emptyImageResId;
    }

    public void setLoadingImageResource(int loadingImageResId, boolean isGif) {
        mLoadingResId = loadingImageResId;
        isLoadingGif = isGif;
    }

    public BaseRecyclerAdapter<T, H> getRecyclerAdapter() {
        return mRecyclerAdapter;
    }

    @Override
    public void onRefreshClicked() {
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }


    /**
     * 请求成功后处理
     */
    protected void onLoadSuccess(PageListDtoStatic<T> plds) {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        if (plds != null) {
            if (mState == RefreshState.Refreshing) {
                replaceAllItems(plds);
            } else if (mState == RefreshState.Loading) {
                addItems(plds);
            }
            setPageKey(plds);
        }

        if (mState == RefreshState.Refreshing) {
            // Only a refresh updates the timestamp. commit writes it at once, so the stored time
            // outlives this fragment.
            mLastUpdateTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(mLastUpdateTimeKey)) {
                getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE).edit().putLong(mLastUpdateTimeKey, mLastUpdateTime).commit();
            }
        }
        if (plds != null && plds.isLastPage) {
            // A last page disables loading more; closeHeaderOrFooter then ends whichever pull
            // animation is running.
            mSmartRefresh.finishRefreshWithNoMoreData();
        }
        mSmartRefresh.closeHeaderOrFooter();
    }

    /**
     * 网络申请错误
     */
    public void onLoadFailed(Throwable error) {
        // A failed refresh clears the list first, so the adapter is then normally empty below. A
        // toast is shown instead only when there is no empty view or the adapter still reports data.
        if (mState != RefreshState.Loading) {
            replaceAllItems(new PageListDtoStatic<T>());
        }

        if (mEmptyView != null && mRecyclerAdapter.isDataEmpty()) {
            // A TaskException shows the empty state; any other error shows the error view, whose
            // retry click calls onRefreshClicked.
            if (error != null && error instanceof TaskException) {
                showEmpty();
            } else {
                showError();
            }
        } else {
            ActivityUIHelper.showFailure(error, getActivity());
        }
        // Both the refresh and the load-more animation are ended on failure, and loading more is
        // switched off.
        mSmartRefresh.finishRefreshWithNoMoreData();
        mSmartRefresh.finishLoadMore();
    }

    protected void setPageKey(PageListDtoStatic<T> plds) {
        // plds must be non-null; onLoadSuccess checks this before calling here.
        mPageKey = plds.getPageKey();
        if (plds.isLastPage) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    public SmartRefreshLayout getSmartRefresh() {
        return mSmartRefresh;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;
        // The next page is counted from whole pages only. With 23 items and 10 per page: offSet 3,
        // restore 20, maxPage 2, so page 3 is requested. With 20 items the request is also page 3,
        // and with no items it is page 1.
        int offSet = mRecyclerAdapter.getItemCount() % mCountPerPage;
        int restore = mRecyclerAdapter.getItemCount() - offSet;
        int maxPage = (restore + mCountPerPage - 1) / mCountPerPage;
        recyclerLoadMore(mPageKey, maxPage + 1, mCountPerPage);
    }

    private void replaceAllItems(PageListDtoStatic<T> plds) {

        mRecyclerAdapter.replaceAllItems(plds);
    }

    private void addItems(PageListDtoStatic<T> plds) {
        mRecyclerAdapter.addItem(plds);
    }

    private void tryUpdateLastUpdateTime() {
        String time = getLastUpdateTime();
        if (TextUtils.isEmpty(time)) {
            // No usable time hides the label instead of showing stale or empty text.
            mLastUpdateTextView.setVisibility(View.GONE);
        } else {
            mLastUpdateTextView.setVisibility(View.VISIBLE);
            mLastUpdateTextView.setText(time);
        }
    }


    private String getLastUpdateTime() {
        // This reloads the stored time while the field is still -1, so a time saved by an earlier
        // fragment appears after a restart.
        getLastUpdateTimeVal();
        if (mLastUpdateTime == -1) {
            return null;
        }
        long time = System.currentTimeMillis() - mLastUpdateTime;
        int lastTime = (int) (time / 1000);
        // A clock set backwards, or less than one second elapsed, gives no label.
        if (time < 0) {
            return null;
        } else if (lastTime <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.cube_ptr_last_update));
        if (lastTime < 60) {
            sb.append(lastTime + getContext().getString(R.string.cube_ptr_seconds_ago));
        } else {
            // The elapsed time becomes minutes and, above 60 minutes, hours, with integer
            // division. For 3700 s: 61 minutes, then 1 hour, so the label reads 1 plus the
            // hours-ago text. Exactly 3600 s stays at 60 minutes-ago, and more than 24 hours shows
            // the absolute formatted date of the update.
            lastTime /= 60;
            if (lastTime > 60) {
                lastTime /= 60;
                if (lastTime > 24) {
                    Date d = new Date(mLastUpdateTime);
                    sb.append(sDataFormat.format(d));
                } else {
                    sb.append(lastTime + getContext().getString(R.string.cube_ptr_hours_ago));
                }
            } else {
                sb.append(lastTime + getContext().getString(R.string.cube_ptr_minutes_ago));
            }
        }
        return sb.toString();

    }

    public long getLastUpdateTimeVal() {
        if (mLastUpdateTime == -1) {
            // The value is read only while the field is still -1. If nothing is stored it stays
            // -1, so the read is repeated on each tick until a refresh succeeds.
            mLastUpdateTime = getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE).getLong(mLastUpdateTimeKey, -1);
        }
        return mLastUpdateTime;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, View view, int position) {

    }

    protected boolean useDefaultEmptyView() {
        return true;
    }

    /**
     * 加载更多
     *
     * @param pageKey      上一页返回的数据中的pageKey字段
     */
    protected abstract void recyclerLoadMore(final String pageKey, final int page, final int countPerPage);

    /**
     * 刷新
     */
    protected abstract void recyclerRefresh(final int countPerPage);

    /**
     * 创建recycleAdapter
     */
    protected abstract BaseRecyclerAdapter<T, H> createRecyclerAdapter();

    /**
     * 一些初始化操作
     */
    protected void initdata() {

    }

    /**
     * A non-negative layout id here replaces the default fragment_recycler_refresh layout.
     */
    protected int getLayoutResId() {
        return -1;
    }
}
