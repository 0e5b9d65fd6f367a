/*
 * Abstract list fragment that puts an AbsListView inside a load-more container, wrapped in a
 * pull-to-refresh frame, with an overlay that shows loading, empty or error states, and drives
 * paged loading. Subclasses supply the list view, the load-more container, the adapter and the
 * refresh/loadMore requests, then report back through onLoadSuccess, onLoadFailed or
 * notifyDataSetChanged. mState records which request is in flight, gates both gestures, and is
 * reset to idle by onLoadFinished. When the activity is created, the adapter is installed, an auto
 * refresh may be scheduled from the last update time stored under cacheKey, and cached JSON for
 * the first page is read on a ThreadManager task and handed back through mHandler. Adapter changes
 * reach onDataChanged through a DataSetObserver, which keeps the empty view and the load-more
 * footer in step with the data.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.cache.CacheManagerFactory;
import com.evrinix.baselib.cache.Query;
import com.evrinix.baselib.network.gson.GsonFactory;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.baselib.utils.CommonHandler;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.loadmore.LoadMoreContainer;
import com.evrinix.component.loadmore.LoadMoreContainerBase;
import com.evrinix.component.loadmore.LoadMoreHandler;
import com.evrinix.component.ptr.PtrClassicFrameLayout;
import com.evrinix.component.ptr.PtrDefaultHandler;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.PtrHandler;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.WebErrorView;

import java.lang.reflect.Type;

/**
 * V is the concrete list widget type and D is the item type carried by each PageListDto.
 */
public abstract class PullToRefreshBaseListFragment<V extends AbsListView, D> extends BaseFragment
		implements CommonHandler.MessageHandler,
		PtrHandler, LoadMoreHandler, WebErrorView.WebErrorViewClickListener {
	/**
	 * what value of the message tryLoadCache sends so that handleMessage can apply the decoded
	 * cache.
	 */
	private static final int MSG_LOAD_CACHE_FINISHED = 1000;

	/**
	 * Values of mState: any non-idle value blocks load-more, but only STATE_LOAD_MORE blocks
	 * pull-to-refresh.
	 */
	protected static final int STATE_IDLE = 0;
	protected static final int STATE_REFRESH = 1;
	protected static final int STATE_LOAD_MORE = 2;

	private static final int DEFAULT_COUNT_PER_PAGE = 10;

	/**
	 * Carries the delayed auto refresh, the focus request and the cache result; onDestroyView
	 * drops all of them at once.
	 */
	protected final CommonHandler mHandler = new CommonHandler(this);

	protected PtrClassicFrameLayout mPullToRefreshListView;
	protected LoadMoreContainerBase mLoadMoreContainer;
	protected CommonEmptyView mEmptyView;

	/**
	 * Only assigned through setListAdapter, so the data observer is moved whenever the adapter
	 * changes.
	 */
	PullToRefreshAdapter mAdapter;

	V mList;
	/**
	 * Set to true by ensureList once the list is found; setListShown returns early when the
	 * requested value equals it.
	 */
	boolean mListShown;

	/**
	 * Recomputed by setPageKey; onLoadMore advances mNextPageIndex only while it is true.
	 */
	protected boolean isHasMore; // 是否还有下一页
	protected int mState;

	/**
	 * Key of the last page received, passed back unchanged to loadMore.
	 */
	protected String mPageKey;

	private String mEmptyText;

	/**
	 * Minimum milliseconds since the last refresh before an automatic one runs; with 0, any
	 * elapsed time greater than zero qualifies.
	 */
	protected long mDefaultAutoRefreshTime = 0;

	/**
	 * The listener is only installed on mList in ensureList, so parent is that list and the cast
	 * to V holds.
	 */
	@SuppressWarnings("unchecked")
	private final AdapterView.OnItemClickListener mOnClickListener = (parent, v, position, id) ->
			onListItemClick((V) parent, v, position, id);

	protected int mCountPerPage = DEFAULT_COUNT_PER_PAGE;

	/**
	 * Reset to 0 by a refresh; the first load-more jumps to 2 and later ones add 1, giving 0, 2,
	 * 3, 4.
	 */
	protected int mNextPageIndex = 0;

	protected boolean isExpand = false;

	/**
	 * Posted once from ensureList so the list offers itself for focus on a later handler turn.
	 */
	private final Runnable mRequestFocus = new Runnable() {
		@Override
		public void run() {
			mList.focusableViewAvailable(mList);
		}
	};

	private boolean mAutoRefresh = true; // 默认自动下拉刷新

	private boolean mShowLoadMore = true; // 默认显示加载更多

	/**
	 * -1 means unset; disableShowEmpty replaces this with a transparent color resource.
	 */
	private int mEmptyResId = -1;
	/**
	 * Only applied by showEmpty when it is not -1.
	 */
	private int mEmptyColorResId = -1;

	private int mLoadingResId = -1;

	/**
	 * When false, onActivityCreated skips tryLoadCache.
	 */
	private boolean isDefaultLoadCache = true;
	/**
	 * Chunk count taken from onLoadSuccess; above 1, paging ends by chunk count instead of the
	 * page's own hasMore flag.
	 */
	private int mPageSize = 1;

	/**
	 * Computed by onLoadMore when mPageSize is above 1 and reset to true by onLoadFinished.
	 */
	private boolean isShowLoadMore = true;
	private boolean isShowEmpty = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final int layoutResId = getLayoutResId();
		// A negative id builds the hierarchy in code: a hidden progress frame, plus a list frame
		// holding the pull-to-refresh frame, which holds the load-more container, which holds the
		// list.
		if (layoutResId < 0) {
			FragmentActivity context = getActivity();
			// No default layout, create one
			FrameLayout root = new FrameLayout(context);

			root.setId(R.id.root_container);

			LinearLayout pframe = new LinearLayout(context);
			pframe.setId(R.id.progress_container);
			pframe.setOrientation(LinearLayout.VERTICAL);
			pframe.setVisibility(View.GONE);
			pframe.setGravity(Gravity.CENTER);
			ProgressBar progress = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
			pframe.addView(progress, new FrameLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			root.addView(pframe, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			FrameLayout lframe = new FrameLayout(context);
			lframe.setId(R.id.list_container);
			TextView tv = new TextView(getActivity());
			tv.setId(R.id.empty);
			tv.setGravity(Gravity.CENTER);
			lframe.addView(tv, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mPullToRefreshListView = new PtrClassicFrameLayout(context);
			// The subclass factories run only on this path; with a custom layout the list is found
			// by android.R.id.list in ensureList.
			mLoadMoreContainer = onCreateLoadMoreContainer(inflater, savedInstanceState);
			V listView = onCreatePullToRefreshView(inflater, savedInstanceState);
			mLoadMoreContainer.addView(listView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			mPullToRefreshListView.addView(mLoadMoreContainer, new PtrFrameLayout.LayoutParams(
					PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.MATCH_PARENT));

			// Called after the list is added, and the same is done for the pull-to-refresh frame
			// once the container is inside it.
			mLoadMoreContainer.onViewHierarchyDone();

			configLoadMoreContainer();
			// The default empty view is added to mLoadMoreContainer, so the container must already
			// exist here.
			if (useDefaultEmptyView()) {
				mEmptyView = this.createDefaultEmptyView();
			}
			lframe.addView(mPullToRefreshListView, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			mPullToRefreshListView.onViewHierarchyDone();
			configPullToRefreshListView();

			root.addView(lframe, new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			root.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

			return root;
		}

		// A custom layout must contain loadmoreview, which configLoadMoreContainer uses at once;
		// pullrefreshview may be absent, and configPullToRefreshListView checks for null.
		View root = inflater.inflate(layoutResId, container, false);
		mPullToRefreshListView = root.findViewById(R.id.pullrefreshview);
		configPullToRefreshListView();

		mLoadMoreContainer = root.findViewById(R.id.loadmoreview);
		configLoadMoreContainer();

		mEmptyView = root.findViewById(R.id.empty);

		if (mEmptyView == null) {
			if (useDefaultEmptyView()) {
				mEmptyView = this.createDefaultEmptyView();
				// Only on the custom-layout path does a newly created empty view start in the
				// loading state.
				this.showLoading(); //默认是加载中状态。
			}
		}

		return root;
	}

	private void configPullToRefreshListView() {
		if (mPullToRefreshListView != null) {
			mPullToRefreshListView.disableWhenHorizontalMove(true);
			// The header takes 800 ms to close after a refresh completes.
			mPullToRefreshListView.setDurationToCloseHeader(800);
		}
	}

	/**
	 * Overridable; the default attaches the container's stock footer.
	 */
	protected void configLoadMoreContainer() {
		mLoadMoreContainer.useDefaultFooter(null);
	}

	protected boolean useDefaultEmptyView() {
		return true;
	}

	/**
	 * Wires the error view's retry click to onRefreshClicked and starts hidden; only text set
	 * through setEmptyText before view creation is applied here.
	 */
	private CommonEmptyView createDefaultEmptyView() {
		CommonEmptyView button = new CommonEmptyView(getActivity());
		button.getErrorView().setErrorViewClickListener(this);
		button.setId(R.id.empty);
		button.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(mEmptyText)) {
			// 空文案为“不显示”时隐藏空文案
			if ("\u4e0d\u663e\u793a".equals(mEmptyText)) {
				button.getEmptyText().setVisibility(View.GONE);
			} else {
				button.setEmptyText(mEmptyText);
			}
		}
		mLoadMoreContainer.addView(button, new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return button;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// A null or empty text falls back to the default string, so text set earlier through
		// setEmptyText is kept.
		if (TextUtils.isEmpty(mEmptyText)) {
			mEmptyText = this.getString(R.string.cube_views_load_more_loaded_empty);
		}
		// getView is non-null by now, so ensureList can resolve mList and bind any adapter already
		// set.
		ensureList();

		if (mPullToRefreshListView != null) {
			mPullToRefreshListView.setPtrHandler(this);
		}

		mLoadMoreContainer.setLoadMoreHandler(this);
	}

	/**
	 * showEmpty will then pass a null text and a transparent image.
	 */
	public void disableShowEmpty() {
		mEmptyText = null;
		mEmptyResId = android.R.color.transparent;
	}

	public void setAutoRefresh(boolean isAutoRefresh) {
		mAutoRefresh = isAutoRefresh;
	}

	public void setDefaultAutoRefreshTime(long defaultAutoRefreshTime) {
		mDefaultAutoRefreshTime = defaultAutoRefreshTime;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		PullToRefreshAdapter adapter = onCreateAdapter(getActivity());

		// Installs the adapter before any refresh or cache result can try to fill it.
		setListAdapter(adapter);

		// 判断是否需要自动刷新，判断指标：1.自动刷新属性；2.是否有上次刷新时间(没有就自动刷新，有可以判断是否超过了设定的间隔)
		if (mPullToRefreshListView != null) {
			long lastRefreshTime = 0; //最近刷新时间。
			// Without a cache key no last update time is read, so lastRefreshTime stays 0 and an
			// enabled auto refresh always fires.
			String lastTimeKey = this.cacheKey();
			if (!TextUtils.isEmpty(lastTimeKey)) {
				mPullToRefreshListView.setLastUpdateTimeKey(lastTimeKey);
				lastRefreshTime = mPullToRefreshListView.getLastUpdateTime();
			}
			if (mAutoRefresh) {
				// Example: with mDefaultAutoRefreshTime 60000 and a refresh 30 s ago the gap is
				// 30000, which is not over 60000, so no refresh.
				boolean shouldAutoRefresh = lastRefreshTime == 0 || (System.currentTimeMillis() - lastRefreshTime) > mDefaultAutoRefreshTime;
				if (shouldAutoRefresh) {
					// Posted through mHandler so onDestroyView can cancel it if the view goes away
					// within 200 ms.
					mHandler.postDelayed(() -> triggerRefresh(true), 200);
				}
			}
		}

		// Runs whether or not an auto refresh was scheduled; the cache result replaces items
		// through handleMessage.
		if (isDefaultLoadCache) {
			this.tryLoadCache();
		}
	}

	protected void setDefaultLoadCache(boolean isDefaultLoadCache) {
		this.isDefaultLoadCache = isDefaultLoadCache;
	}

	@Override
	public void onDestroyView() {
		// Drops the pending auto refresh, focus request and cache message before the fields they
		// use are nulled below.
		mHandler.removeCallbacksAndMessages(null);
		mList = null;
		mListShown = false;
		mEmptyView = null;
		mPullToRefreshListView = null;
		mAdapter = null;
		super.onDestroyView();
	}

	/**
	 * 自定义布局的资源id。返回值小于0时使用默认创建的布局；
	 * 自定义布局中必须有id为 {@link android.R.id#list android.R.id.list} 的AbsListView。
	 */
	protected int getLayoutResId() {
		return -1;
	}

	/**
	 * 获取下拉刷新视图
	 */
	protected abstract  V onCreatePullToRefreshView(LayoutInflater inflater, Bundle savedInstanceState);
	/**
	 * 获取上拉更多视图
	 */
	protected abstract LoadMoreContainerBase onCreateLoadMoreContainer(LayoutInflater inflater, Bundle savedInstanceState);
	/**
	 * 初始化配置adapter
	 */
	protected abstract PullToRefreshAdapter onCreateAdapter(Context context);
	/**
	 * 刷新数据
	 *
	 * @param pageSize
	 */
	protected abstract void refresh(int pageSize);

	/**
	 * 加载更多
	 *
	 * @param pageKey
	 * @param pageIndex
	 * @param pageSize
	 */
	protected abstract void loadMore(String pageKey, int pageIndex, int pageSize);

	/**
	 * A direct onRefreshBegin skips the header animation; it is used when no frame exists, when
	 * performAction is false, or when the empty view should show loading for an empty list.
	 */
	public void triggerRefresh(boolean performAction) {
		if (mPullToRefreshListView == null || !performAction) { //没有刷新控件或者不自动刷新的情况下
			onRefreshBegin(mPullToRefreshListView); //还是自己手动刷新吧。
		} else if (mEmptyView != null && mAdapter.isDataEmpty()) { //如果是空状态，显示为了loading转菊花状态
			onRefreshBegin(mPullToRefreshListView); //还是自己手动刷新吧。
		} else {
			// Otherwise the frame runs its own refresh animation for a list that already has data.
			mPullToRefreshListView.autoRefresh();
		}
	}

	/**
	 * 将adapter设置到列表视图上，由子类实现。
	 */
	protected abstract void setListAdapter(V listView, PullToRefreshAdapter adapter);

	/**
	 * This method will be called when an item in the list is selected.
	 * Subclasses should override. Subclasses can call
	 * getListView().getItemAtPosition(position) if they need to access the
	 * data associated with the selected item.
	 *
	 * @param l        The ListView where the click happened
	 * @param v        The view that was clicked within the ListView
	 * @param position The position of the view in the list
	 * @param id       The row id of the item that was clicked
	 */
	public void onListItemClick(V l, View v, int position, long id) {
	}

	/**
	 * 设置列表的adapter。
	 */
	public void setListAdapter(PullToRefreshAdapter adapter) {
		// Moves the data observer from the old adapter to the new one so only the current adapter
		// drives onDataChanged.
		boolean hadAdapter = mAdapter != null;
		if (hadAdapter) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}

		if (adapter != null) {
			adapter.registerDataSetObserver(mDataSetObserver);
		}
		mAdapter = adapter;
		if (mList != null) {
			setListAdapter(mList, adapter);
			// Only the first adapter shows a hidden list; ensureList sets mListShown before it
			// re-applies an adapter, so the list is not toggled there.
			if (!mListShown && !hadAdapter) {
				// The list was hidden, and previously didn't have an
				// adapter.  It is now time to show it.
				setListShown(true);
			}
		}
	}

	private final DataSetObserver mDataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			// Every data change updates the empty view and the load-more footer.
			onDataChanged();
		}
	};

	/**
	 * Set the currently selected list item to the specified
	 * position with the adapter's data
	 *
	 * @param position
	 */
	public void setSelection(int position) {
		// ensureList throws IllegalStateException if the view has not been created.
		ensureList();
		mList.setSelection(position);
	}

	/**
	 * Get the position of the currently selected list item.
	 */
	public int getSelectedItemPosition() {
		ensureList();
		return mList.getSelectedItemPosition();
	}

	/**
	 * Get the cursor row ID of the currently selected list item.
	 */
	public long getSelectedItemId() {
		ensureList();
		return mList.getSelectedItemId();
	}

	/**
	 * Get the fragment's list view widget.
	 */
	@SuppressWarnings("unchecked")
	public V getListView() {
		ensureList();
		return mList;
	}

	/**
	 * Control whether the list is being displayed. When it is not shown,
	 * the empty view is displayed instead, if there is one.
	 *
	 * @param shown
	 */
	private void setListShown(boolean shown) {
		ensureList();
		// Returns early when unchanged, so visibility is not set again.
		if (this.mListShown == shown) return;
		this.mListShown = shown;
		//如果没有自定义的视图并且列表不展示
		if (mEmptyView == null) {
			// With no empty view, only the list visibility changes.
			mList.setVisibility(shown ? View.VISIBLE : View.GONE);
		} else if (shown) {
			// 显示列表，那么一定有数据了
			mEmptyView.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
		} else {
			// 显示的是空视图
			mEmptyView.setVisibility(View.VISIBLE);
			mList.setVisibility(View.GONE);
		}
	}

	@SuppressWarnings("unchecked")
	private void ensureList() {
		// Resolved once; onDestroyView nulls it so a new view is looked up again.
		if (mList != null) {
			return;
		}
		View root = getView();
		if (root == null) {
			throw new IllegalStateException("Content view not yet created");
		}

		// The root itself may be the list; otherwise the view with android.R.id.list must be an
		// AbsListView, or a RuntimeException names the problem.
		if (root instanceof AbsListView) {
			mList = (V) root;
		} else {
			View viewGroup = root.findViewById(android.R.id.list);
			if ((viewGroup instanceof AbsListView)) {
				mList = (V) viewGroup;
			} else {
				if (viewGroup == null) {
					throw new RuntimeException(
							"Your content must have a ListView whose id attribute is " + "'android.R.id.list'");
				}
				throw new RuntimeException("Content has view with id attribute 'android.R.id.list' "
						+ "that is not a ListView class");
			}
		}

		mListShown = true;
		mList.setOnItemClickListener(mOnClickListener);

		// An adapter set before the list was found is re-applied so it gets bound to mList.
		if (mAdapter != null) {
			PullToRefreshAdapter adapter = mAdapter;
			mAdapter = null;
			setListAdapter(adapter);
		}
		mHandler.post(mRequestFocus);
	}

	public final PtrClassicFrameLayout getPullToRefreshListView() {
		return mPullToRefreshListView;
	}

	public final LoadMoreContainerBase getLoadMoreContainer() {
		return mLoadMoreContainer;
	}

	protected void setPageKey(PageListDto<D> pageListDto) {
		mPageKey = pageListDto.getPageKey();
		// Example: with mPageSize 2, the first load-more sets isShowLoadMore false, so this sets
		// isHasMore false and paging stops.
		if (mPageSize > 1) {
			isHasMore = isShowLoadMore;
		} else {
			isHasMore = pageListDto.hasMore();
		}
		// When load-more display is turned off, the footer is left untouched.
		if (mShowLoadMore) {
			mLoadMoreContainer.loadMoreFinish(mAdapter.isDataEmpty(), isHasMore);
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// 缓存 相关代码：进入页面先展示上次缓存数据，然后进行下滑刷新操作 ---> 只支持单页缓存
	//
	///////////////////////////////////////////////////////////////////////////
	@SuppressWarnings("unchecked")
	protected Type cacheDeserializeType() {
		// Must describe PageListDto<D> whenever cacheKey returns a key, because tryLoadCache
		// passes it to Gson.
		return null;
	}

	protected void onCacheLoaded(PageListDto<D> pageListDto) {
	}

	/**
	 * 获取缓存字段。直接完全重写，如果只需要默认的缓存机制，那么进行缓存字段添加即可。
	 */
	protected String cacheKey() {
		// A null or empty key turns off both caching and the stored last refresh time.
		return null;
	}

	protected void tryLoadCache() {
		final String cacheKey = this.cacheKey();
		if (TextUtils.isEmpty(cacheKey)) {
			return;
		}
		// Reads and parses off the handler; a missing entry or a null parse result ends quietly
		// with no message.
		ThreadManager.getInstance().executeUiTask(() -> {
			String json = (String) new Query<String>(
					CacheManagerFactory.getDefault(),
					cacheKey
			).querySync();
			if (json == null) {
				return;
			}
			PageListDto<D> pageListDto = (PageListDto<D>) GsonFactory.getDefault().fromJson(
					json,
					PullToRefreshBaseListFragment.this.cacheDeserializeType()
			);
			if (pageListDto == null) {
				return;
			}
			// The message is bound to mHandler, so handleMessage applies the result in the
			// fragment.
			Message message = Message.obtain(mHandler, MSG_LOAD_CACHE_FINISHED, pageListDto);
			mHandler.sendMessage(message);
		}, this);
	}

	protected void trySaveCache(final PageListDto<D> pageListDto) {
		final String cacheKey = this.cacheKey();
		if (TextUtils.isEmpty(cacheKey)) {
			return;
		}
		// Only refresh results and notifyDataSetChanged pages are saved, so the cache holds one
		// page.
		ThreadManager.getInstance().addUiTask(() -> {
			String content = GsonFactory.getDefault().toJson(pageListDto);
			CacheManagerFactory.getDefault().setCacheDataSync(cacheKey, content);
		});
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_LOAD_CACHE_FINISHED:
				// Cached items replace the list, then the page key and hasMore flag are restored
				// before the subclass hook runs.
				PageListDto<D> pageListDto = (PageListDto<D>) msg.obj;
				this.replaceAllItems(pageListDto);
				this.setPageKey(pageListDto);
				this.onCacheLoaded(pageListDto);
				break;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// 下拉更多 --- 加载、失败
	//
	///////////////////////////////////////////////////////////////////////////
	private void replaceAllItems(PageListDto<D> pageListDto) {
		this.mAdapter.replaceAllItems(pageListDto);
	}

	private void addItems(PageListDto<D> pageListDto) {
		this.mAdapter.add(pageListDto);
	}

	protected void updateEmptyViewShown() {
		if (mEmptyView == null) {
			return;
		}
		// Data present, or empty with isShowEmpty false, hides the overlay.
		if (mAdapter.isDataEmpty() && isShowEmpty) { //如果为空，显示空
			this.showEmpty();
		} else {
			mEmptyView.setVisibility(View.GONE);
		}
	}

	protected void setIsShowEmpty(boolean isShowEmpty) {
		this.isShowEmpty = isShowEmpty;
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

	protected boolean isLoading() {
		return mState != STATE_IDLE;
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// PtrHandler:下拉列表刷新
	//
	///////////////////////////////////////////////////////////////////////////
	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		// Uses mList rather than content, so the pull check follows the list's own scroll
		// position.
		return mState != STATE_LOAD_MORE
				&& PtrDefaultHandler.checkContentCanBePulledDown(frame, mList, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Set before refresh runs so a result that arrives at once is handled as a refresh.
		mState = STATE_REFRESH;
		if (mEmptyView != null && mAdapter.isDataEmpty()) { //显示loading
			this.showLoading();
		}

		refresh(mCountPerPage);
	}

	protected void showLoading() {
		// Clears the text so no empty message shows under the loading image.
		mEmptyView.setEmptyText(null);
		mEmptyView.setLoadingGif(isLoadingGif);
		mEmptyView.showLoading(mLoadingResId);
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// loadmore
	//
	///////////////////////////////////////////////////////////////////////////
	@Override
	public boolean checkCanDoLoadMore(LoadMoreContainerBase frame, View content) {
		// Any request in flight, refresh or load-more, blocks another load-more.
		return !isLoading();
	}

	@Override
	public void onLoadMore(LoadMoreContainer container) {
		mState = STATE_LOAD_MORE;
		if (mPageSize > 1) {
			// Uses the index before it advances. With mPageSize 3: index 0 gives 2 != 3, true;
			// index 2 gives 3 != 3, false, so setPageKey ends paging.
			isShowLoadMore = mNextPageIndex == 0 ? ((mNextPageIndex + 2) != mPageSize) : ((mNextPageIndex + 1) != mPageSize);
		}
		if (isHasMore) {
			// The first load-more skips index 1 and goes to 2; after that each call adds 1.
			mNextPageIndex = mNextPageIndex == 0 ? mNextPageIndex + 2 : mNextPageIndex + 1;
		}
		loadMore(mPageKey, mNextPageIndex, mCountPerPage);
	}

	protected void onDataChanged() {
		this.updateEmptyViewShown();
		// An empty or missing adapter marks the footer as empty with nothing more to load.
		if (mShowLoadMore && (mAdapter == null || mAdapter.isDataEmpty())) {
			mLoadMoreContainer.loadMoreFinish(true, false);
		}
	}

	public void onLoadSuccess(PageListDto<D> pageListDto) {
		// Reuses the chunk count from the previous call.
		onLoadSuccess(pageListDto, mPageSize);
	}

	public void onLoadSuccess(PageListDto<D> pageListDto, int chunks) {
		// Stored first so setPageKey below reads the new chunk count.
		mPageSize = chunks;
		if (pageListDto != null) {
			// A refresh replaces and caches the items; a load-more appends them; in the idle state
			// only the page key is updated.
			if (mState == STATE_REFRESH) {
				mNextPageIndex = 0;
				this.replaceAllItems(pageListDto);
				this.trySaveCache(pageListDto);
			} else if (mState == STATE_LOAD_MORE) {
				this.addItems(pageListDto);
			}

			this.setPageKey(pageListDto);
		}
		this.onLoadFinished(false); // 不管是否为null，那么都需要调用。
	}

	/**
	 * 加载失败的回调
	 */
	public void onLoadFailed(Throwable e) {
		// State is reset before the items are cleared. Items are kept when a load-more fails.
		boolean wasLoadMore = mState == STATE_LOAD_MORE;
		// Marks the header or the footer as failed.
		onLoadFinished(true);

		if (!wasLoadMore) {
			// Only a failed refresh clears the list; PageListDtoStatic stands for an empty page.
			this.replaceAllItems(new PageListDtoStatic<D>()); // 清空数据
		}

		// After a clear, data is empty, so the toast appears only when there is no empty view or a
		// failed load-more kept its rows. A TaskException shows the empty state; any other error
		// shows the error view.
		if (mEmptyView == null || !mAdapter.isDataEmpty()) {
			ActivityUIHelper.showFailure(e, getActivity());
		} else if (e != null && e instanceof TaskException) {
			this.showEmpty();
		} else {
			this.showError();
		}
	}

	/**
	 * 加载完成/刷新数据之后的回调
	 *
	 */
	protected void onLoadFinished(boolean isError) {
		// A refresh closes the header with a success or failure code; a failed load-more shows the
		// footer error, while a successful one was already updated by setPageKey.
		if (mState == STATE_REFRESH) {
			if (mPullToRefreshListView != null) {
				mPullToRefreshListView.refreshComplete(isError ? 2 : 1);
			}
		} else if (isError) {
			mLoadMoreContainer.loadMoreError(-1, null);
		}
		isShowLoadMore = true;
		// Resetting here allows the next pull or load-more.
		mState = STATE_IDLE; //重置状态
	}

	/**
	 * Lets callers swap in a full page from outside a request; it is cached and finished like a
	 * successful refresh.
	 */
	public void notifyDataSetChanged(PageListDto<D> pageListDto) {
		if (pageListDto != null) {
			this.replaceAllItems(pageListDto);
			this.trySaveCache(pageListDto);
			this.setPageKey(pageListDto);
		}
		this.onLoadFinished(false);
	}

	/**
	 * 设置单页拉取数据的条数
	 */
	public void setCountPerPage(int countPerPage) {
		// Takes effect from the next refresh or loadMore call.
		mCountPerPage = countPerPage;
	}

	/**
	 * 设置加载的滑动监听。
	 *
	 * @param scrollListener
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
		// Passed to the load-more container, which owns the list's scroll handling.
		mLoadMoreContainer.setOnScrollListener(scrollListener);
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// 设置：View和数据为空 --- 点击重试自动刷新、设置视图
	//
	///////////////////////////////////////////////////////////////////////////
	public CommonEmptyView getEmptyView() {
		return mEmptyView;
	}

	public void setEmptyView(CommonEmptyView emptyView) {
		// Routes the new view's retry click to onRefreshClicked; null leaves the fragment with no
		// overlay.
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

	public void setEmptyImageResource(int resId) {
		mEmptyResId = resId;
	}

	private boolean isLoadingGif;

	public void setLoadingImageResource(int resId, boolean isAnimating) {
		mLoadingResId = resId;
		// The flag is passed to the empty view by showLoading.
		isLoadingGif = isAnimating;
	}

	@Override
	public void onRefreshClicked() {
		// onRefreshBegin does not use its frame argument, so passing null starts a refresh without
		// the header animation.
		this.onRefreshBegin(null);
	}

	public void clear() {
		mAdapter.replaceAllItems(null);
		// Marks the footer as empty with nothing more to load.
		mLoadMoreContainer.loadMoreFinish(true, false);
	}

	public int getState() {
		return mState;
	}

	public void setShouldShowLoadMore(boolean shouldShowLoadMore) {
		// When false, setPageKey and onDataChanged leave the footer untouched.
		mShowLoadMore = shouldShowLoadMore;
	}
}
