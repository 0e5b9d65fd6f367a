/*
 * Shows the user search tab. It is a paged list filled by getSearchUser using
 * SearchFragment.mSearchText, reloaded on each SearchEvent. Follow changes redraw the visible
 * rows, and a BaseListBean response is turned into a page through onSuccess.
 */
package com.evrinix.ccser.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.search.adapter.SearchUserAdapter;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class SearchUserFragment extends PullToRefreshListFragment<SearchUserBean> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(SearchEvent.class, event -> {
            triggerRefresh(false);
        });
        // A follow change redraws the rows; the data is not fetched again.
        subscribeEvent(UserFollowEvent.class, event -> getListAdapter().notifyDataSetChanged());
    }

    @Override
    public void onResume() {
        super.onResume();
        setEmptyText("未找到相关结果");
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new SearchUserAdapter(this);
    }

    @Override
    protected void refresh(int page) {
        // A refresh is a load at offset 0 with no key.
        loadMore(null, 0, page);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // The pull gesture never starts a refresh.
        return false;
    }

    @Override
    protected void loadMore(String key, int offset, int page) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getSearchUser(offset, page, SearchFragment.mSearchText), this::onSuccess, this::onLoadFailed);
    }

    /**
     * Wraps bean.searchUser in a PageListDto and passes bean.totalPages on, so the base list can
     * tell whether more pages remain.
     */
    private void onSuccess(BaseListBean bean) {
        PageListDto<SearchUserBean> pageListDto = new PageListDto<>();
        pageListDto.dataList = bean.searchUser;
        onLoadSuccess(pageListDto, bean.totalPages);
    }
}
