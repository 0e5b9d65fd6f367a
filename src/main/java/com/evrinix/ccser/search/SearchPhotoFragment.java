/*
 * Shows the family-photo search tab. It is a paged list filled by getSearchFamilyPhoto using the
 * shared SearchFragment.mSearchText, and it restarts loading whenever a SearchEvent arrives.
 */
package com.evrinix.ccser.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.search.adapter.SearchPhotoAdapter;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class SearchPhotoFragment extends PullToRefreshListFragment<AffectionPhotoBean> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(SearchEvent.class, event -> {
            // Each new search restarts the list so it matches the term now in mSearchText.
            triggerRefresh(false);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setEmptyText("未找到相关结果");
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new SearchPhotoAdapter(this);
    }

    @Override
    protected void refresh(int page) {
        // A refresh is a load at offset 0 with no key.
        loadMore(null, 0, page);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // The pull gesture never starts a refresh, so loads come only from search events and
        // paging.
        return false;
    }

    @Override
    protected void loadMore(String key, int offset, int page) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getSearchFamilyPhoto(offset, page, SearchFragment.mSearchText), this::onLoadSuccess, this::onLoadFailed);
    }
}
