/*
 * Drives a full-screen, paged short-video channel feed inside a view pager, with a bottom sheet
 * that holds comments. Views are bound in onViewCreated, and the bottom-sheet behavior and
 * location are set up there too; every later load goes through loadPlayList, which pages the feed
 * through MediaService and hands the results to the play view. Event-bus subscriptions made in
 * onCreate keep the list, the sheet and the details drawer in step with login, follow, praise,
 * share, comment and refresh events. Playback resumes only while the main tab index is 2, the
 * pager shows page 1 and the end drawer is closed.
 */
package com.evrinix.ccser.found;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AlivcVideoListView;
import com.evrinix.ccser.alivideolist.AlivcVideoPlayView;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.TrillGuideDialog;
import com.evrinix.ccser.event.ChannelCommentShowEvent;
import com.evrinix.ccser.event.ChannelDetailsEvent;
import com.evrinix.ccser.event.GoChannelDetailsEvent;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.MediaVideoPlayEvent;
import com.evrinix.ccser.event.OnRefreshEvent;
import com.evrinix.ccser.event.UpFoundEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.found.view.ChannelCommentView;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.component.alivideo.videolist.RecyclerViewEmptySupport;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.CommonEmptyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class ChannelTrillFragment extends BaseFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    /**
     * Pager that hosts this fragment, read to check whether page 1 is showing before playing or
     * showing guides.
     */
    private final ViewPager mViewPager;

    public ChannelTrillFragment(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @BindView(R.id.bottom_sheet)
    QMUIBottomSheetRootLayout mRootView;
    @BindView(R.id.video_play_view)
    AlivcVideoPlayView mVideoPlayView;
    @BindView(R.id.empty_view)
    CommonEmptyView mEmptyView;

    private ChannelCommentView mCommentView;
    /**
     * Static, so the one behavior instance is shared with ChannelCommentView and any other class
     * that reads it; onViewCreated replaces it each time a view is created.
     */
    public static QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> mBehavior;
    private int mWindowHight;
    private int mMediaId;
    private GuardianLocation mLocation;

    /**
     * Next page to request; advanced after each successful load and reset to 1 by a
     * pull-to-refresh.
     */
    private int mPageIndex = 1;
    /**
     * Tells the success handler whether to replace the list or append to it.
     */
    private boolean isRefreshData = true;
    private String mProvince;
    private String mCity;
    /**
     * Request time taken from the last item of a refreshed first page and sent with later page
     * requests.
     */
    private String mRequestTime;
    /**
     * Group filter for the feed; -1 until an UpFoundEvent sets one.
     */
    private int mGroupId = -1;
    /**
     * Id of the media whose details were last fetched, so a repeat request for the same id only
     * reopens the drawer.
     */
    private int mMediaDetailsId;
    private TrillGuideDialog mTrillGuideDialog;
    private boolean isShowSliding;
    private boolean isShowPraise;
    private boolean isShowDetails;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After login the play view is re-initialised and rebound to this fragment before page 1
        // is reloaded.
        subscribeEvent(LoginSuccessEvent.class, loginSuccessEvent -> {
            hiddenBehavior();
            getRecycleryView().removeAllViews();
            mVideoPlayView.init();
            mVideoPlayView.setFragment(ChannelTrillFragment.this);
            loadPlayList(1);
        });
        subscribeEvent(LoginOutEvent.class, loginOutEvent -> {
            hiddenBehavior();
            getRecycleryView().removeAllViews();
            loadPlayList(1);
        });
        subscribeEvent(UserFollowEvent.class, followMediaEvent -> {
            mVideoPlayView.getVideoAdapter().updataFollow(getRecycleryView(), followMediaEvent.mediaId, followMediaEvent.mid, followMediaEvent.isFollow);
            if (getMediaBean() != null && getMediaBean().mid == followMediaEvent.mid) {
                // Stored as 1 when followed and 2 otherwise; the current item's status label is
                // then hidden only if isNotFollow() holds and a user is logged in.
                getMediaBean().isNotFollow = followMediaEvent.isFollow ? 1 : 2;
                if (mVideoPlayView.getItemView() != null) {
                    if (getMediaBean().isNotFollow() && SessionHelper.isLoggedIn(getContext())) {
                        mVideoPlayView.getItemView().getTvStatus().setVisibility(View.INVISIBLE);
                    } else {
                        mVideoPlayView.getItemView().getTvStatus().setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        subscribeEvent(MediaPraiseEvent.class, mediaPraiseEvent -> {
            // Praise events of type 1 are not applied to the list.
            if (mediaPraiseEvent.type != 1) {
                mVideoPlayView.getVideoAdapter().updataPraise(getRecycleryView(), mediaPraiseEvent.mediaId, mediaPraiseEvent.praiseCount, mediaPraiseEvent.isPraise);
            }
        });
        subscribeEvent(MediaShareEvent.class, mediaShareEvent -> {
            mVideoPlayView.getVideoAdapter().updataShare(getRecycleryView(), mediaShareEvent.mediaId, mediaShareEvent.shareCount);
        });
        subscribeEvent(MediaDiscussEvent.class, mediaDiscussEvent -> {
            // Discussion events of type 1 or 3 are not applied to the list.
            if (mediaDiscussEvent.type != 1 && mediaDiscussEvent.type != 3) {
                mVideoPlayView.getVideoAdapter().updataDiscuss(getRecycleryView(), mediaDiscussEvent.mediaId, mediaDiscussEvent.discussCount);
            }
        });
        subscribeEvent(ChannelCommentShowEvent.class, channelCommentShowEvent -> {
            if (channelCommentShowEvent.isOwner) return;
            mMediaId = channelCommentShowEvent.mMediaId;
            // The sheet holds only the comment view, so it is cleared first; adding a view that
            // already has this parent would throw.
            mRootView.removeAllViews();
            mCommentView.setMediaId(mMediaId);
            mCommentView.setMediaBean(getMediaBean());
            mRootView.addView(mCommentView.getView());
            show();
        });

        subscribeEvent(GoChannelDetailsEvent.class, goChannelDetailsEvent -> {
            if (goChannelDetailsEvent.isOwner) return;
            // When the same media was already fetched, the drawer is opened without a new request.
            if (goChannelDetailsEvent.isFound && goChannelDetailsEvent.mediaId == mMediaDetailsId) {
                MainFragment.mDrawerLayout.openDrawer(Gravity.END, true);
            } else {
                sendRequest(RetrofitClient.get()
                        .getService(MediaService.class)
                        .getMediaById(goChannelDetailsEvent.mediaId, mProvince, mCity), mediaBean -> {
                    mMediaDetailsId = mediaBean.id;
                    // The details event is posted only while tab 2 and pager page 1 are showing;
                    // the fetched id is remembered either way.
                    if (MainFragment.getCurrentTab() == 2 && mViewPager.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new ChannelDetailsEvent(mediaBean, false));
                        MainFragment.setDrawerLockMode(false);
                        if (goChannelDetailsEvent.isFound) {
                            MainFragment.mDrawerLayout.openDrawer(Gravity.END, true);
                        }
                    }
                    showTrillGuide();
                }, throwable -> {
                });
            }
        });

        subscribeEvent(UpFoundEvent.class, upFoundEvent -> {
            // Only media type 1 reloads this feed with the new group filter.
            if (upFoundEvent.mMediaType == 1) {
                hiddenBehavior();
                mGroupId = upFoundEvent.mGroupId;
                getRecycleryView().removeAllViews();
                loadPlayList(1);
            }
        });

        subscribeEvent(MediaVideoPlayEvent.class, this::onVideoPlay);

        subscribeEvent(OnRefreshEvent.class, onRefreshEvent -> {
            hiddenBehavior();
            loadPlayList(1);
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_channel_trill;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        mWindowHight = ScreenUtils.getScreenHeight(getContext());
        mVideoPlayView.setFragment(this);
        mTrillGuideDialog = new TrillGuideDialog(getContext());
        // Integer math sizes the sheet to four fifths of the screen height, e.g. 2340 / 5 = 468,
        // times 4 = 1872 px.
        mRootView.getLayoutParams().height = mWindowHight / 5 * 4;
        // Peek height 0, hideable and skip-collapsed leave the sheet with two states, hidden and
        // expanded; dragging stays off until show() runs.
        mBehavior = new QMUIBottomSheetBehavior<>();
        mBehavior.setHideable(true);
        mBehavior.setPeekHeight(0);
        mBehavior.setAllowDrag(false);
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.setBehavior(mBehavior);
        // Location is read once; if none is known, province and city stay null in every request.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null) {
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
        }
        mVideoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        mCommentView = new ChannelCommentView(getContext(), this, mVideoPlayView, mRootView, ChannelTrillFragment.mBehavior);
        // Keyboard events drive keyBoardShow, which sends logged-out users to login.
        SoftKeyBoardListener.setListener(getActivity(), this);
    }


    /**
     * Expands the comment sheet on the next animation frame and enables dragging so it can be
     * swiped down; does nothing if it is already expanded.
     */
    public void show() {
        if (mBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            mRootView.postOnAnimation(() -> {
                mBehavior.setAllowDrag(true);
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        }
    }

    /**
     * Hides the sheet only when it isn't already hidden; called before any reload and on pause.
     */
    public void hiddenBehavior() {
        if (mBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Requests one page of 10 items for the current group and location. Page 1 turns on the
     * refresh spinner and marks the load as a refresh; later pages append. On failure the play
     * view is always told; only a failed page 1 stops playback and shows the empty view.
     */
    public void loadPlayList(final int pageIndex) {
        mVideoPlayView.onStart();
        if (pageIndex == 1) {
            isRefreshData = true;
            mVideoPlayView.getRefreshView().setRefreshing(true);
        }
        sendRequest(RetrofitClient.get()
                .getService(MediaService.class)
                .getMediaNewChannel(pageIndex, 10, mRequestTime, mGroupId, true, mProvince, mCity), pageListDtoStatic -> {
            if (pageIndex == 1) {
                // A fresh first page drops the old item views before the new list is bound.
                getRecycleryView().removeAllViews();
            }
            mPageIndex++;
            if (isRefreshData) {
                mRequestTime = pageListDtoStatic.dataList.get(pageListDtoStatic.dataList.size() - 1).requestTime;
                // If the first item of a refreshed page is an advertisement, it is converted to
                // channel fields before the list is shown.
                if (pageListDtoStatic.dataList.get(0).isAdvertising) {
                    changingData(pageListDtoStatic.dataList);
                } else {
                    mVideoPlayView.refreshVideoList(pageListDtoStatic.dataList);
                }
            } else {
                mVideoPlayView.addMoreData(pageListDtoStatic.dataList);
            }
            // Playback starts only when pager page 1 is the visible one.
            mVideoPlayView.setIsPlay(mViewPager.getCurrentItem() == 1 ? true : false);
            mEmptyView.setVisibility(View.GONE);
        }, throwable -> {
            if (mVideoPlayView != null) {
                mVideoPlayView.loadFailure();
            }
            if (pageIndex > 1) return;
            mVideoPlayView.setIsPlay(false);
            mEmptyView.setVisibility(View.VISIBLE);
            mVideoPlayView.refreshVideoList(new ArrayList<>());
            if (mEmptyView != null) {
                // TaskException failures show the empty state; any other error shows an error view
                // whose click reloads page 1.
                if (throwable != null && throwable instanceof TaskException) {
                    mEmptyView.showEmpty();
                } else {
                    mEmptyView.showError();
                    mEmptyView.getErrorView().setErrorViewClickListener(() -> loadPlayList(1));
                }
            } else {
                ActivityUIHelper.showFailure(throwable, getActivity());
            }
        });
    }

    // Maps the leading advertising item onto the channel fields and cover list before showing it
    private void changingData(ArrayList<MediaBean> listBean) {
        MediaBean mediaBean = listBean.get(0);
        addAdvertRecord(mediaBean);
        mediaBean.channelAbstract = mediaBean.slogan;
        mediaBean.nickName = mediaBean.enterpriseName;
        mediaBean.mediaChannelCover = new ChannelCoverBean();
        mediaBean.mediaChannelCover.type = mediaBean.AdType + 3;
        ArrayList<CoverBean> listCover = new ArrayList<>();
        if (!mediaBean.mediaChannelCover.isVideo()) {
            String[] split = mediaBean.resourcesUrl.split(",");
            for (String s : split) {
                listCover.add(new CoverBean(s));
            }
            listCover.removeAll(Collections.singleton(""));
        } else {
            CoverBean coverBean = new CoverBean();
            coverBean.url = mediaBean.resourcesUrl;
            coverBean.videoId = mediaBean.videoId;
            listCover.add(coverBean);
        }
        mediaBean.mediaChannelCover.listCover = listCover;
        mVideoPlayView.refreshVideoList(listBean);
    }

    public RecyclerViewEmptySupport getRecycleryView() {
        return mVideoPlayView.getRecycler();
    }

    public MediaBean getMediaBean() {
        return mVideoPlayView.getMediaBean();
    }

    /**
     * Handles pull-to-refresh and load-more from the play view; it holds the fragment through a
     * WeakReference so the listener itself does not stop the fragment from being collected.
     */
    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {

        WeakReference<ChannelTrillFragment> weakReference;

        MyRefreshDataListener(ChannelTrillFragment channelTrillFragment) {
            weakReference = new WeakReference<>(channelTrillFragment);
        }

        @Override
        public void onRefresh() {
            if (weakReference == null) {
                return;
            }
            final ChannelTrillFragment channelTrillFragment = weakReference.get();
            if (channelTrillFragment != null) {
                channelTrillFragment.mVideoPlayView.onStart();
                // Resetting the page index makes this a first-page load, which also clears the
                // list and sets a new request time.
                channelTrillFragment.mPageIndex = 1;
                channelTrillFragment.loadPlayList(channelTrillFragment.mPageIndex);
                channelTrillFragment.isRefreshData = true;
            }
        }

        @Override
        public void onLoadMore() {
            if (weakReference == null) {
                return;
            }
            final ChannelTrillFragment channelTrillFragment = weakReference.get();
            if (channelTrillFragment != null) {
                channelTrillFragment.mVideoPlayView.onStart();
                channelTrillFragment.loadPlayList(channelTrillFragment.mPageIndex);
                // The flag is set after the call; the success handler reads it and appends the
                // page.
                channelTrillFragment.isRefreshData = false;
            }
        }

    }

    @Override
    public void keyBoardShow(int height) {
        // A keyboard opening while logged out and with the end drawer closed launches the login
        // screen.
        if (!SessionHelper.isLoggedIn(getContext()) && !MainFragment.mDrawerLayout.isDrawerOpen(Gravity.END)) {
            LoginFragment.launch(getActivity());
        }
    }

    @Override
    public void keyBoardHide(int height) {

    }

    /**
     * Type 1 with isPlay resumes playback, but only when the empty view is hidden. The details
     * drawer is locked for ads and for items without a details page. Any other event pauses
     * playback.
     */
    private void onVideoPlay(MediaVideoPlayEvent mediaVideoPlayEven) {
        if (getMediaBean() == null) {
            mVideoPlayView.onResume();
            return;
        }
        if (mediaVideoPlayEven.type == 1 && mediaVideoPlayEven.isPlay) {
            hiddenBehavior();
            mVideoPlayView.setIsPlay(mEmptyView.getVisibility() == View.GONE ? true : false);
            if (getMediaBean().isAdvertising || !getMediaBean().isDetailsPage) {
                MainFragment.setDrawerLockMode(true);
            } else {
                MainFragment.setDrawerLockMode(false);
            }
            this.onResume();
            showTrillGuide();
        } else {
            mVideoPlayView.setIsPlay(false);
            onPause();
        }
    }

    private void showTrillGuide() {
        // Guides appear only on tab 2, pager page 1 and a non-advertising item.
        if (MainFragment.getCurrentTab() == 2 && mViewPager.getCurrentItem() == 1 && !getMediaBean().isAdvertising) {
            // All three flags are read before any dialog shows, so a guide enabled by an earlier
            // dismissal appears on a later call.
            isShowSliding = AppPreferences.isSlidingGuide(getContext());
            isShowPraise = AppPreferences.isPraiseGuide(getContext());
            isShowDetails = AppPreferences.isDetailsGuide(getContext());

            if (isShowSliding) {
                mTrillGuideDialog.setGuideType(0);
                mTrillGuideDialog.showGuide();
                mTrillGuideDialog.setOnDismissListener(dialog -> {
                    // Dismissing the sliding guide (type 0) turns on the details guide.
                    AppPreferences.setSlidingGuide(getContext(), false);
                    AppPreferences.setDetailsGuide(getContext(), true);
                    mTrillGuideDialog.stopAnimation();
                });
                mTrillGuideDialog.show();
            }

            if (isShowDetails) {
                mTrillGuideDialog.setGuideType(2);
                mTrillGuideDialog.showGuide();
                mTrillGuideDialog.setOnDismissListener(dialog -> {
                    // Dismissing the details guide (type 2) turns on the praise guide.
                    AppPreferences.setDetailsGuide(getContext(), false);
                    AppPreferences.setPraiseGuide(getContext(), true);
                    mTrillGuideDialog.stopAnimation();
                });
                mTrillGuideDialog.show();
            }

            // The praise guide (type 1) is shown only to logged-in users.
            if (isShowPraise && SessionHelper.isLoggedIn(getContext())) {
                mTrillGuideDialog.setGuideType(1);
                mTrillGuideDialog.setOnDismissListener(dialog -> {
                    AppPreferences.setPraiseGuide(getContext(), false);
                    mTrillGuideDialog.stopAnimation();
                });
                mTrillGuideDialog.showGuide();
                mTrillGuideDialog.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when tab 2 and pager page 1 are showing and the end drawer is
        // closed.
        if (MainFragment.getCurrentTab() == 2 && !MainFragment.mDrawerLayout.isDrawerOpen(Gravity.END) && mViewPager.getCurrentItem() == 1) {
            mVideoPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.onPause();
        // The comment sheet is hidden whenever the fragment pauses.
        hiddenBehavior();
    }

    @Override
    public void onDestroy() {
        // The player is released before the superclass teardown runs.
        if (mVideoPlayView != null) {
            mVideoPlayView.onDestroy();
        }
        super.onDestroy();
    }

    private void addAdvertRecord(MediaBean mediaBean) {
        // An ad view is recorded only for ads with a positive frequency and a logged-in user; the
        // response isn't handled.
        if (mediaBean.frequency <= 0 || !SessionHelper.isLoggedIn(getContext())) return;
        sendRequest(RetrofitClient.get()
                .getService(CommonService.class)
                .addAdvertRecord(mediaBean.advertisingId));
    }
}
