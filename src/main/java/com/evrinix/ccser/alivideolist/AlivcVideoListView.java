/*
 * A full-screen, page-snapping vertical list of channel items with pull-to-refresh, in which a
 * single AliListPlayer and a single TextureView serve every page. Each video item is registered
 * with addVid under its id when data arrives. When a scroll settles, onPageSelected takes the
 * first fully visible page and detaches the texture from the old page. playCurrent then inserts
 * the texture into the new page's container and calls moveTo with that id. If the page's holder is
 * not laid out yet, isPendingPlay defers playback until that child attaches. init must run before
 * refreshData, appendData or setFragment, because they use the adapter it creates.
 */
package com.evrinix.ccser.alivideolist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.evrinix.ccser.R;
import com.evrinix.ccser.found.adapter.ChannelMediaHolder;
import com.evrinix.ccser.found.bean.ChannelCoverBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.alivideo.videolist.RecyclerViewEmptySupport;
import com.evrinix.component.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 整屏翻页的频道列表。所有页共用一个列表播放器和一个播放画面，画面放进当前页的容器里。
 */
public class AlivcVideoListView extends SwipeRefreshLayout {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerViewEmptySupport mRecycler;
    private final LinearLayoutManager mLayoutManager;
    private final TextureView mPlayerView;
    private AliListPlayer mPlayer;
    private VideoAdapter mAdapter;
    private OnRefreshDataListener mListener;
    private IPlayer.OnLoadingStatusListener mLoadingListener;
    /**
     * -1 means no page is selected, and getItemView and getMediaBean then return null. It is reset
     * to -1 whenever the list is rebuilt, so the next onPageSelected is not skipped as a repeat.
     */
    private int mCurrentPosition = -1;
    /**
     * isLoading stops a second refresh or load-more from being issued while one is outstanding.
     * isNoMoreData is set by appendData when a short page arrives, and it blocks further load-more
     * requests.
     */
    private boolean isLoading, isNoMoreData;
    /**
     * isPlay：外部允许播放（所在页面可见）；isPause：用户点击暂停
     */
    private boolean isPlay, isPause, isPendingPlay;

    public AlivcVideoListView(Context context) {
        super(context);
        setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        // isLoading is set only when a listener exists. Without one, nothing is requested and the
        // spinner stays until refreshData or stopRefresh turns it off.
        setOnRefreshListener(() -> {
            if (mListener != null) {
                isLoading = true;
                mListener.onRefresh();
            }
        });
        mRecycler = new RecyclerViewEmptySupport(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecycler.setLayoutManager(mLayoutManager);
        mRecycler.setHasFixedSize(true);
        // The snap helper settles each fling on exactly one page, which is why the first
        // completely visible position is taken as the current page once scrolling is idle.
        new PagerSnapHelper().attachToRecyclerView(mRecycler);
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns RecyclerView.NO_POSITION (-1) while no page fits fully, and
                    // onPageSelected ignores that value.
                    onPageSelected(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        // 选中的页还没有布局出来时，等它挂到窗口上再播放
        mRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Only the child at the selected position triggers playback. The post runs
                // playCurrent after this attach callback has returned.
                if (isPendingPlay && mRecycler.getChildAdapterPosition(view) == mCurrentPosition) {
                    view.post(() -> playCurrent());
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPlayerView = new TextureView(context);
        // A tap on the shared surface toggles the user pause for whichever page the surface
        // currently sits in.
        mPlayerView.setOnClickListener(v -> togglePlayback());
        initPlayer();
    }

    private void initPlayer() {
        mPlayer = AliPlayerFactory.createAliListPlayer(getContext());
        mPlayer.setLoop(true);
        // Auto-play is off, so a prepared source starts only through the isPlay and isPause check
        // in the prepared listener.
        mPlayer.setAutoPlay(false);
        mPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        AliyunVodPlayerView.bindSurface(mPlayerView, mPlayer);
        // Once prepared, the current page's thumbnail is hidden to reveal the video. Start is
        // skipped while the host page is hidden or the user has paused; playback then resumes
        // through setPlay or togglePlayback.
        mPlayer.setOnPreparedListener(() -> {
            ChannelMediaHolder holder = getItemView();
            if (holder != null) holder.getThumbLayout().setVisibility(INVISIBLE);
            if (isPlay && !isPause) mPlayer.start();
        });
        // Buffering callbacks go to one optional outside listener, and they are dropped while none
        // is set.
        mPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (mLoadingListener != null) mLoadingListener.onLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                if (mLoadingListener != null) mLoadingListener.onLoadingProgress(i, v);
            }

            @Override
            public void onLoadingEnd() {
                if (mLoadingListener != null) mLoadingListener.onLoadingEnd();
            }
        });
    }

    /**
     * 重新建立列表（登录状态变化后列表页要按新状态重新绑定）
     */
    public void init(BaseFragment fragment, boolean isOwner) {
        // The player view is detached before clearing so the old page's thumbnail is restored
        // while mCurrentPosition still points at it. The position and paging flags are then reset
        // before a new adapter is built with the given fragment and owner flag.
        detachPlayerView();
        mPlayer.clear();
        mCurrentPosition = -1;
        isLoading = false;
        isNoMoreData = false;
        mAdapter = new VideoAdapter(fragment, isOwner);
        mRecycler.setAdapter(mAdapter);
    }

    public void setFragment(BaseFragment fragment) {
        // Only bindData calls made after this point receive the new fragment.
        mAdapter.mFragment = fragment;
    }

    public VideoAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerViewEmptySupport getRecycler() {
        return mRecycler;
    }

    public void setOnRefreshDataListener(OnRefreshDataListener listener) {
        mListener = listener;
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener listener) {
        mLoadingListener = listener;
    }

    public ChannelMediaHolder getItemView() {
        if (mCurrentPosition < 0) return null;
        // Returns null when the selected page has no laid-out holder, for example while it is off
        // screen.
        return (ChannelMediaHolder) mRecycler.findViewHolderForAdapterPosition(mCurrentPosition);
    }

    public MediaBean getMediaBean() {
        // The range check also covers a position left over from a longer list.
        if (mCurrentPosition < 0 || mCurrentPosition >= mAdapter.mList.size()) return null;
        return mAdapter.mList.get(mCurrentPosition);
    }

    /**
     * 换成新的列表并停在 position 页
     */
    public void refreshData(List<MediaBean> list, int position) {
        setRefreshing(false);
        isNoMoreData = false;
        isLoading = false;
        // The same detach-then-clear order as init, done before the adapter list changes so the
        // old page is still reachable by its position.
        detachPlayerView();
        mPlayer.clear();
        // The player gets the new sources right after clear and before the adapter shows them, so
        // moveTo can find every video uid on any page.
        addVids(list);
        mAdapter.mList.clear();
        mAdapter.mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        mCurrentPosition = -1;
        // Example: position 3 with 10 items starts at 3, position 12 with 10 items falls back to
        // 0, and an empty list gives -1, so nothing scrolls or plays.
        int start = position >= 0 && position < list.size() ? position : (list.isEmpty() ? -1 : 0);
        if (start >= 0) mRecycler.scrollToPosition(start);
        // The selection is posted so it runs after the scroll and the data change are laid out.
        // Because mCurrentPosition is -1, the same index as before still counts as a new
        // selection.
        mRecycler.post(() -> onPageSelected(start));
    }

    /**
     * 不足一页（10 条）视为没有更多
     */
    public void appendData(List<MediaBean> list) {
        // Example: a page of 7 items sets isNoMoreData, a page of exactly 10 does not, and a null
        // list counts as no more data and adds nothing.
        isNoMoreData = list == null || list.size() < 10;
        isLoading = false;
        setRefreshing(false);
        if (list == null) return;
        addVids(list);
        // start is the old size, so only the appended rows are announced, and the current page and
        // its playback keep running.
        int start = mAdapter.mList.size();
        mAdapter.mList.addAll(list);
        mAdapter.notifyItemRangeInserted(start, list.size());
    }

    public void stopRefresh() {
        isLoading = false;
        setRefreshing(false);
    }

    private void addVids(List<MediaBean> list) {
        for (MediaBean bean : list) {
            if (isVideo(bean)) {
                // The first cover's videoId is the source. The item id as text is the uid that
                // playCurrent later passes to moveTo. Non-video items are never registered.
                mPlayer.addVid(bean.mediaChannelCover.listCover.get(0).videoId, bean.id + "");
            }
        }
    }

    private static boolean isVideo(MediaBean bean) {
        ChannelCoverBean cover = bean.mediaChannelCover;
        // True only for a cover that reports isVideo and has at least one listCover entry, which
        // the index 0 reads in addVids and playCurrent rely on.
        return cover != null && cover.isVideo() && cover.listCover != null && !cover.listCover.isEmpty();
    }

    private void onPageSelected(int position) {
        // A repeated idle event on the same page and the -1 position are both ignored, so playback
        // is not restarted.
        if (position < 0 || position == mCurrentPosition) return;
        int count = mAdapter.getItemCount();
        // 剩余不足 5 条时预加载下一页
        if (count - position < 5 && !isLoading && !isNoMoreData && mListener != null) {
            isLoading = true;
            mListener.onLoadMore();
        }
        // The end toast shows only on the last page, and only after a short page has been
        // received.
        if (count == position + 1 && isNoMoreData) {
            Toast.makeText(getContext(), "没了", Toast.LENGTH_SHORT).show();
        }
        detachPlayerView();
        mCurrentPosition = position;
        playCurrent();
    }

    private void playCurrent() {
        MediaBean bean = mAdapter.mList.get(mCurrentPosition);
        ChannelMediaHolder holder = getItemView();
        // isPendingPlay records that the page had no holder yet, so the attach listener retries.
        // It is cleared as soon as a holder is found, even for a non-video item.
        isPendingPlay = holder == null;
        // Non-video pages keep the texture detached and the player stopped by detachPlayerView, so
        // their cover stays visible. A texture that already has a parent means this page is
        // already set up.
        if (holder == null || !isVideo(bean) || mPlayerView.getParent() != null) return;
        // A new page drops any user pause carried over from the previous page.
        isPause = false;
        // Index 0 places the video beneath the container's other children, so whatever the holder
        // draws over it stays visible.
        holder.getContainerView().addView(mPlayerView, 0);
        // moveTo switches to the source registered under this uid. The prepared listener then
        // hides the thumbnail and starts playback if it is allowed.
        mPlayer.moveTo(bean.id + "", AliyunVodPlayerView.stsInfo());
    }

    private void detachPlayerView() {
        ViewParent parent = mPlayerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(mPlayerView);
        }
        ChannelMediaHolder holder = getItemView();
        // The page being left gets its thumbnail back, since the prepared listener had hidden it.
        if (holder != null) holder.getThumbLayout().setVisibility(VISIBLE);
        mPlayer.stop();
    }

    private void togglePlayback() {
        // Flips only the user pause and does not check isPlay, so a tap can start playback even
        // while the host page is marked hidden.
        isPause = !isPause;
        if (isPause) mPlayer.pause();
        else mPlayer.start();
    }

    public void setPlay(boolean play) {
        // Hiding the host always pauses. Showing it resumes only if the user had not paused.
        isPlay = play;
        if (play && !isPause) mPlayer.start();
        else mPlayer.pause();
    }

    public void release() {
        // The texture is detached and the player stopped before release. The player is not
        // recreated, so this view cannot play again afterwards.
        detachPlayerView();
        mPlayer.release();
    }

    /**
     * 频道整屏列表的适配器，每页一个 ChannelMediaHolder
     */
    public static class VideoAdapter extends RecyclerView.Adapter<ChannelMediaHolder> {
        /**
         * Package-private, so the outer view edits the list directly and then sends the matching
         * notify call itself.
         */
        final ArrayList<MediaBean> mList = new ArrayList<>();
        /**
         * Not final, because setFragment swaps it on the live adapter.
         */
        BaseFragment mFragment;
        private final boolean isOwner;

        VideoAdapter(BaseFragment fragment, boolean isOwner) {
            mFragment = fragment;
            this.isOwner = isOwner;
        }

        @Override
        public ChannelMediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_trill, parent, false);
            return new ChannelMediaHolder(view, isOwner);
        }

        @Override
        public void onBindViewHolder(ChannelMediaHolder holder, int position) {
            holder.bindData(mFragment, mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Updates every item whose mid matches and rebinds each visible one. isNotFollow becomes 1
         * when following and 2 when not.
         */
        public void updataFollow(RecyclerView recyclerView, int mediaId, int mid, boolean isFollow) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).mid == mid) {
                    mList.get(i).isNotFollow = isFollow ? 1 : 2;
                    rebind(recyclerView, i);
                }
            }
        }

        /**
         * Changes only the first item with this id. Note that isNotPraise is 2 when praised and 1
         * when not, the reverse of the isNotFollow coding.
         */
        public void updataPraise(RecyclerView recyclerView, int mediaId, int praiseCount, boolean isPraise) {
            int i = indexOf(mediaId);
            if (i < 0) return;
            mList.get(i).praiseCount = praiseCount;
            mList.get(i).isNotPraise = isPraise ? 2 : 1;
            rebind(recyclerView, i);
        }

        public void updataShare(RecyclerView recyclerView, int mediaId, int shareCount) {
            int i = indexOf(mediaId);
            if (i < 0) return;
            mList.get(i).forwardCount = shareCount;
            rebind(recyclerView, i);
        }

        public void updataDiscuss(RecyclerView recyclerView, int mediaId, int discussCount) {
            int i = indexOf(mediaId);
            if (i < 0) return;
            mList.get(i).commentCount = discussCount;
            rebind(recyclerView, i);
        }

        /**
         * A linear search where the first match wins. It returns -1 when the id is absent, and the
         * callers then return without changes.
         */
        private int indexOf(int mediaId) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).id == mediaId) return i;
            }
            return -1;
        }

        /**
         * 只刷新屏幕上的那一页，封面和播放画面不动
         */
        private void rebind(RecyclerView recyclerView, int position) {
            // Returns null for pages that are not laid out; those pages show the changed bean
            // through onBindViewHolder when they come back into view.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof ChannelMediaHolder) {
                ((ChannelMediaHolder) holder).bindData(mFragment, mList.get(position), true);
            }
        }
    }
}
