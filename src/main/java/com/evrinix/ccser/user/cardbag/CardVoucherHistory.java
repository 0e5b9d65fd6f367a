/*
 * Lists the user's past card vouchers as MemberCardBean rows in a pull-to-refresh list, using
 * CardVoucherHistoryAdapter. launch opens the list in a title-bar activity with no arguments.
 * Refresh and loading more both request getCardVoucherHistory, passing the results to
 * onLoadSuccess and errors to onLoadFailed.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.user.cardbag.adapter.CardVoucherHistoryAdapter;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 历史卡券
 */
public class CardVoucherHistory extends PullToRefreshListFragment<MemberCardBean> {

    public static void launch(@NonNull Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "历史卡券", null, CardVoucherHistory.class));
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new CardVoucherHistoryAdapter(context);
    }

    @Override
    protected void refresh(int page) {
        // A refresh reuses loadMore with no keyword and a pageNo of 0, so refresh(page) sends
        // getCardVoucherHistory(0, page).
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String keyword, int pageNo, int page) {
        // The keyword argument is ignored; only pageNo and page reach the request.
        sendRequest(RetrofitClient.get().getService(UserService.class).getCardVoucherHistory(pageNo, page), plds -> onLoadSuccess(plds), e -> onLoadFailed(e));
    }
}
