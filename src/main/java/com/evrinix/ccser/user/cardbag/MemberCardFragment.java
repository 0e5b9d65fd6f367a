/*
 * Lists the user's member cards page by page and opens a card's detail screen on tap. Pages come
 * from getMemberCard with type 1, where the coupon list passes 2. Tapping a row first fetches the
 * full details by the row's id, then passes the result to CardVoucherDetails.launch. A
 * CardVoucherDeleteEvent received after onCreate triggers a refresh.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.cardbag.adapter.MemberCardAdapter;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.cardbag.event.CardVoucherDeleteEvent;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 会员卡
 */
public class MemberCardFragment extends PullToRefreshListFragment<MemberCardBean> {
    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The adapter is built with getContext() rather than the context parameter.
        return new MemberCardAdapter(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CardVoucherDeleteEvent.class,data->{
            triggerRefresh(false);
        });

    }

    @Override
    protected void refresh(int page) {
        // A refresh starts at offset 0 with page as the size.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String keyword, int offset, int size) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getMemberCard(1, offset, size), this::onLoadSuccess, this::onLoadFailed);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        MemberCardBean item = (MemberCardBean) getListAdapter().getItem(position);
        // The list row holds only what the list needs, so the detail screen gets the server's
        // response for item.id.
        sendRequest(RetrofitClient.get().getService(UserService.class).getCardDetails(item.id), data -> {
            CardVoucherDetails.launch(getContext(), data);
        });
    }
}
