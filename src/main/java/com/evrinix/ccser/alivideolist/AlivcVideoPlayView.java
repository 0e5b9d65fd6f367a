/*
 * Wraps AlivcVideoListView with a thin indeterminate progress bar near the bottom edge and passes
 * the host screen's calls through to it. The bar shows from onStart or when the player starts
 * buffering. It hides when data arrives, a load fails or buffering ends. setOwner rebuilds the
 * adapter through init, which drops any data already shown, so it belongs before the first
 * refreshVideoList.
 */
package com.evrinix.ccser.alivideolist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aliyun.player.IPlayer;
import com.evrinix.ccser.found.adapter.ChannelMediaHolder;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.alivideo.videolist.RecyclerViewEmptySupport;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.utils.DisplayUtils;

import java.util.List;

/**
 * 整屏频道视频列表，底部一条加载进度条。数据经 refreshVideoList / addMoreData 进来，
 * 刷新和加载更多的请求经 setOnRefreshDataListener 设置的监听发出。
 */
public class AlivcVideoPlayView extends FrameLayout {

    private final AlivcVideoListView mListView;
    private final ProgressBar mLoadingView;
    private BaseFragment mFragment;
    private boolean isOwner;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mListView = new AlivcVideoListView(context);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingView = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mLoadingView.setIndeterminate(true);
        mLoadingView.setVisibility(GONE);
        // The bar is 2 dp high and sits 4 dp above the bottom edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 2));
        lp.gravity = Gravity.BOTTOM;
        lp.bottomMargin = DisplayUtils.dpToPx(context, 4);
        addView(mLoadingView, lp);
        // Only the begin and end of buffering drive the bar; progress values are ignored.
        mListView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoadingView.setVisibility(VISIBLE);
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
                mLoadingView.setVisibility(GONE);
            }
        });
        // At construction mFragment is null and isOwner is false, so the first adapter has no
        // fragment until setFragment or setOwner is called.
        init();
    }

    /**
     * 重新建立列表和播放器的列表（登录、退出后调用）
     */
    public void init() {
        mListView.init(mFragment, isOwner);
    }

    /**
     * 号主页进入的列表（MediaVideoFragment），每页多一个评论入口
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
        init();
    }

    public void setFragment(BaseFragment fragment) {
        mFragment = fragment;
        // The fragment is also kept here so that a later init or setOwner builds the new adapter
        // with it.
        mListView.setFragment(fragment);
    }

    public void setOnRefreshDataListener(AlivcVideoListView.OnRefreshDataListener listener) {
        mListView.setOnRefreshDataListener(listener);
    }

    public AlivcVideoListView.VideoAdapter getVideoAdapter() {
        return mListView.getAdapter();
    }

    public RecyclerViewEmptySupport getRecycler() {
        return mListView.getRecycler();
    }

    public SwipeRefreshLayout getRefreshView() {
        return mListView;
    }

    /**
     * 当前页
     */
    public ChannelMediaHolder getItemView() {
        return mListView.getItemView();
    }

    public MediaBean getMediaBean() {
        return mListView.getMediaBean();
    }

    /**
     * 开始请求数据
     */
    public void onStart() {
        mLoadingView.setVisibility(VISIBLE);
    }

    public void refreshVideoList(List<MediaBean> list) {
        // Opens at the first page.
        refreshVideoList(list, 0);
    }

    public void refreshVideoList(List<MediaBean> list, int position) {
        // refreshData falls back to page 0 for an out-of-range position and to no selection for an
        // empty list.
        mListView.refreshData(list, position);
        mLoadingView.setVisibility(GONE);
    }

    public void addMoreData(List<MediaBean> list) {
        mListView.appendData(list);
        mLoadingView.setVisibility(GONE);
    }

    public void loadFailure() {
        mListView.stopRefresh();
        mLoadingView.setVisibility(GONE);
    }

    /**
     * 所在页面是否在前台可见，不可见时暂停
     */
    public void setIsPlay(boolean isPlay) {
        mListView.setPlay(isPlay);
    }

    /**
     * The same as setIsPlay(true). A pause the user chose inside the list is kept, so playback
     * resumes only if the user had not paused.
     */
    public void onResume() {
        mListView.setPlay(true);
    }

    public void onPause() {
        mListView.setPlay(false);
    }

    public void onDestroy() {
        // Releases the list's only player, so this view cannot play after onDestroy.
        mListView.release();
    }
}
