/*
 * Stacks a full-screen vertical video list and a thin loading bar in one frame, forwarding the
 * list's pull-to-refresh and load-more events to a listener set from outside. The player's loading
 * callbacks start and stop the bar, and every data delivery or finished refresh cancels it. The
 * constructor builds an adapter with no fragment. setFragment must therefore run before any data
 * arrives, because it swaps in a new empty adapter. pause and resume only toggle the list's
 * background flag.
 */
package com.evrinix.ccser.found;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.vodplayerview.listVideo.video.LoadingView;
import com.evrinix.baselib.util.LogUtil;
import com.evrinix.ccser.found.adapter.MediaDetailsAdapter;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class AlivcVideoPlayView extends FrameLayout {

    private AlivcVideoListView listView;
    private Context context;
    private LoadingView loadingView;
    private AlivcVideoListView.RefreshDataListener refreshListener;
    private BaseFragment fragment;
    private MediaDetailsAdapter adapter;

    public AlivcVideoPlayView(Context context) {
        this(context, null);
    }

    public AlivcVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * The list is added before the loading bar so the bar, as the later child of the FrameLayout,
     * draws on top of the video.
     */
    private void init() {
        setUpListView();
        addLoadingView();
    }

    private void addLoadingView() {
        loadingView = new LoadingView(context);
        // The height is 5 raw pixels, not dp, while the bottom margin is converted from 4 dp, so
        // the bar's thickness varies with screen density but its offset does not.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5);
        layoutParams.setMargins(0, 0, 0, DisplayUtils.dpToPx(getContext(), 4.0F));
        layoutParams.gravity = Gravity.BOTTOM;
        addView(loadingView, layoutParams);
    }

    private void setUpListView() {
        listView = new AlivcVideoListView(context);
        // The fragment field is still null during construction, so this adapter is only a
        // placeholder until setFragment replaces it.
        adapter = new MediaDetailsAdapter(context, fragment, false);
        adapter.setData(new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setVisibility(VISIBLE);
        listView.setPlayerCount(1);//设置支持播放的player个数。这里设置1。
        // The wrapper reads refreshListener at call time, so the outer listener can be set after
        // construction. While it is null, refresh and load-more events are dropped.
        listView.setOnRefreshDataListener(new AlivcVideoListView.RefreshDataListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();//通知外层加载数据
                }
            }

            @Override
            public void onLoadMore() {
                if (refreshListener != null) {
                    refreshListener.onLoadMore();//通知外层加载更多
                }
            }
        });
        listView.setLoadingListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                loadingView.start();
            }

            @Override
            public void onLoadingProgress(int i, float v) {
            }

            @Override
            public void onLoadingEnd() {
                loadingView.cancle();
            }
        });
        addFullScreen(listView);
    }

    /**
     * Switching the list to background mode is the only pause step; no other state here changes.
     */
    public void pause() {
        listView.setOnBackground(true);
    }

    public void resume() {
        listView.setOnBackground(false);
    }

    /**
     * Replacing the adapter discards any items already shown, so calling this after data has
     * loaded empties the list.
     */
    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
        adapter = new MediaDetailsAdapter(context, fragment, false);
        adapter.setData(new ArrayList<>());
        listView.setAdapter(adapter);
    }

    public void setOnRefreshDataListener(AlivcVideoListView.RefreshDataListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void addFullScreen(View view) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(view, layoutParams);
    }

    /**
     * dataList must be non-null because size() is called on it before anything else.
     */
    public void refreshVideoList(List<MediaBean> dataList) {
        LogUtil.d("Morgan", "refreshVideoList: 数据量->" + dataList.size());
        LogUtil.d("Morgan", "refreshVideoList: videoListView->" + listView);
        listView.refreshData(dataList);
        loadingView.cancle();
    }

    public void appendVideoList(List<MediaBean> dataList) {
        // The caller's list is copied, so later changes to it do not reach the list view.
        List<MediaBean> list = new ArrayList<>();
        list.addAll(dataList);
        listView.appendData(list);
        loadingView.cancle();
    }

    /**
     * Only the context reference is cleared; the list, adapter and loading bar stay attached.
     */
    public void release() {
        context = null;
    }

    /**
     * Used when a request fails, to stop both the loading bar and the list's refresh indicator.
     */
    public void finishRefresh() {
        loadingView.cancle();
        listView.stopRefresh();
    }
}
