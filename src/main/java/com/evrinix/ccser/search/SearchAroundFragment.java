/*
 * Shows search results of one media kind in a pull-to-refresh list. Each load asks CommonService
 * for a page using the shared SearchFragment.mSearchText. Each returned FoundBean is wrapped in a
 * FoundItemView, and the rebuilt page is handed to the base list. A SearchEvent restarts loading
 * from the first page, while a MediaChangeEvent updates one visible row in place.
 */
package com.evrinix.ccser.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.MediaChangeEvent;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.found.adapter.AroundNewAdapter;
import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.found.view.FoundItemView;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;

public class SearchAroundFragment extends PullToRefreshListFragment<FoundItemView> {
  private AroundNewAdapter mAroundNewAdapter;
  
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscribeEvent(MediaChangeEvent.class, mediaChangeEvent -> {
      // Only events that carry a media bean, have mediaId 2 and have isMyMedia false touch the
      // list; the row is located by the event's posi.
      if (mediaChangeEvent.mediaBean != null && mediaChangeEvent.mediaBean.mediaId == 2
          && !mediaChangeEvent.isMyMedia) {
        mAroundNewAdapter.updateSingleRow((ListView)getListView(), mediaChangeEvent.posi,
            mediaChangeEvent.mediaBean);
      }
    });
    //搜索事件
    subscribeEvent(SearchEvent.class, searchEvent -> {
      // Pulling is disabled in checkCanDoRefresh, so this event is how a new search reaches the
      // list.
      triggerRefresh(false);
    });
  }
  
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
  
  @Override public void onResume() {
    super.onResume();
    setEmptyText("未找到相关结果");
  }
  
  @Override protected PullToRefreshAdapter onCreateAdapter(Context context) {
    mAroundNewAdapter = new AroundNewAdapter(getContext(), this);
    return mAroundNewAdapter;
  }
  
  @Override protected void refresh(int pageSize) {
    // A refresh is a load of page 0 with no keyword; loadMore ignores its keyword argument and
    // reads SearchFragment.mSearchText instead.
    loadMore(null, 0, pageSize);
  }
  
  @Override protected void loadMore(String keyword, int page, int pageSize) {
    sendRequest(
        RetrofitClient.get().getService(CommonService.class).getSearchWeMedia(page, pageSize, 2, -1,
            SearchFragment.mSearchText),
        this::onLoadSuccess, this::onLoadFailed);
  }
  
  private void onLoadSuccess(PageListDtoStatic<FoundBean> plds) {
    PageListDtoStatic<FoundItemView> listData = new PageListDtoStatic<>();
    ArrayList<FoundItemView> arrayList = new ArrayList<>();
    for (FoundBean foundBean : plds.dataList) {
      FoundItemView foundItemView = new FoundItemView(foundBean, 2);
      arrayList.add(foundItemView);
    }
    listData.dataList = arrayList;
    // Paging fields are copied unchanged, so the base class keeps its page key, total and
    // last-page state after the item type changes.
    listData.pageKey = plds.pageKey;
    listData.total = plds.total;
    listData.isLastPage = plds.isLastPage;
    super.onLoadSuccess(listData);
  }
  
  @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Returning false keeps the pull gesture from starting a refresh.
    return false;
  }
}
