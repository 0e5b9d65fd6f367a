/*
 * Shows channel and media search results in a two-column staggered grid with pull-down refresh
 * turned off. Pages come from MediaService.getChannelMedia, using the shared
 * SearchFragment.mSearchText and an id cursor taken from the first page. A SearchEvent reloads the
 * results, and a MediaPraiseEvent updates praise counts in the adapter. Tapping a channel item
 * opens a video pager over all channel items in the list; any other item is fetched by id with the
 * last known location before its details open.
 */
package com.evrinix.ccser.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.search.adapter.SearchChannelAdapter;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchChannelFragment
    extends PullToRefreshRecyclerFragment<ChannelMediaBean, SearchChannelAdapter.SearchChannelHolder> {
  private StaggeredGridLayoutManager mStaggeredGridLayoutManager; //定义瀑布流布局管理器
  private SearchChannelAdapter mSearchChannel;
  /**
   * Smallest id seen on the latest page 0; it is sent with every request and is 0 before any page
   * arrives.
   */
  private int mFirstPageLastId = 0;
  
  public String mProvince = null;
  public String mCity = null;
  
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //搜索事件
    subscribeEvent(SearchEvent.class, searchEvent -> {
      this.onRefresh(getSmartRefresh());
    });
    subscribeEvent(MediaPraiseEvent.class, event -> {
      mSearchChannel.updataPraise(event.mediaId, event.praiseCount, event.isPraise);
    });
  }
  
  @Override public void onResume() {
    super.onResume();
    setEmptyText("未找到相关结果");
  }
  
  @Override protected void initView(View contentView) {
    super.initView(contentView);
    mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    getRecyclerView().setLayoutManager(mStaggeredGridLayoutManager);
    // Pull-down refresh is switched off, so reloads come from SearchEvent through onRefresh.
    getSmartRefresh().setEnableRefresh(false);
  }
  
  @Override protected BaseRecyclerAdapter<ChannelMediaBean, SearchChannelAdapter.SearchChannelHolder> createRecyclerAdapter() {
    mSearchChannel = new SearchChannelAdapter(getContext());
    return mSearchChannel;
  }
  
  @Override
  protected void recyclerRefresh(int pageSize) {
    recyclerLoadMore(null, 0, pageSize);
  }
  
  @Override
  protected void recyclerLoadMore(String keyword, int page, int pageSize) {
    sendRequest(RetrofitClient.get().getService(MediaService.class)
        .getChannelMedia(page, pageSize, mFirstPageLastId,SearchFragment.mSearchText), plds->{
      onRefreshSuccess(plds,page);
    },err->{
      onLoadFailed(err);
    });
  }
  protected void onRefreshSuccess(final PageListDtoStatic<ChannelMediaBean> plds,final int page) {
    // The cursor is reset only from page 0. For example, first-page ids 42, 17 and 30 give 17,
    // while an empty page leaves the previous value.
    if (page == 0) {
      List<Integer> lastIds = new ArrayList<>();
      for (ChannelMediaBean mediaDto : plds.dataList) {
        lastIds.add(mediaDto.id);
      }
      if (!lastIds.isEmpty()) {
        mFirstPageLastId = Collections.min(lastIds);
      }
    }
    onLoadSuccess(plds);
  }
  
  @Override public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
    super.onItemClick(adapter, view, position);
    ChannelMediaBean mediaBean = (ChannelMediaBean) adapter.getItem(position);
    ArrayList<MediaBean> list = new ArrayList<>();
    // Builds the pager list from channel items only, so position is remapped to the clicked item's
    // index in that list. For example, with items channel A, other B, channel C, tapping C at
    // position 2 gives the list A, C and position 1.
    if (mediaBean.isChannel()) {
      for (int i = 0; i < getRecyclerAdapter().getDataList().size(); i++) {
        if (getRecyclerAdapter().getDataList().get(i).isChannel()) {
          list.add(getRecyclerAdapter().getDataList().get(i).mediaPreview);
          if (mediaBean.id == getRecyclerAdapter().getDataList().get(i).id) {
            position = list.size() - 1;
          }
        }
      }
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("extra.videourl", list);
      bundle.putInt("extra.position", position);
      bundle.putString("extra.content",SearchFragment.mSearchText);
      bundle.putBoolean("extra.isonly",false);
      Jumper.launch(this, MediaVideoFragment.class, bundle);
    } else {
      goMediaDetails(mediaBean.id);
    }
  }
  
  private void goMediaDetails(int mediaId) {
    showWaitingProgress();
    GuardianLocation location = GuardianLocationProvider.getInstance().getLastLocation();
    // With no location fix, mProvince and mCity keep their values from an earlier call, or stay
    // null if there was none.
    if (location != null) {
      mProvince = location.getProvince();
      mCity = location.getCity();
    }
    sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaById(mediaId, mProvince, mCity),
        (mediaBean) -> {
      // The progress shown at the start of goMediaDetails is dismissed only in this success
      // callback.
      dismissProgress();
      MediaPreviewDetailsFragment.launch(this.getContext(), mediaBean,
          mediaBean.isHeat, true);
    });
  }
}
