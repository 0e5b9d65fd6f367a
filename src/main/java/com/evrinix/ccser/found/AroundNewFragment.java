/*
 * Shows a pull-to-refresh feed of FoundBean items, fetched page by page from MediaService when
 * online and read from a preferences cache when offline. refresh starts at page 0, which makes
 * onSuccess reset the item state and rewrite the cache. Each loaded bean is wrapped twice: once
 * for the adapter and once in mItemList, the list the visibility calculator reads, whose active
 * item the scroll callbacks update. Event handlers registered in onCreate either patch counts and
 * follow state in the adapter's data in place or scroll to the top and trigger a refresh.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.volokh.danylo.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.volokh.danylo.visibility_utils.calculator.ListItemsVisibilityCalculator;
import com.volokh.danylo.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.volokh.danylo.visibility_utils.scroll_utils.ListViewItemPositionGetter;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.MediaVideoPlayEvent;
import com.evrinix.ccser.event.OnRefreshEvent;
import com.evrinix.ccser.event.UpFoundEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.adapter.AroundNewAdapter;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.found.view.FoundItemView;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

public class AroundNewFragment extends PullToRefreshListFragment<FoundItemView>
        implements AbsListView.OnScrollListener {

    /**
     * Group id sent with each request; it stays -1 until a stored group is read in loadMore.
     */
    private int mMediaGroupId = -1;

    /**
     * Sent with each request; it is null until a page-0 response contains at least one item of
     * itemType 1.
     */
    private String mLatestTime = null;

    private GuardianLocation mLocation;

    /**
     * Holds density * 100 pixels, that is 100 dp; at density 3.0 it is 300 px.
     */
    protected float mDistance;

    private AroundNewAdapter mAroundNewAdapter;

    private ItemsPositionGetter mItemsPositionGetter;
    /**
     * This list is handed to the calculator when the field is initialised, so clearing or adding
     * to it changes what the calculator sees without any further call.
     */
    private final ArrayList<FoundItemView> mItemList = new ArrayList<>();
    private final ListItemsVisibilityCalculator mListItemVisibilityCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback(), mItemList);
    /**
     * Latest state from onScrollStateChanged, passed on to onScroll; 0 is
     * AbsListView.SCROLL_STATE_IDLE.
     */
    private int mScrollState = 0;
    /**
     * Makes onSuccess post the first idle visibility pass only once per refresh; page 0 resets it.
     */
    private boolean isInitialize = false;

    /**
     * Sent with each request; updated from the last known location and from each location event.
     */
    private String mProvince,mCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four handlers below scan every adapter item, touch only those with itemType 1,
        // update each whose media matches rather than only the first, and redraw only if at least
        // one changed. A follow sets isNotFollow to 1 and an unfollow to 2.
        subscribeEvent(UserFollowEvent.class, event -> {
            if(mAroundNewAdapter.getData() == null) {
                return;
            }
            boolean isFocus = false;
            for (FoundItemView item : mAroundNewAdapter.getData()) {
                if (item.mFoundBean.itemType == 1) {
                    if (item.mFoundBean.mediaBean.mid == event.mid) {
                        item.mFoundBean.mediaBean.isNotFollow = event.isFollow ? 1 : 2;
                        isFocus= true;
                    }
                }
            }
            if (isFocus) {
                mAroundNewAdapter.notifyDataSetChanged();
            }
        });

        subscribeEvent(MediaDiscussEvent.class, event -> {
            if(mAroundNewAdapter.getData() == null) {
                return;
            }
            boolean isDiscuss = false;
            for (FoundItemView item : mAroundNewAdapter.getData()) {
                if (item.mFoundBean.itemType == 1) {
                    if (item.mFoundBean.mediaBean.id == event.mediaId) {
                        item.mFoundBean.mediaBean.commentCount = event.discussCount;
                        isDiscuss = true;
                    }
                }
            }
            if (isDiscuss) {
                mAroundNewAdapter.notifyDataSetChanged();
            }
        });

        // Praise maps the other way round from follow: isPraise true gives isNotPraise 2, false
        // gives 1, with praiseCount replaced outright.
        subscribeEvent(MediaPraiseEvent.class, event -> {
            if(mAroundNewAdapter.getData() == null) {
                return;
            }
            boolean isPraise = false;
            for (FoundItemView item : mAroundNewAdapter.getData()) {
                if (item.mFoundBean.itemType == 1) {
                    if (item.mFoundBean.mediaBean.id == event.mediaId) {
                        item.mFoundBean.mediaBean.praiseCount = event.praiseCount;
                        item.mFoundBean.mediaBean.isNotPraise = event.isPraise ? 2 : 1;
                        isPraise= true;
                    }
                }
            }
            if (isPraise) {
                mAroundNewAdapter.notifyDataSetChanged();
            }
        });

        subscribeEvent(MediaShareEvent.class, event -> {
            if(mAroundNewAdapter.getData() == null) {
                return;
            }
            boolean isShare = false;
            for (FoundItemView item : mAroundNewAdapter.getData()) {
                if (item.mFoundBean.itemType == 1) {
                    if (item.mFoundBean.mediaBean.id == event.mediaId) {
                        item.mFoundBean.mediaBean.forwardCount = event.shareCount;
                        isShare = true;
                    }
                }
            }
            if (isShare) {
                mAroundNewAdapter.notifyDataSetChanged();
            }
        });

        // Only an mMediaType of 2 jumps to the first row and refreshes this list.
        subscribeEvent(UpFoundEvent.class, event -> {
            if (event.mMediaType == 2) {
                setSelection(0);
                triggerRefresh(true);
            }
        });

        // 点击 视频 跳到视频详情页面
        subscribeEvent(VideoEvent.class,event -> {
                // Reacts only to a nonzero video id with type 2, and writes the static MediaUtils
                // fields before toMediaTab is called.
                if (event.mVideoId != 0 && event.mVideoType == 2) {
                    MediaUtils.isLocalRefresh = event.isLocalRefresh;
                    MediaUtils.posi = event.posi;
                    MediaUtils.isMyMedia = false;
                    MediaUtils.toMediaTab(getContext(), event.mFragment,event.mVideoId,false,false);
            }
        });

        subscribeEvent(LoginSuccessEvent.class, event -> {
            setSelection(0);
            triggerRefresh(true);
        });

        subscribeEvent(LoginOutEvent.class, event -> {
            // Stores a default group with id -1 under key 2, so the refresh that follows reads it
            // back in loadMore and sends group id -1.
            GroupBean groupBean = new GroupBean();
            groupBean.name = "周边";//默认为周边
            groupBean.id = -1;
            AppPreferences.setFoundGroup(getContext(), 2, groupBean);

            setSelection(0);
            triggerRefresh(true);
        });

        // Only province and city are copied here; they take effect with the next request.
        subscribeEvent(GuardianLocationEvent.class, event -> {
            mLocation = event.getLocation();
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
        });

        // Types 27 and 12 trigger a refresh with false, unlike the login handlers, which pass
        // true.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 27 || event.mType == 12) {
                setSelection(0);
                triggerRefresh(false);
            }
        });

        subscribeEvent(MediaVideoPlayEvent.class,event -> {
            // Refreshes when playback stops, but only while the first visible row is position 0.
            if (event.isPlay == false && ((ListView) getListView()).getFirstVisiblePosition() == 0) {
                triggerRefresh(false);
            }
        });

        subscribeEvent(OnRefreshEvent.class, event -> {
            setSelection(0);
            triggerRefresh(true);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The last known location may be null, in which case province and city are not set here.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null) {
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
        }

        mDistance = getResources().getDisplayMetrics().density * 100;

        // The position getter and the scroll listener feed the visibility calculator through
        // onScroll and onScrollStateChanged.
        mItemsPositionGetter = new ListViewItemPositionGetter(getListView());
        setOnScrollListener(this);

        loadViewForListView(getListView());
    }

    /**
     * Adds a header row with style 2 and no right icon; as a ListView header it occupies position
     * 0, ahead of every adapter item.
     */
    private void loadViewForListView(ListView listView) {
        CommonListItemView promptView = new CommonListItemView(getContext());
        promptView.setRightIconVisibility(View.GONE);
        promptView.setStyle(2);
        listView.addHeaderView(promptView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the divider again on each resume.
        getListView().setDivider(null);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // Keeps a reference so the event handlers can read and notify the adapter's data.
        mAroundNewAdapter = new AroundNewAdapter(context, this);
        return mAroundNewAdapter;
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is always a load of page 0 with no page key.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String pageKey, int page, int pageSize) {
        // Reads the stored group on every load, so a group stored by the logout handler applies on
        // the next page.
        GroupBean groupBean = AppPreferences.getFoundGroup(getContext(), 2);
        if (groupBean != null) {
            mMediaGroupId = groupBean.id;
        }

        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // 无网络时使用缓存数据
            ArrayList<FoundBean> foundBeans = page == 0 ? AppPreferences.getFoundList(getContext(),
                    "extra_found_date") : new ArrayList<>();
            // Offline, page 0 uses the cached list, while later pages get an empty list; a null
            // cache on page 0 shows the error view.
            if (foundBeans != null) {
                PageListDtoStatic<FoundBean> foundBeanPageListDtoStatic = new PageListDtoStatic<>();
                foundBeanPageListDtoStatic.dataList = foundBeans;
                // Marking the cached page as last keeps the list from asking for a page 1 while
                // offline.
                foundBeanPageListDtoStatic.isLastPage = true;
                onSuccess(foundBeanPageListDtoStatic, page);
            } else {
                showError();
            }
        } else {
            // Online requests are sent only when MainFragment's current tab is 2; otherwise
            // nothing is sent.
            if (MainFragment.getCurrentTab() == 2) {
                sendRequest(RetrofitClient.get().getService(MediaService.class)
                                .getWeMediaNew(page, pageSize, mLatestTime, 2,
                                        mMediaGroupId, mProvince,mCity),
                        response -> onSuccess(response, page), this::onLoadFailed);
            }
        }
    }

    public void onSuccess(PageListDtoStatic<FoundBean> bean, int page) {
        PageListDtoStatic<FoundItemView> result = new PageListDtoStatic<>();
        ArrayList<FoundItemView> list = new ArrayList<>();

        // Page 0 starts a new list: the calculator's items are cleared and the first idle pass is
        // allowed to run again.
        if (page == 0) {
            mItemList.clear();
            isInitialize = false;
            //缓存上一次的media数据
            for (FoundBean foundBean : bean.dataList) {
                //判断是媒体的情况下
                if (foundBean.itemType == 1) {
                    //总会缓存最后一个媒体的请求时间
                    mLatestTime = foundBean.mediaBean.requestTime;
                }
            }
            // The whole page-0 list is stored as the offline cache; later pages are not added to
            // it.
            AppPreferences.setFoundList(getContext(), "extra_found_date", bean.dataList);
        }

        // Two separate wrappers per bean: one for the calculator's list, one for the adapter page.
        for (FoundBean entity : bean.dataList) {
            mItemList.add(new FoundItemView(entity, 2));
            list.add(new FoundItemView(entity, 2));
        }

        // Runs after the first non-empty page of a refresh; later pages append without posting
        // again.
        if (!mItemList.isEmpty() && !isInitialize) {
            isInitialize = true;
            // Posted to the list view so it runs after the new rows are laid out and visible
            // positions are current.
            getListView().post(() -> {
                // Runs the idle pass only when both visible positions fall inside mItemList; with
                // 5 items and visible rows 3 to 6 it is skipped.
                if ((((ListView) getListView()).getFirstVisiblePosition() < mItemList.size()) && (((ListView) getListView()).getLastVisiblePosition() < mItemList.size())) {
                    mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, ((ListView) getListView()).getFirstVisiblePosition(), ((ListView) getListView()).getLastVisiblePosition());
                }
            });
        }

        // Passes the pagination fields through unchanged; only the item type changes.
        result.dataList = list;
        result.pageKey = bean.pageKey;
        result.total = bean.total;
        result.isLastPage = bean.isLastPage;
        onLoadSuccess(result);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Stored first so onScroll can pass the current state to the calculator.
        mScrollState = scrollState;
        // Only when scrolling stops is the active item recomputed, under the same bounds check as
        // in onSuccess.
        if (scrollState == SCROLL_STATE_IDLE) {
            if (!mItemList.isEmpty() && (view.getFirstVisiblePosition() < mItemList.size()) && (view.getLastVisiblePosition() < mItemList.size())) {
                mListItemVisibilityCalculator.onScrollStateIdle(mItemsPositionGetter, view.getFirstVisiblePosition(), view.getLastVisiblePosition());
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Skipped when there are no items or the first visible position lies past mItemList's end.
        if ((!mItemList.isEmpty()) && (firstVisibleItem < mItemList.size())) {
            mListItemVisibilityCalculator.onScroll(mItemsPositionGetter, firstVisibleItem, visibleItemCount, mScrollState);
        }
    }
}
