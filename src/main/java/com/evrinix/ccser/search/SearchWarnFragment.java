/*
 * Shows the warning search tab. It is a paged list filled by getSearchWarning using
 * SearchFragment.mSearchText and reloaded on each SearchEvent. Tapping a row fetches the full
 * warning by id before opening the details screen.
 */
package com.evrinix.ccser.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.SearchEvent;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.ccser.warning.adapter.WarningAdapter;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.ptr.PtrFrameLayout;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class SearchWarnFragment extends PullToRefreshListFragment<WarningBean> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(SearchEvent.class, event -> {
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
        WarningAdapter adapter = new WarningAdapter();
        adapter.setSearch(true);
        return adapter;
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
        sendRequest(RetrofitClient.get().getService(CommonService.class).getSearchWarning(offset, page, SearchFragment.mSearchText), warning -> onSuccess(warning), this::onLoadFailed);
    }

    /**
     * Wraps bean.warning in a PageListDto and passes bean.totalPages on, so the base list can tell
     * whether more pages remain.
     */
    private void onSuccess(BaseListBean bean) {
        PageListDto<WarningBean> pageListDto = new PageListDto<>();
        pageListDto.dataList = bean.warning;
        onLoadSuccess(pageListDto, bean.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The adapter item gives only the id. The details screen opens with the fetched warning,
        // and the default handler deals with errors, so nothing opens when the request fails.
        WarningBean warningBean = (WarningBean) getListAdapter().getItem(position);
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(warningBean.id), bean -> {
            WarnDetailsFragment.launch(getContext(), bean);
        }, this::defaultRetrofitErrorHandle);
    }
}
