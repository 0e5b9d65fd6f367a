/*
 * A full-screen vertical player for a list of channel videos passed in the arguments, with a
 * right-hand drawer that holds the details page and a bottom sheet that holds comments. Events
 * from subscribeEvent are acted on only when marked for the owner. They open the comment sheet,
 * fetch and show details in the drawer, or update follow, praise, share and comment counts in the
 * list. Opening the drawer pauses playback and closing it resumes. Paging continues from the last
 * loaded page, using the last video's id as the cursor.
 */
package com.evrinix.ccser.videoplay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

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
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.ChannelCommentShowEvent;
import com.evrinix.ccser.event.ChannelDetailsEvent;
import com.evrinix.ccser.event.GoChannelDetailsEvent;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.event.mediaevent.MediaShareEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.view.ChannelCommentView;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.videoplay.event.CloseDetailsEvent;
import com.evrinix.ccser.videoplay.event.VideoPlayEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.Launcher;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.views.CommonEmptyView;

import java.util.ArrayList;

/**
 * 全屏播放一组频道视频（号主页、搜索、二楼、推送进入），右侧抽屉是当前视频的详情页。
 * 参数：extra.videourl 视频列表，extra.position 起始位置，extra.isonly 只播这一组，
 * extra.mid 号主、extra.content 搜索词、extra.pageIndex 已加载的页码（用于继续加载）。
 */
@Launcher(CommonFragmentActivity.class)
public class MediaVideoFragment extends BaseFragment implements DrawerLayout.DrawerListener {

    /**
     * 详情页（MediaPreviewDetailsFragment）经它判断、锁定抽屉
     */
    public static DrawerLayout mDrawerLayout;

    /**
     * The static field is pointed at this drawer on creation and on each resume, and is cleared on
     * destroy only if it still points here. This way stacked instances do not clear each other's
     * reference.
     */
    private DrawerLayout mDrawer;

    private AlivcVideoPlayView mVideoPlayView;
    private QMUIBottomSheetRootLayout mRootView;
    private CommonEmptyView mEmptyView;
    private QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> mBehavior;
    private ChannelCommentView mCommentView;
    private ArrayList<MediaBean> mList;
    private boolean isOnly;
    private int mMid;
    /**
     * The last loaded page number. It advances only after a page arrives.
     */
    private int mPageIndex;
    private String mContent;
    /**
     * Taken from the last known location and left null when none is known. Both are sent with the
     * details request.
     */
    private String mProvince, mCity;
    /**
     * The id of the media currently loaded in the drawer, 0 until the first fetch.
     */
    private int mDetailsId;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_channel_trill;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(ChannelCommentShowEvent.class, event -> {
            if (!event.isOwner) return;
            // The comment content may still be attached from an earlier open. Removing the
            // children first keeps addView from getting a view that already has a parent, which
            // would throw.
            mRootView.removeAllViews();
            mCommentView.setMediaId(event.mMediaId);
            mCommentView.setMediaBean(mVideoPlayView.getMediaBean());
            mRootView.addView(mCommentView.getView());
            // Dragging is enabled and the sheet expanded on the next animation frame, after the
            // new content is in place.
            mRootView.postOnAnimation(() -> {
                mBehavior.setAllowDrag(true);
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            });
        });
        subscribeEvent(GoChannelDetailsEvent.class, event -> {
            if (!event.isOwner) return;
            // If this media is already loaded, the drawer just reopens without a request.
            if (event.mediaId == mDetailsId) {
                mDrawer.openDrawer(Gravity.END, true);
                return;
            }
            sendRequest(RetrofitClient.get().getService(MediaService.class)
                    .getMediaById(event.mediaId, mProvince, mCity), mediaBean -> {
                mDetailsId = mediaBean.id;
                EventBus.getDefault().post(new ChannelDetailsEvent(mediaBean, true));
                // The drawer starts locked closed and is unlocked only after the details have been
                // fetched and posted to the details page.
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                mDrawer.openDrawer(Gravity.END, true);
            });
        });
        subscribeEvent(CloseDetailsEvent.class, event -> mDrawer.closeDrawer(Gravity.END, true));
        subscribeEvent(UserFollowEvent.class, event -> mVideoPlayView.getVideoAdapter()
                .updataFollow(mVideoPlayView.getRecycler(), event.mediaId, event.mid, event.isFollow));
        subscribeEvent(MediaPraiseEvent.class, event -> mVideoPlayView.getVideoAdapter()
                .updataPraise(mVideoPlayView.getRecycler(), event.mediaId, event.praiseCount, event.isPraise));
        subscribeEvent(MediaShareEvent.class, event -> mVideoPlayView.getVideoAdapter()
                .updataShare(mVideoPlayView.getRecycler(), event.mediaId, event.shareCount));
        subscribeEvent(MediaDiscussEvent.class, event -> mVideoPlayView.getVideoAdapter()
                .updataDiscuss(mVideoPlayView.getRecycler(), event.mediaId, event.discussCount));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // A missing list becomes empty, so the empty view and the later size checks still work.
        mList = args.getParcelableArrayList("extra.videourl");
        if (mList == null) mList = new ArrayList<>();
        isOnly = args.getBoolean("extra.isonly");
        mMid = args.getInt("extra.mid");
        mPageIndex = args.getInt("extra.pageIndex");
        mContent = args.getString("extra.content");
        GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
        if (location != null) {
            mProvince = location.getProvince();
            mCity = location.getCity();
        }

        // The layout root must be a DrawerLayout. Its first child is the content that
        // onDrawerSlide shifts.
        mDrawer = (DrawerLayout) view;
        mDrawerLayout = mDrawer;
        // Locked closed so the drawer cannot be swiped open before any details are loaded.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawer.addDrawerListener(this);
        // replace leaves a single details fragment in the container even if one was already there.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.end_container, Fragment.instantiate(getContext(), MediaPreviewDetailsFragment.class.getName()))
                .commitAllowingStateLoss();
        view.findViewById(R.id.title).setOnClickListener(v -> getActivity().finish());

        mEmptyView = view.findViewById(R.id.empty_view);
        mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mRootView = view.findViewById(R.id.bottom_sheet);
        // The division comes first: a 2340 px screen gives 2340 / 5 = 468, and 468 × 4 = 1872 px.
        mRootView.getLayoutParams().height = ScreenUtils.getScreenHeight(getContext()) / 5 * 4;
        // The sheet starts hidden with zero peek and dragging disabled, so it cannot be pulled up
        // until a comment event enables dragging. Skipping the collapsed state sends it straight
        // between expanded and hidden.
        mBehavior = new QMUIBottomSheetBehavior<>();
        mBehavior.setHideable(true);
        mBehavior.setPeekHeight(0);
        mBehavior.setAllowDrag(false);
        mBehavior.setSkipCollapsed(true);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        ((CoordinatorLayout.LayoutParams) mRootView.getLayoutParams()).setBehavior(mBehavior);

        mVideoPlayView = view.findViewById(R.id.video_play_view);
        mVideoPlayView.setFragment(this);
        mVideoPlayView.setOwner(true);
        mVideoPlayView.setOnRefreshDataListener(new AlivcVideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Refreshing does not hit the network; it shows the already loaded list again from
                // the first item.
                mVideoPlayView.refreshVideoList(mList, 0);
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        mVideoPlayView.refreshVideoList(mList, args.getInt("extra.position"));
        mCommentView = new ChannelCommentView(getContext(), this, mVideoPlayView, mRootView, mBehavior);
    }

    /**
     * 只播这一组时没有更多；否则按号主、搜索词接着取下一页
     */
    private void loadMore() {
        // With isOnly set, or with no video to take a cursor id from, an empty page is handed back
        // at once.
        if (isOnly || mList.isEmpty()) {
            mVideoPlayView.addMoreData(new ArrayList<>());
            return;
        }
        mVideoPlayView.onStart();
        // Asks for page mPageIndex + 1 with 10 items, using the last video's id, the owner id and
        // the search text. For example, entering with page 2 requests page 3.
        sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .getFlowChannel(mPageIndex + 1, 10, mList.get(mList.size() - 1).id, mMid, mContent),
                page -> {
                    // The counter and the list advance only on success, so after a failure the
                    // next attempt asks for the same page with the same cursor.
                    mPageIndex++;
                    mList.addAll(page.dataList);
                    mVideoPlayView.addMoreData(page.dataList);
                }, throwable -> mVideoPlayView.loadFailure());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes the static reference back, since another instance opened on top may have pointed
        // it at its own drawer.
        mDrawerLayout = mDrawer;
        // While details are open, playback stays paused as onDrawerOpened left it.
        if (!mDrawer.isDrawerOpen(Gravity.END)) {
            mVideoPlayView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.onPause();
        if (mBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Override
    public void onDestroy() {
        if (mVideoPlayView != null) {
            mVideoPlayView.onDestroy();
        }
        // Cleared only if no other instance has taken over the reference.
        if (mDrawerLayout == mDrawer) {
            mDrawerLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackStack() {
        // Back closes the details drawer first and consumes the press.
        if (mDrawer != null && mDrawer.isDrawerOpen(Gravity.END)) {
            mDrawer.closeDrawer(Gravity.END, true);
            return true;
        }
        return super.onBackStack();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Moves the content left by the drawer's visible width so that both slide together. For
        // example, a 1080 px drawer half open shifts the content by -540 px.
        mDrawer.getChildAt(0).setTranslationX(-(int) (drawerView.getWidth() * slideOffset));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        mVideoPlayView.onPause();
        EventBus.getDefault().post(new VideoPlayEvent(2, true));
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        EventBus.getDefault().post(new VideoPlayEvent(1, true));
        mVideoPlayView.onResume();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
