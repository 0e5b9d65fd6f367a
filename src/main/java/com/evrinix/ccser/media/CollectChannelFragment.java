/*
 * Shows the user's collected media in a two-column vertical staggered grid. Pages come from
 * MediaService.getChannelCollect and go to onLoadSuccess. The list reloads when CommonEvent type
 * 32 arrives, which the collect list rows post after a delete. Tapping a channel entry only shows
 * a toast. Tapping any other entry fetches the full media record, using the last known province
 * and city, and opens the preview screen.
 */
package com.evrinix.ccser.media;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.othershome.adapter.MediaOwnerAdapter;
import com.evrinix.ccser.othershome.adapter.MediaOwnerHolder;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 *  收藏栏目
 */
public class CollectChannelFragment extends PullToRefreshRecyclerFragment<ChannelMediaBean, MediaOwnerHolder> {
    /**
     * Created in initView and set on the recycler view. It is kept for later access to the layout.
     */
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class,commonEvent -> {
            if (commonEvent.mType == 32){
                // Reloads after a delete elsewhere, passing mCountPerPage as the page argument.
                recyclerRefresh(mCountPerPage);
            }
        });
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Two spans stacked vertically, so items of different heights fill two columns.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        getRecyclerView().setLayoutManager(mStaggeredGridLayoutManager);
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected BaseRecyclerAdapter<ChannelMediaBean, MediaOwnerHolder> createRecyclerAdapter() {
        return new MediaOwnerAdapter(getContext());
    }

    @Override
    protected void recyclerRefresh(int page) {
        // A refresh reuses the load path with no key and request id 0.
        recyclerLoadMore(null, 0, page);
    }

    @Override
    protected void recyclerLoadMore(String key, int requestId, int page) {
        sendRequest(RetrofitClient.get().getService(MediaService.class).getChannelCollect( requestId,page), this::onLoadSuccess, this::onLoadFailed);

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        ChannelMediaBean bean = (ChannelMediaBean) adapter.getItem(position);
        new ArrayList<>();
        // Channel entries have no detail page. The toast says there are no details or the item was
        // deleted.
        if (bean.isChannel()){
            ActivityUIHelper.toast("暂无详情或已删除",getContext());
        }else {
            goMediaDetails(bean.id);
        }
    }

    private void goMediaDetails(int mediaId) {
        // The progress indicator is dismissed only in the success callback.
        showWaitingProgress();
        String city = null;
        String province = null;
        // Location is optional. Without a last location, province and city are sent as null.
        GuardianLocation guardianLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (guardianLocation != null) {
            province = guardianLocation.getProvince();
            city = guardianLocation.getCity();
        }
        sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaById(mediaId,province, city), mediaBean -> {
            dismissProgress();
            // Opens the preview with the fetched bean, its isHeat flag and true.
            MediaPreviewDetailsFragment.launch(getContext(), mediaBean, mediaBean.isHeat, true);
        });
    }
}
