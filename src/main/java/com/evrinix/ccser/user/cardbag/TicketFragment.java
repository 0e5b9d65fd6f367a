/*
 * Shows the user's movie tickets in a pull-to-refresh list. Both refresh and loadMore fetch a
 * slice of tickets by offset and size from UserService.getMovieTicket, hand the result to the base
 * fragment's onLoadSuccess or onLoadFailed, and TicketAdapter draws the rows.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.cardbag.adapter.TicketAdapter;
import com.evrinix.ccser.user.cardbag.bean.TicketBean;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 票根（电影票），点击条目由 TicketAdapter 打开详情
 */
public class TicketFragment extends PullToRefreshListFragment<TicketBean> {
    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new TicketAdapter(getContext());
    }

    @Override
    protected void refresh(int page) {
        // A refresh always starts again at offset 0 and passes its page argument through as the
        // request size.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String keyword, int offset, int size) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getMovieTicket(offset, size), this::onLoadSuccess, this::onLoadFailed);
    }
}
