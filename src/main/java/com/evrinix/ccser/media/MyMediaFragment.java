/*
 * Pull-to-refresh list of a member's media posts; onCreate decides the owner once from the isMine
 * argument. Three event subscriptions keep the list current. A CommonEvent of type 5, or a
 * MediaChangeEvent without a bean, reloads the list, while a MediaChangeEvent with a bean replaces
 * one row in place. A VideoEvent from this fragment opens the media tab. A refresh loads page 0,
 * and every page request asks for the member's posts by mid.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.MediaChangeEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.adapter.MyMediaAdapter;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.othershome.OthersHomeFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.photoselector.video.event.VideoEvent;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 发布的动态列表：launch 打开的是自己的发布；作为他人主页的标签页时是 OthersHomeFragment.mHisMid 的发布。
 */
public class MyMediaFragment extends PullToRefreshListFragment<MediaBean> {

    /**
     * Argument key read in onCreate; launch always sets it.
     */
    private static final String IS_MINE = "isMine";

    private MyMediaAdapter mAdapter;
    private boolean isMine;

    /**
     * The page title is fixed to 我的发布 whatever isMine is.
     */
    public static void launch(Context context, boolean isMine) {
        Bundle args = new Bundle();
        args.putBoolean(IS_MINE, isMine);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "我的发布", args, MyMediaFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as false, so the list then shows the other member's posts.
        isMine = getArguments() != null && getArguments().getBoolean(IS_MINE);
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 5) triggerRefresh(false);
        });
        subscribeEvent(MediaChangeEvent.class, event -> {
            // Only changes flagged isMyMedia reach this list.
            if (!event.isMyMedia) return;
            // Without a bean the whole list reloads; with one, the row at posi is updated in
            // place.
            if (event.mediaBean == null) {
                triggerRefresh(false);
            } else {
                mAdapter.updateSingleRow((ListView) getListView(), event.posi, event.mediaBean);
            }
        });
        subscribeEvent(VideoEvent.class, event -> {
            // Only video events raised for this fragment, with video type 2 and a nonzero id, open
            // the media tab.
            if (event.mFragment == this && event.mVideoType == 2 && event.mVideoId != 0) {
                // The static flag is written just before the call, so it matches this list's mode
                // at that moment.
                MediaUtils.isMyMedia = isMine;
                MediaUtils.toMediaTab(getContext(), this, event.mVideoId, false, false);
            }
        });
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        mAdapter = new MyMediaAdapter(this);
        return mAdapter;
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is the first page: no page key and index 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String pageKey, int pageIndex, int pageSize) {
        // For another member the id comes from the static OthersHomeFragment.mHisMid, read at
        // request time, so it is whatever that field holds then.
        long mid = isMine ? SessionHelper.getLoginUserId() : OthersHomeFragment.mHisMid;
        sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .getMediaByMid(pageIndex, pageSize, isMine ? 1 : 0, 0, -1, String.valueOf(mid)),
                this::onLoadSuccess, this::onLoadFailed);
    }
}
