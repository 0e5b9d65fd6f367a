/*
 * Requests pages of ten videos, filtered by the last known city and district, and feeds them into
 * the play view. A refresh resets paging to the first page and replaces the shown list, while a
 * load-more appends the next page. The page counter advances on every successful response and
 * stays put on failure, so a retry asks for the same page. The view's refresh events reach this
 * fragment through a weakly held listener.
 */
package com.evrinix.ccser.found;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.LocationManager;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.MediaApi;
import com.evrinix.component.base.BaseFragment;

import java.lang.ref.WeakReference;

public class VideoListFragment extends BaseFragment {
    @BindView(R.id.video_play_view)
    AlivcVideoPlayView mVideoPlayView;
    private GuardianLocation location;
    private String locationCity;
    private String locationDistrict;
    /**
     * Holds the next page to request. It starts at 1, so the first successful load moves it to 2
     * and the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Read only when a response arrives, to choose between replacing and appending the list.
     */
    private boolean isRefresh = true;


    private void loadVideos(int page) {
        // The city and district stay null when no location was available, and they are passed as
        // they are.
        subscribe(RetrofitClient.get().getService(MediaApi.class).getVideoList(page, 10, "0", -1, true, locationCity, locationDistrict),
                response -> {
                    this.page++;
                    if (isRefresh)
                        mVideoPlayView.refreshVideoList(response.dataList);
                    else
                        mVideoPlayView.appendVideoList(response.dataList);
                }, error -> {
                    // The view is null-checked here because errors may arrive after the bindings
                    // were cleared; the page is not advanced.
                    if (null != mVideoPlayView) mVideoPlayView.finishRefresh();
                    handleError(error);
                });
    }

    @Override
    public void onDestroy() {
        if (null != mVideoPlayView) mVideoPlayView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayView.resume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_alivc_videolist;
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {
        super.onViewCreated(v, bundle);
        ButterKnife.bind(this, v);

        // The fragment is set first so the adapter gets this fragment before the listener is
        // attached and the first load begins.
        mVideoPlayView.setFragment(this);
        location = LocationManager.getInstance().getLocation();
        if (null != location) {
            locationCity = location.getCity();
            locationDistrict = location.getDistrict();
        }
        mVideoPlayView.setOnRefreshDataListener(new RefreshListener(this));

        loadVideos(page);
    }

    /**
     * A static class holding only a weak reference, so the listener kept by the view does not keep
     * a destroyed fragment alive; once it is collected, events are ignored.
     */
    private static class RefreshListener implements AlivcVideoListView.RefreshDataListener {
        WeakReference<VideoListFragment> fragmentRef;

        RefreshListener(VideoListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onRefresh() {
            Log.e("Morgan", "onRefresh");
            if (null == fragmentRef) return;
            VideoListFragment fragment = fragmentRef.get();
            if (null != fragment) {
                // Resetting to 1 makes a successful refresh leave the counter at 2, ready for the
                // next load-more.
                fragment.page = 1;
                fragment.loadVideos(1);
                fragment.isRefresh = true;
            }
        }

        @Override
        public void onLoadMore() {
            Log.e("Morgan", "onLoadMore");
            if (null == fragmentRef) return;
            VideoListFragment fragment = fragmentRef.get();
            if (null != fragment) {
                // Requests the stored next page, which is the one the last successful response
                // advanced to.
                fragment.loadVideos(fragment.page);
                fragment.isRefresh = false;
            }
        }
    }
}
