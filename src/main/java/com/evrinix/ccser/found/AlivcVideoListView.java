/*
 * Implements a vertically paged video feed where one AliListPlayer and one inflated player view
 * serve every list item. PagerLayoutManager callbacks drive playback: selecting a page makes
 * playPosition move the player view into that item's container and switch the player to the
 * matching source, while releasing the current page detaches and stops it. refreshData and
 * appendData keep the adapter's list and the player's source list in step, registering each item's
 * first cover videoId under the item id. More data is requested when fewer than five items remain,
 * with the isLoading and isNoMoreData flags preventing repeat requests.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.vodplayer.R;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.listVideo.video.videolist.PagerLayoutManager;
import com.aliyun.vodplayerview.listVideo.video.videolist.RecyclerViewEmptySupport;
import com.aliyun.vodplayerview.listVideo.video.videolist.VideoQuality;
import com.evrinix.baselib.log.LogUtil;
import com.evrinix.ccser.found.adapter.ChannelMediaHolder;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.recycler.adapter.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlivcVideoListView extends FrameLayout {

    private static String TAG = AlivcVideoListView.class.getSimpleName();
    private Context context;
    private PagerLayoutManager layoutManager;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerViewEmptySupport recyclerView;
    private TextureView textureView;
    private View playerView;
    private AliListPlayer player;
    private GestureDetector gestureDetector;
    /**
     * The item the player was last moved to; playPosition compares the new position with it to
     * choose moveToNext, moveToPrev or moveTo.
     */
    private int currentPosition;
    private List<MediaBean> mediaList;
    private RecyclerView.RecycledViewPool recycledViewPool;

    private RefreshDataListener refreshListener;
    private RecyclerAdapter adapter;

    /**
     * Set when a refresh or load-more request goes out and cleared by refreshData or appendData.
     */
    private boolean isLoading;
    /**
     * Set by appendData when a page returns fewer than 10 items, and reset by refreshData.
     */
    private boolean isNoMoreData;
    private IPlayer.OnLoadingStatusListener onLoadingListener;
    /**
     * Records a tap or background pause so the prepared callback does not auto-start the next
     * video.
     */
    private boolean paused = false;
    /**
     * The page whose player view was detached by onPageRelease, or -1 when none.
     */
    private int releasePos = -1;
    /**
     * Starts true, so nothing plays until setOnBackground(false) is called.
     */
    private boolean inBackground = true;

    public AlivcVideoListView(Context context) {
        super(context);
        this.context = context;
        initPlayer();
        setupList();
    }

    /**
     * Takes the shared player view out of its current item container, then stops the player and
     * drops its surface so the released page no longer renders video.
     */
    private void detachPlayerView() {
        ViewParent parent = playerView.getParent();
        if (parent != null && parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(playerView);
        }
        player.stop();
        player.setSurface(null);
    }

    /**
     * Returns an empty string rather than null when no player exists.
     */
    public String getCurrentUid() {
        if (player != null) {
            return player.getCurrentUid();
        }
        return "";
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the native player when the view leaves the window; the player is created only
        // in the constructor.
        if (player != null) {
            player.release();
        }

        if (recycledViewPool != null) {
            recycledViewPool.clear();
            recycledViewPool = null;
        }
    }

    /**
     * Must be called before any pager callback, since those read adapter.getItemCount(). mediaList
     * becomes whatever getDataList returns, and playPosition bounds-checks against it.
     */
    public void setAdapter(RecyclerAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        this.mediaList = adapter.getDataList();
    }

    public void setLoadingListener(IPlayer.OnLoadingStatusListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    /**
     * true pauses and false resumes immediately, both through the paused flag that the prepared
     * callback also reads.
     */
    public void setOnBackground(boolean onBackground) {
        inBackground = onBackground;
        if (inBackground) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public void setOnRefreshDataListener(RefreshDataListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPlayerCount(int val) {
        player.setPreloadCount(val);
    }

    public static interface RefreshDataListener {
        public void onRefresh();

        public void onLoadMore();
    }

    private void setupList() {
        mediaList = new ArrayList<MediaBean>();
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.layout_video_list, this, true);

        recyclerView = (RecyclerViewEmptySupport) rootView.findViewById(R.id.recycler);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_view);
        // 设置下拉进度的颜色
        refreshLayout.setColorSchemeColors(Color.YELLOW, Color.GREEN, Color.BLUE, Color.RED);
        // 设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(() -> {
            if (refreshListener != null) {
                isLoading = true;
                refreshListener.onRefresh();
            }
        });

        recyclerView.setHasFixedSize(true);
        recycledViewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 50 recycled holders of view type 0 in the pool.
        recycledViewPool.setMaxRecycledViews(0, 50);
        recyclerView.setRecycledViewPool(recycledViewPool);
        layoutManager = new PagerLayoutManager(this.context);
        layoutManager.setItemPrefetchEnabled(true);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setEmptyView(rootView.findViewById(R.id.ll_empty_view));

        layoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete mCurrentPosition= " + currentPosition);
                // Takes the first visible item as the starting page, keeping the previous position
                // when the manager reports none (-1).
                int currPos = layoutManager.findFirstVisibleItemPosition();
                if (currPos != -1) {
                    currentPosition = currPos;
                }
                // With 12 items and page 8, 12 - 8 = 4 < 5, so a load-more is sent unless one is
                // pending or the end has been reached.
                if ((adapter.getItemCount() - currPos) < 5 && !isLoading && !isNoMoreData) {
                    isLoading = true;
                    notifyLoadMore();
                }
                playPosition(currentPosition);
                // Cleared after playing so a later re-selection of this page is filtered again by
                // onPageSelected's guard.
                releasePos = -1;
                Log.e(TAG, "onInitComplete mCurrentPosition= " + currentPosition);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the page the player currently occupies is detached; releasing any other
                // page leaves playback alone.
                if (currentPosition == position) {
                    releasePos = position;
                    detachPlayerView();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Ignores re-selection of the page already playing, unless that page was released
                // meanwhile and needs the player view back.
                if (currentPosition == position && releasePos != position) {
                    return;
                }

                int itemCount = adapter.getItemCount();
                if ((itemCount - position) < 5 && !isLoading && !isNoMoreData) {
                    isLoading = true;
                    notifyLoadMore();
                }
                // On the last item with no more data, a short toast is shown.
                if (itemCount == position + 1 && isNoMoreData) {
                    Toast.makeText(getContext(), "\u6ca1\u4e86", Toast.LENGTH_SHORT).show();
                }
                playPosition(position);
                // Updated only after playPosition, which needs the old value to decide between
                // next, previous and direct moves.
                currentPosition = position;
            }
        });
    }

    private void initPlayer() {
        // The player view is inflated once and reattached to whichever item is playing.
        playerView = View.inflate(getContext(), R.layout.layout_player_view, null);
        textureView = playerView.findViewById(R.id.video_textureview);
        // Taps toggle playback only while this view is shown; onDown returns true so the detector
        // keeps receiving the rest of the gesture.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (isShown()) {
                    togglePlayback();
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
        playerView.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each new texture gets a fresh Surface handed to the player, and redraw repaints
                // the current frame onto it.
                Surface mSurface = new Surface(surface);
                // 给播放器配置surface
                if (player != null) {
                    player.setSurface(mSurface);
                    player.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (player != null) {
                    player.setSurface(null);
                }
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // Autoplay is off so that only the prepared callback decides whether to start, honouring
        // paused and inBackground; looping replays each video.
        player = AliPlayerFactory.createAliListPlayer(context);
        player.enableLog(false);
        PlayerConfig mPlayerConfig = player.getConfig();
        mPlayerConfig.mClearFrameWhenStop = true;
        player.setConfig(mPlayerConfig); // 实例化后设置
        player.enableLog(true);
        player.setLoop(true);
        player.setAutoPlay(false);
        player.setDefinition(VideoQuality.PLAY.getValue());
        // 准备成功 准备完成开始播放
        player.setOnPreparedListener(() -> {
            com.aliyun.player.nativeclass.MediaInfo mediaInfo = player.getMediaInfo();
            List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
            int count = trackInfos.size();
            for (TrackInfo trackInfo : trackInfos) {
                if (trackInfo.getVodDefinition().equals(VideoQuality.PLAY.getValue())) {
                    float weight = trackInfo.getVideoWidth();
                    float height = trackInfo.getVideoHeight();
                    float alpha = weight / height;
                    if (alpha < 0.6f) {
                        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                    } else {
                        player.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                    }
                    break;
                }
            }

            if (!paused && !inBackground) {
                player.start();
            }
        });

        // Forwards buffering events to the listener set through setLoadingListener, which may be
        // null.
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                if (onLoadingListener != null) {
                    onLoadingListener.onLoadingBegin();
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {
                if (onLoadingListener != null) {
                    onLoadingListener.onLoadingProgress(i, v);
                }
            }

            @Override
            public void onLoadingEnd() {
                if (onLoadingListener != null) {
                    onLoadingListener.onLoadingEnd();
                }
            }
        });
    }

    private void notifyLoadMore() {
        if (refreshListener != null) {
            refreshListener.onLoadMore();
        }
    }

    private void pausePlayback() {
        paused = true;
        player.pause();
    }

    private void resumePlayback() {
        paused = false;
        player.start();
    }

    public void togglePlayback() {
        if (paused) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void playPosition(int position) {
        // Positions outside mediaList are ignored, so the player is neither moved nor restarted.
        if (position < 0 || position >= mediaList.size()) {
            return;
        }

        MediaBean mediaBean = mediaList.get(position);
        paused = false;
        ChannelMediaHolder holder = (ChannelMediaHolder) recyclerView.findViewHolderForLayoutPosition(position);
        ViewParent parent = playerView.getParent();
        // The shared view is moved into the new holder's container at index 0, beneath the item's
        // other children; when the holder is not laid out yet, it stays detached.
        if (parent != null && (parent instanceof FrameLayout)) {
            ((ViewGroup) parent).removeView(playerView);
        }
        if (holder != null) {
            holder.getContainerView().addView(playerView, 0);
        }
        // STS credentials from PlayParameter are passed on every move.
        StsInfo stsInfo = new StsInfo();
        stsInfo.setAccessKeyId(PlayParameter.PLAY_PARAM_AK_ID);
        stsInfo.setAccessKeySecret(PlayParameter.PLAY_PARAM_AK_SECRE);
        stsInfo.setSecurityToken(PlayParameter.PLAY_PARAM_SCU_TOKEN);
        stsInfo.setRegion(PlayParameter.PLAY_PARAM_REGION);
        //point View to the next position
        if (position - currentPosition == 1 ) {
            player.moveToNext(stsInfo);
        } else if (position - currentPosition == -1) {
            //point View to the previous position
            player.moveToPrev(stsInfo);
        } else {
            //point View to the provided item  wanted player
            player.moveTo(mediaBean.id + "", stsInfo);
        }

    }

    /**
     * 重置数据
     *
     * @param list
     */
    public void refreshData(List<MediaBean> list) {
        // Replaces the whole feed: it clears the player's sources and re-registers each item's
        // first cover videoId under its id, resets both loading flags, then hands the list to the
        // adapter. Every item needs at least one cover.
        LogUtil.d("Robin", "refreshData: 数据量->" + list.size());
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (player != null) {
            player.clear();
            for (MediaBean mediaBean : list) {
                CoverBean coverBean = mediaBean.mediaChannelCover.listCover.get(0);
                LogUtil.i("Robin", "bindData: coverBean.videoId-->" + coverBean.videoId + "---mMediaBean.id-->" + mediaBean.id);
                player.addVid(coverBean.videoId, mediaBean.id + "");
            }
        }
        isNoMoreData = false;
        isLoading = false;

        adapter.setDataList(list);
    }

    /**
     * 追加数据
     *
     * @param list
     */
    public void appendData(List<MediaBean> list) {
        // A page with fewer than 10 items marks the end of the data: 7 items set isNoMoreData,
        // while 10 keep paging.
        if (list == null || list.size() < 10) {
            isNoMoreData = true;
        } else {
            isNoMoreData = false;
        }
        isLoading = false;

        if (adapter != null) {
            adapter.addDataList(list);
        }

        // Sources are appended in list order, keeping the player's sequence aligned with the
        // adapter for moveToNext and moveToPrev.
        if (player != null) {
            for (MediaBean mediaBean : list) {
                CoverBean coverBean = mediaBean.mediaChannelCover.listCover.get(0);
                player.addVid(coverBean.videoId, mediaBean.id + "");
            }
        }

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
