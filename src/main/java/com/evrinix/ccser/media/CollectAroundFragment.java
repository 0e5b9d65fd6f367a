/*
 * Pull-to-refresh list of AroundMediaBean items shown through CollectAroundAdapter. Refresh and
 * paging both go through loadMore, which calls MediaService.getAroundCollect and passes results to
 * onLoadSuccess and failures to onLoadFailed.
 */
package com.evrinix.ccser.media;

import android.content.Context;
import android.os.Bundle;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.media.adapter.CollectAroundAdapter;
import com.evrinix.ccser.othershome.bean.AroundMediaBean;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class CollectAroundFragment extends PullToRefreshListFragment<AroundMediaBean> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, event -> {
            // A CommonEvent of type 32 triggers a refresh of the list.
            if (event.mType == 32) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new CollectAroundAdapter(this);
    }

    @Override
    protected void refresh(int curPageIndex) {
        // Refresh is a load with no last item and index 0 for the given page.
        loadMore(null, 0, curPageIndex);
    }

    @Override
    protected void loadMore(String lastItem, int curIndex, int pageIndex) {
        // Passes the current index and page index straight to the request.
        sendRequest(RetrofitClient.get().getService(MediaService.class).getAroundCollect(curIndex, pageIndex),
                result -> {
                    onLoadSuccess(result);
                }, this::onLoadFailed);

    }
}
