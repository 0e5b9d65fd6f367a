/*
 * Shows a vertically paged, full-screen list of media items, with a comment sheet and a right-hand
 * details drawer on top. When the pager settles on a page, loadMediaAt makes that item
 * currentMedia. It hands the page's player view or cover URL to playbackController with a numeric
 * command, and pre-downloads the next item's type-3 channel cover video through a proxy cache.
 * Details-page items then fetch their details, and only a matching response unlocks the drawer;
 * other items just report a view. Comments load into the inherited ListView only after a
 * ChannelEvent has set mediaId and channelLoaded, and event-bus handlers keep the adapter's counts
 * in step. Media pages are requested through requestMediaPage, and refreshState decides whether a
 * result replaces or extends the adapter list.
 */
package com.evrinix.ccser.videoplay;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;
import com.evrinix.baselib.downloader.bizs.DownloadListener;
import com.evrinix.baselib.downloader.bizs.DownloadManager;
import com.evrinix.baselib.downloader.bizs.DownloadTask;
import com.evrinix.baselib.downloader.bizs.Extra;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.LocationHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.AppData;
import com.evrinix.baselib.utils.NetworkUtils;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.AdvertService;
import com.evrinix.ccser.api.MediaApi;
import com.evrinix.ccser.event.media.CommentAddedEvent;
import com.evrinix.ccser.event.media.CommentListEvent;
import com.evrinix.ccser.event.media.CommentRemovedEvent;
import com.evrinix.ccser.event.media.PraiseEvent;
import com.evrinix.ccser.found.adapter.MediaDataLoader;
import com.evrinix.ccser.found.adapter.MediaDetailsAdapter;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.found.view.DrawerLayoutHelper;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.extension.LoginPromptHelper;
import com.evrinix.ccser.login.extension.PreferenceHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.search.SearchFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.videoplay.event.ChannelEvent;
import com.evrinix.ccser.videoplay.event.DrawerCloseEvent;
import com.evrinix.ccser.videoplay.event.DrawerStateEvent;
import com.evrinix.ccser.videoplay.event.MediaDetailsEvent;
import com.evrinix.ccser.videoplay.player.PlaybackController;
import com.evrinix.ccser.videoplay.player.PlaybackSource;
import com.evrinix.component.annotation.ContainerActivity;
import com.evrinix.component.base.BackPressHandler;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.imagechooser.api.MediaCacheHelper;
import com.evrinix.component.keyboard.SoftKeyboardHelper;
import com.evrinix.component.photoselector.video.event.VideoPraiseEvent;
import com.evrinix.component.praiseview.PraiseButton;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.data.DataLoader;
import com.evrinix.component.ptr.data.ListPage;
import com.evrinix.component.ptr.data.PageResult;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.ptr.pulltorefresh.viewpager.PageChangeListener;
import com.evrinix.component.ptr.pulltorefresh.viewpager.ViewPagerLayoutManager;
import com.evrinix.component.utils.ImageDownloader;
import com.evrinix.component.utils.KeyboardUtils;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClickThrottle;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.VideoProgressBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;

/**
 * The inherited PullToRefreshListFragment machinery (data loader, loadData, onPageLoaded) feeds
 * the comment ListView. The RecyclerView pages through MediaBean items held by mediaListAdapter.
 */
@ContainerActivity(CommonFragmentActivity.class)
public class MediaPreviewFragment extends
        PullToRefreshListFragment<MediaDetailsBean> implements OnRefreshLoadMoreListener,
        DrawerLayout.DrawerListener, BackPressHandler,
        SoftKeyboardHelper.KeyboardListener {
    /**
     * Static, so every instance shares it; it is read only once, when onActivityCreated builds the
     * adapter.
     */
    public static boolean singleMode = false;
    /**
     * A one-shot flag consumed by loadMediaDetails: while true, the next details load is skipped
     * and the flag is reset.
     */
    public static boolean skipRefresh = false;

    /**
     * Copied from the current item on every page selection. onPraiseEvent sends a praise request
     * only while it is true and clears it before the request, so a second tap during the call
     * sends nothing.
     */
    public static boolean notPraised = false;
    /**
     * Static and reassigned in each onViewCreated, so it refers to the drawer of the most recently
     * created instance.
     */
    public static DrawerLayout drawerLayout;
    /**
     * Kept from createDataLoader, built with randomSeed.
     */
    private MediaDataLoader detailsDataLoader;
    private GuardianLocation currentLocation;

    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.footer_view)
    ClassicsFooter mFooterView;
    @BindView(R.id.smart_refresh_recycler)
    RecyclerView mRefreshRecycler;
    @BindView(R.id.bottom_sheet)
    LinearLayout mBottomSheet;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.comment_content)
    EmojiconEditText mCommentContent;

    @BindView(R.id.praise_button)
    PraiseButton mPraiseBtn;
    @BindView(R.id.video_progress_bar)
    VideoProgressBar mVideoProgress;
    @BindView(R.id.title)
    AppTitleBar mTitleBar;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    private AliyunVodPlayerView playerView;
    private View currentItemView;
    /**
     * Gate for loadData; only a ChannelEvent sets it, so no comment list is requested before one
     * arrives.
     */
    private boolean channelLoaded = false;
    /**
     * Media whose comments are listed and posted. It starts as the opening item's id and is
     * replaced only by ChannelEvent, not by page changes.
     */
    private int mediaId;
    private String content = null;
    /**
     * Read from the arguments and forwarded unchanged with every getMediaList request.
     */
    private int mid = 0;
    private String latitude;
    private String longitude;
    /**
     * Between 1 and 10, set in onViewCreated; an odd value makes onMediaListLoaded drop every
     * advertising entry.
     */
    private int randomSeed;
    private int praiseCount;
    private int position;
    /**
     * Page number used when extending the media list; a(RefreshLayout) advances it before each
     * request.
     */
    private int pageIndex;
    private MediaBean currentMedia;
    private int screenHeight;
    /**
     * The controller is given playbackSource together with a numeric command and then executed;
     * the source holds either a player view or a cover URL, whichever was set last.
     */
    private PlaybackController playbackController = new PlaybackController();
    private PlaybackSource playbackSource = new PlaybackSource();
    private ArrayList<MediaBean> mediaList;
    private ViewPagerLayoutManager layoutManager;
    private MediaDetailsAdapter mediaListAdapter;
    /**
     * Starts as Refreshing, so a page result that arrives before a(RefreshLayout) has run replaces
     * the adapter data instead of appending to it.
     */
    private RefreshState refreshState = RefreshState.Refreshing;
    private int pageSize = 10;
    /**
     * Mirrors the lock mode set by lockDrawer; the MediaDetailsEvent handler opens the drawer only
     * while this is true.
     */
    public boolean drawerEnabled = false;
    /**
     * Holds the instance from the latest loadChannelCover call; a successful download shuts it
     * down.
     */
    private HttpProxyCacheServer proxyServer;

    /**
     * Shows the waiting dialog, fetches a token, then chains the addComment request for mediaId
     * with type 2. On success it updates the current item's count locally, runs the shared prompt
     * counter, notifies other screens and reloads the comment list.
     */
    private void sendComment() {
        showWaitingDialog();
        sendRequest(RetrofitClient.get()
                        .getService(AdvertService.class)
                        .getToken(0).flatMap(response -> {
                    // Stored globally before the comment request is built inside the same flatMap.
                    AppData.token = response.mData
                            .toString();
                    return RetrofitClient.get()
                            .getService(MediaApi.class)
                            .addComment(0, 0, mediaId, mCommentContent.getText()
                                    .toString()
                                    .trim(), 2, null);
                }),
                result -> {
                    dismissWaitingDialog();
                    mCommentContent.setText("");
                    // Incremented locally instead of being read back from the server.
                    currentMedia.commentCount++;
                    // currentItemView is the view captured at the last page selection; it is null
                    // until a page has been selected.
                    if (currentItemView != null) {
                        ((TextView) currentItemView
                                .findViewById(R.id.comment_num))
                                .setText(AppUtils
                                        .formatCount(currentMedia.commentCount));
                    }
                    // "channelComment" holds a threshold and "implementCount" a counter shared
                    // with the praise path, so comments and praises advance the same count.
                    // Example: threshold 3 and counter 1 store 2, the next comment stores 3, and
                    // the one after that finds 3 == 3 and shows the prompt.
                    if (PreferenceHelper.Companion.contains(getContext(), "channelComment")) {
                        int count = (int) PreferenceHelper.Companion
                                .get(getContext(), "channelComment", 0);
                        int implementCount = (int) PreferenceHelper.Companion
                                .get(getContext(), "implementCount", 0);
                        if (count == 1 || implementCount == count) {
                            LoginPromptHelper.showPrompt(getContext(), this, "channelComment");
                        } else {
                            PreferenceHelper.Companion.put(getContext(), "implementCount", implementCount + 1);
                        }
                    }
                    // Type 2 makes this fragment's own CommentAddedEvent handler skip the adapter
                    // update, since the count text was set above. That handler still reloads the
                    // comments if the sheet is expanded.
                    EventBus.getDefault().post(
                            new CommentAddedEvent(mediaId,
                                    currentMedia.commentCount, 2));
                    refreshData(false);
                });
    }

    /**
     * Latitude and longitude stay null when no location was available in onViewCreated, and are
     * sent as they are.
     */
    private void loadMediaDetails() {
        if (skipRefresh) {
            skipRefresh = false;
            return;
        }
        sendSilentRequest(
                RetrofitClient.get().getService(MediaApi.class)
                        .getMediaDetails(currentMedia.id, latitude, longitude),
                mediaDetailsBean -> {
                    // loadMediaAt locks the drawer on every selection. A response for an item the
                    // user has already paged away from therefore leaves the drawer locked.
                    if (currentMedia.id == mediaDetailsBean.id) {
                        lockDrawer(false);
                    }
                    // Posted whether or not the ids match; the handler in onCreate opens the
                    // drawer only if drawerEnabled was set above.
                    EventBus.getDefault().post(
                            new MediaDetailsEvent(mediaDetailsBean,
                                    mediaDetailsBean.isHeat, 0,
                                    mediaDetailsBean.recommendList));
                }, error -> {
                });
    }

    /**
     * Acts only when the sheet is fully expanded; in any other state the call does nothing.
     */
    private void hideBottomSheet() {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.b(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public boolean checkCanRefresh(PtrFrameLayout frame, View content,
                                   View header) {
        // Returns false for every frame, content and header passed in.
        return false;
    }

    /**
     * Registers the listener on whichever manager layoutManager holds at call time; it is called
     * from onActivityCreated and again after each page result.
     */
    private void setupViewPager() {
        layoutManager.setPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The position argument is ignored, and the outgoing page is chosen by visible
                // child index: child 0 when moving to the next page, child 1 when moving back.
                releaseVideoAt(isNext ? 0 : 1);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                loadMediaAt(position);
            }

            @Override
            public void onInitComplete() {
                // Starts on the page given by the position argument of the fragment.
                loadMediaAt(position);
            }
        });
    }

    /**
     * Shuts the server down only if one exists; the field keeps its reference afterwards.
     */
    private void releaseProxyServer() {
        if (proxyServer != null) {
            proxyServer.shutdown();
        }
    }

    /**
     * Keeps drawerEnabled and the drawer lock mode in step: locked-closed with false, unlocked
     * with true.
     */
    private void lockDrawer(boolean locked) {
        if (locked) {
            drawerEnabled = false;
            drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerEnabled = true;
            drawerLayout
                    .setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Locks the drawer first; only a matching details response in loadMediaDetails unlocks it
     * again. If the adapter has no data, currentMedia keeps its previous value.
     */
    private void loadMediaAt(int position) {
        lockDrawer(true);
        if (mediaListAdapter.getDataList() != null
                && mediaListAdapter.getDataList().size() > 0) {
            currentMedia = mediaListAdapter.getItem(position);
            notPraised = currentMedia.isNotPraise();
            // Skipped on the last item. Example: with 10 items at position 9, 9 + 1 == 10, so
            // nothing is preloaded.
            if (position + 1 != mediaListAdapter.getItemCount()) {
                // Prepare the cover video of the next page in advance
                loadChannelCover(mediaListAdapter
                        .getItem(position + 1));
            }
        }
        // Takes child 0 of the recycler as the current page's view; if it is null, playerView
        // keeps its previous value.
        currentItemView = mRefreshRecycler.getChildAt(0);
        if (currentItemView != null) {
            playerView = (AliyunVodPlayerView) currentItemView
                    .findViewById(R.id.play_view);
        }
        // A visible player view gets command 0; otherwise a non-empty channel cover URL gets
        // command 1. Both are skipped while the end drawer is open.
        if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                playbackSource.setPlayerView(playerView);
                playbackController.setCommand(playbackSource, 0);
                playbackController.execute();
            }
        } else {
            ChannelCoverBean bean = currentMedia.mediaChannelCover;
            if (bean != null && !TextUtils.isEmpty(bean.url)) {
                // Cover URLs are relative and are prefixed with the image base URL.
                String url = RetrofitClient.BASE_IMG_URL + bean.url;
                if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                    playbackSource.setCoverUrl(url);
                    playbackController.setCommand(playbackSource, 1);
                    playbackController.execute();
                }
            }
        }
        // Details-page items fetch details, which may unlock the drawer; other items report a view
        // and stay locked.
        if (currentMedia != null) {
            if (currentMedia.isDetailsPage) {
                loadMediaDetails();
            } else {
                sendSilentRequest(
                        RetrofitClient.get().getService(MediaApi.class)
                                .reportView(currentMedia.id), integer -> {
                        }, error -> {
                        });
                lockDrawer(true);
            }
        }
    }

    /**
     * Issues command 2, the same one onPause sends, only when the child at that index has a
     * visible play_view. The media cache is cleared in every case.
     */
    private void releaseVideoAt(int position) {
        View view = mRefreshRecycler.getChildAt(position);
        if (view != null && view.findViewById(R.id.play_view) != null
                && view.findViewById(R.id.play_view).getVisibility() == View.VISIBLE) {
            AliyunVodPlayerView releasedView = (AliyunVodPlayerView) view
                    .findViewById(R.id.play_view);
            playbackSource.setPlayerView(releasedView);
            playbackController.setCommand(playbackSource, 2);
            playbackController.execute();
        }
        MediaCacheHelper.clearCache(getContext());
    }

    public void showPraiseAnimation() {
        mPraiseBtn.setVisibility(View.VISIBLE);
        mPraiseBtn.playAnimation();
        // Hides the praise button again after 1000 ms through the inherited handler.
        mHandler.postDelayed(() ->
                mPraiseBtn.setVisibility(View.GONE)
                , 1000);
    }

    @Override
    public void onKeyboardShown(int height) {
        // A guest whose keyboard opens is sent to login, unless MainFragment's own drawer, not
        // this class's static field, is open at the end edge.
        if (!SessionHelper.isLoggedIn(getContext()) && !MainFragment.drawerLayout.isDrawerOpen(Gravity.END)) {
            LoginFragment.launch(getActivity());
        }
    }

    @OnClick({R.id.tv_hide_comment, R.id.view_comment_mask})
    public void onViewClicked() {
        // Throttled, so a fast double tap on either the hide label or the mask is ignored.
        if (ClickThrottle.isFastDoubleClick()) {
            return;
        }
        hideBottomSheet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_media_preview;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ButterKnife.bind(this, rootView);
        drawerLayout = (DrawerLayout) findView(R.id.drawer_layout);
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        // The argument list must contain the given position, because mediaList.get(position)
        // follows without a bounds check.
        mediaList = getArguments().getParcelableArrayList("extra.videourl");
        position = getArguments().getInt("extra.position");
        pageIndex = getArguments().getInt("extra.pageIndex");
        mid = getArguments().getInt("extra.mid");
        content = getArguments().getString("extra.content");
        currentMedia = mediaList.get(position);
        // Math.random() * 10 lies in [0, 10), so after + 1 and the cast the seed is 1 to 10.
        // Example: 0.37 gives 4.7 and then 4.
        randomSeed = (int) (Math.random() * 10 + 1);
        if (currentMedia != null) {
            mediaId = currentMedia.id;
        }
        DrawerLayoutHelper.INSTANCE
                .setDrawerEdgeFullScreen(getActivity(), drawerLayout);
        // The details fragment and this drawer listener are installed only when the network is
        // available. Offline, the drawer slide translation and the open and close callbacks never
        // run.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            FragmentTransaction transaction = getActivity()
                    .getSupportFragmentManager().beginTransaction();
            Fragment fragment = Fragment.instantiate(getContext(),
                    MediaPreviewDetailsFragment.class.getName());
            transaction.b(R.id.single_layout, fragment,
                    MediaPreviewDetailsFragment.class.getSimpleName());
            transaction.b();
            drawerLayout.setDrawerListener(this);
        }
        // With no location fix, latitude and longitude stay null and are sent as null in the
        // details and comment requests.
        currentLocation = LocationHelper.getInstance().getLocation();
        if (currentLocation != null) {
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
        }
        SoftKeyboardHelper.register(getActivity(), this);
        mCommentContent
                .setOnEditorActionListener(new EditorActionListener());

        // The first media-list request carries the opening item's id; b(RefreshLayout) later
        // resets it to 0.
        mediaPageId = mediaList.get(position).id;
    }

    /**
     * Sends the comment on the IME send action. It returns false for every action, so the default
     * editor handling still runs.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                KeyboardUtils.hideKeyboardFrom(v);
                sendComment();
            }
            return false;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitleBar.setVisibility(View.VISIBLE);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), (R.color.no_color)));
        // Back finishes the hosting activity directly, while the search button opens the search
        // screen.
        mTitleBar.setLeftButton(R.drawable.toolbar_back, view -> getActivity().finish());
        mTitleBar.setRightButton(R.drawable.ic_search, view -> SearchFragment.launch(getContext()));
        mRefreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.h(false);
        mRefreshLayout.i(false);

        mediaListAdapter = new MediaDetailsAdapter(getContext(), this, true);
        mediaListAdapter.setSingleMode(singleMode);
        mediaListAdapter.setData(mediaList);

        layoutManager = new ViewPagerLayoutManager(getContext(),
                OrientationHelper.VERTICAL);
        // The manager and adapter are attached only if the recycler has no layout manager yet.
        if (mRefreshRecycler.getLayoutManager() == null) {
            mRefreshRecycler.setLayoutManager(layoutManager);
            mRefreshRecycler.setAdapter(mediaListAdapter);
        }
        mRefreshRecycler.scrollToPosition(position);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mBottomSheet
                .getLayoutParams();
        bottomSheetBehavior = (BottomSheetBehavior) layoutParams.getBehavior();
        bottomSheetBehavior = BottomSheetBehavior
                .from(mBottomSheet);
        // The sheet starts hidden; onMediaListLoaded and onLoadError expand it.
        bottomSheetBehavior
                .setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior
                .c(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_HIDDEN:
                                // Only details-page media switch MainFragment's comment mode off.
                                if (currentMedia.isDetailsPage) {
                                    MainFragment.setCommentMode(false);
                                }
                                KeyboardUtils.hideKeyboard(getActivity());
                                // A listener returning false lets the recycler handle touches
                                // again. The expanded state installs one returning true, which
                                // consumes every touch, so pages cannot be swiped behind the
                                // sheet.
                                mRefreshRecycler
                                        .setOnTouchListener((view, motionEvent) ->
                                                false);
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:
                                // The drawer stays locked while the sheet is expanded.
                                lockDrawer(true);
                                mRefreshRecycler
                                        .setOnTouchListener((view, motionEvent) ->
                                                true);
                                // With no comments yet, open the keyboard for a logged-in user
                                if (getDataLoader().getCount() == 0 && SessionHelper.isLoggedIn(getContext())) {
                                    mCommentContent.setFocusable(true);
                                    mCommentContent
                                            .setFocusableInTouchMode(true);
                                    mCommentContent.requestFocus();
                                    KeyboardUtils
                                            .showKeyboard(getActivity());
                                }
                                break;
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                    }
                });
        setupViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handlers use mediaListAdapter and bottomSheetBehavior, which onActivityCreated
        // assigns after this method has run.
        registerEvent(
                CommentListEvent.class,
                event -> mediaListAdapter.updateCommentList(mRefreshRecycler,
                        event.count, event.mediaId, event.data));

        registerEvent(
                PraiseEvent.class,
                event -> {
                    // Type-2 praise events are ignored. This fragment's own praise results are
                    // posted with type 0, so they do update the adapter.
                    if (event.type != 2) {
                        mediaListAdapter.updatePraise(mRefreshRecycler,
                                event.mediaId, event.praiseCount, event.praised);
                    }
                });
        registerEvent(
                CommentRemovedEvent.class,
                event -> mediaListAdapter
                        .removeComment(mRefreshRecycler,
                                event.mediaId, event.commentCount));
        registerEvent(
                CommentAddedEvent.class,
                event -> {
                    // Types 2 and 3 skip the adapter count update; sendComment posts type 2 after
                    // setting the count text itself.
                    if (event.type != 2 &&
                            event.type != 3) {
                        mediaListAdapter.updateCommentCount(mRefreshRecycler,
                                event.mediaId, event.commentCount);
                    }
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        refreshData(false);
                    }
                });
        registerEvent(DrawerCloseEvent.class,
                event -> drawerLayout
                        .closeDrawer(Gravity.END, true));
        registerEvent(MediaDetailsEvent.class,
                event -> {
                    // The drawer opens only when the event asks for it and the drawer is currently
                    // unlocked.
                    if (event.openDrawer && drawerEnabled) {
                        drawerLayout.openDrawer(Gravity.END, true);
                    }
                });
        // Switches the comment target to the event's media, enables loadData and reloads the
        // comment list.
        registerEvent(ChannelEvent.class, event -> {
            mediaId = event.mediaId;
            ((ListView) getRefreshableView()).setOverScrollMode(View.OVER_SCROLL_NEVER);
            channelLoaded = true;
            refreshData(false);
        });
        registerEvent(
                VideoPraiseEvent.class, this::onPraiseEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Command 4 is also what showError issues.
        playbackController.setCommand(playbackSource, 4);
        playbackController.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Command 2 here and command 3 in onResume match the pair sent by the two drawer View
        // callbacks below.
        playbackController.setCommand(playbackSource, 2);
        playbackController.execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        playbackController.setCommand(playbackSource, 3);
        playbackController.execute();
    }

    @Override
    public boolean onBackPressed() {
        // An open drawer is closed and the press reported handled; otherwise the activity finishes
        // and false is returned.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END, true);
            return true;
        }

        getActivity().finish();
        return false;
    }

    @Override
    protected void requestData(int page) {
        // The page is passed as loadData's count argument, so getCommentList receives index 0 and
        // count equal to page.
        loadData(null, 0, page);
    }

    @Override
    public void b(RefreshLayout refreshLayout) {
        // Resets mediaPageId to 0, so the request carries page 0 and id 0, and the result replaces
        // the whole list.
        this.refreshState = RefreshState.Refreshing;
        if (mEmptyView != null) {
            mEmptyView.showLoading();
            mEmptyView.setEmptyTextVisibility(View.GONE);
        }
        mediaPageId = 0;
        requestMediaPage(mediaPageId, pageSize);
    }

    @Override
    public void a(RefreshLayout refreshLayout) {
        refreshState = RefreshState.Loading;
        mVideoProgress.setVisibility(View.VISIBLE);
        mVideoProgress.startProgress();
        // A pageIndex of 0 jumps to 2, any other value goes up by 1. Example: 0 becomes 2, then 2
        // becomes 3; the result is appended.
        int mPage = pageIndex == 0 ? 2 : pageIndex + 1;
        this.pageIndex = mPage;
        requestMediaPage(pageIndex, pageSize);
    }

    /**
     * Sent as the id argument of every media-list request.
     */
    private int mediaPageId;

    private void requestMediaPage(int page, int size) {
        // Failures go to showError, successes to onPageResult.
        sendSilentRequest(
                RetrofitClient.get().getService(MediaApi.class)
                        .getMediaList(page, size, mediaPageId, mid, content),
                this::onPageResult, this::showError);
    }

    private void onPageResult(PageResult<MediaBean> result) {
        mVideoProgress.stopProgress();
        mVideoProgress.setVisibility(View.GONE);
        // Results that arrive in any other refresh state neither replace nor append.
        if (refreshState == RefreshState.Refreshing) {
            replaceMedia(result.items);
        } else if (refreshState == RefreshState.Loading) {
            appendMedia(result.items);
        }
        // hasMore decides whether the footer is shown.
        if (result.hasMore) {
            mRefreshLayout.d();
            mRefreshLayout.h(true);
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            mRefreshLayout.h(false);
            mFooterView.setVisibility(View.GONE);
        }
        layoutManager = new ViewPagerLayoutManager(getContext(),
                OrientationHelper.VERTICAL);
        // The recycler is attached only if it still has no layout manager; the new manager
        // instance is kept in layoutManager either way.
        if (mRefreshRecycler.getLayoutManager() == null) {
            mRefreshRecycler.setLayoutManager(layoutManager);
            mRefreshRecycler.setAdapter(mediaListAdapter);
        }
        mRefreshLayout.b();
        mEmptyView.setVisibility(View.GONE);
        // Re-registers the page listener on the manager now held in layoutManager.
        setupViewPager();
    }

    /**
     * Progress is hidden and command 4 issued. The footer is hidden first and shown again at the
     * end, so it finishes visible.
     */
    public void showError(Throwable e) {
        mFooterView.setVisibility(View.GONE);
        mVideoProgress.stopProgress();
        mVideoProgress.setVisibility(View.GONE);
        playbackController.setCommand(playbackSource, 4);
        playbackController.execute();
        mRefreshLayout.d();
        mRefreshLayout.h(true);
        mFooterView.setVisibility(View.VISIBLE);
    }

    private void appendMedia(ArrayList<MediaBean> listPage) {
        mediaListAdapter.addData(listPage);
    }

    private void replaceMedia(ArrayList<MediaBean> list) {
        mediaListAdapter.setData(list);
    }

    @Override
    public void onKeyboardHidden(int height) {
    }

    @Override
    protected DataLoader createDataLoader(Context ctx) {
        // Built with the fragment and randomSeed; the reference is also kept in detailsDataLoader.
        detailsDataLoader = new MediaDataLoader(this,
                randomSeed, false);
        return detailsDataLoader;
    }

    private void onMediaListLoaded(BaseListBean bean) {
        ListPage pageList = new ListPage<MediaDetailsBean>();
        // Advertisements stay only for hot media with an even random seed
        for (int i = 0; i < bean.mediaDetails.size(); i++) {
            // Removing in place shifts later items left, and i-- re-checks the same index.
            // Example: with an odd seed, [ad, ad, x] becomes [ad, x], then [x], and x is kept.
            if (bean.mediaDetails.get(i).isAdvertising && (randomSeed % 2 != 0 || !currentMedia.isHeat)) {
                bean.mediaDetails.remove(bean.mediaDetails.get(i));
                i--;
            }
        }

        // Shows bean.total followed by a fixed suffix.
        mCommentCount.setText(bean.total + "\u6761\u8bc4\u8bba");
        pageList.items = bean.mediaDetails;
        // Passes the loaded items and the total page count to the inherited paging logic.
        onPageLoaded(pageList, bean.totalPages);
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mCommentContent.setText("");
            // Integer division runs first. Example: a screenHeight of 1920 gives 384 * 4 = 1536,
            // and 1918 gives 383 * 4 = 1532.
            bottomSheetBehavior.c(screenHeight / 5 * 4);
            mBottomSheet.getLayoutParams().height = screenHeight / 5 * 4;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Calls b(true) while the list cannot scroll further up and b(false) otherwise. Returning
        // false leaves the touch to the list.
        getRefreshableView().setOnTouchListener((v, event) -> {
            ListView listView = (ListView) getRefreshableView();
            if (!listView.canScrollVertically(-1)) {
                bottomSheetBehavior.b(true);
            } else {
                bottomSheetBehavior.b(false);
            }
            return false;
        });
    }

    @Override
    public void onLoadError(Throwable e) {
        super.onLoadError(e);
        // A failed load still opens the sheet at four fifths of the screen height, clears the
        // input and shows a zero count.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mCommentContent.setText("");
            bottomSheetBehavior.c(screenHeight / 5 * 4);
            mBottomSheet.getLayoutParams().height = screenHeight / 5 * 4;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        mCommentCount.setText("0 \u6761\u8bc4\u8bba");
        bottomSheetBehavior.b(true);
    }

    @Override
    protected void loadData(String bundle, int index, int count) {
        // Nothing is requested while mediaId is 0 or before a ChannelEvent has arrived.
        if (mediaId != 0 && channelLoaded) {
            sendSilentRequest(
                    RetrofitClient.get().getService(MediaApi.class)
                            .getCommentList(index, count, 1,
                                    mediaId, latitude, longitude),
                    mediaList -> onMediaListLoaded(mediaList),
                    this::onLoadError);
        }
    }

    private void loadChannelCover(MediaBean bean) {
        // Only type-3 channel covers are downloaded, through the proxy URL. The empty imagePath
        // means no image download. Each call fetches the proxy instance again and keeps it in
        // proxyServer.
        if (bean.mediaChannelCover != null) {
            proxyServer = ProxyCacheManager
                    .instance().a(getContext());
            if (bean.mediaChannelCover.type == 3) {
                String url = RetrofitClient.BASE_IMG_URL
                        + bean.mediaChannelCover.url;
                downloadVideo("", proxyServer.getProxyUrl(url));
            }
        }
    }

    private void onPraiseEvent(VideoPraiseEvent event) {
        // Guests only see the animation, and no request is sent.
        if (!SessionHelper.isLoggedIn(getContext())) {
            showPraiseAnimation();
            return;
        }
        // Snapshot of the current item's count. Example: with 7 and a result of 1, the count
        // becomes 8 and is posted as praised; any other result posts 7 and not praised.
        praiseCount = currentMedia.praiseCount;
        if (notPraised) {
            notPraised = false;
            sendRequest(RetrofitClient.get().getService(MediaApi.class)
                            .praise(event.mediaId),
                    integer -> {
                        if (integer == 1) {
                            showPraiseAnimation();
                            currentMedia.isNotPraise = 2;
                            currentMedia.praiseCount = ++praiseCount;
                            if (PreferenceHelper.Companion.contains(getContext(), "channelPraise")) {
                                int count = (int) PreferenceHelper.Companion
                                        .get(getContext(), "channelPraise", 0);
                                int implementCount = (int) PreferenceHelper.Companion
                                        .get(getContext(), "implementCount", 0);
                                if (count == 1 || implementCount == count) {
                                    LoginPromptHelper.showPrompt(getContext(), this, "channelPraise");
                                } else {
                                    PreferenceHelper.Companion.put(getContext(), "implementCount", implementCount + 1);
                                }
                            }
                        }
                        EventBus.getDefault().post(
                                new PraiseEvent(event.mediaId, praiseCount,
                                        integer == 1, 0));
                    });
        } else {
            // Already-praised items only replay the animation.
            showPraiseAnimation();
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View mContent = drawerLayout.getChildAt(0);
        // Example: a drawer 600 px wide at offset 0.5 shifts the first child of the drawer layout
        // 300 px to the left.
        int offset = (int) (drawerView.getWidth() * slideOffset);
        mContent.setTranslationX(-offset);
    }

    @Override
    public void a(View drawerView) {
        // Posts DrawerStateEvent(2, true) and command 2; b(View) below posts (2, false) and
        // command 3.
        EventBus.getDefault().post(new DrawerStateEvent(2, true));
        playbackController.setCommand(playbackSource, 2);
        playbackController.execute();
    }

    @Override
    public void b(View drawerView) {
        EventBus.getDefault().post(new DrawerStateEvent(2, false));
        playbackController.setCommand(playbackSource, 3);
        playbackController.execute();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Nothing is downloaded unless videoUrl starts with "http". An empty imagePath skips the image
     * download.
     */
    private void downloadVideo(String imagePath, String videoUrl) {
        if (!videoUrl.startsWith("http")) {
            return;
        }
        if (imagePath != null && !imagePath.isEmpty()) {
            ImageDownloader.download(getContext(),
                    RetrofitClient.BASE_IMG_URL + imagePath);
        }
        DownloadTask t = DownloadManager.getInstance()
                .newTask(getContext());
        // Runs without a notification, overwrites an existing file, and allows 60 s for reads and
        // 10 s to connect, with retry and resume enabled.
        t.setNotificationEnabled(false);
        t.setOverwrite(true);
        t.setReadTimeout(60 * 1000);
        t.setConnectTimeout(10 * 1000);
        t.setRetryEnabled(true);
        t.setResumeEnabled(true);
        t.setUrl(videoUrl);
        t.start(new DownloadListener() {
            @Override
            public boolean onFinish(Throwable exception,
                                    Uri path, String md5, Extra extra) {
                // The proxy server is shut down only after a successful download; onFinish returns
                // false in every case.
                if (exception == null) {
                    releaseProxyServer();
                }
                return false;
            }
        });
    }
}
