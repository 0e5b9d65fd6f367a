/*
 * Lists, page by page, the stores where one card or coupon can be used, identified by the id given
 * to launch. The pull-to-refresh base class calls refresh and loadMore, and both request pages
 * from UserService.getCardVoucherStore and pass the result to onLoadSuccess or onLoadFailed.
 * Tapping a row opens the route map for that store.
 */
package com.evrinix.ccser.user.cardbag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.map.RouteMapFragment;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;
import com.evrinix.ccser.user.cardbag.adapter.CardVoucherStoreAdapter;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherStoreBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 适用门店
 */
public class CardVoucherStoreFragment extends PullToRefreshListFragment<CardVoucherStoreBean> {
    /**
     * Bundle key shared by launch and onViewCreated.
     */
    private static final String CARDVOUCHERID = "cardVoucherId";
    /**
     * Set in onViewCreated; a request that runs before then would send the default 0.
     */
    private int mCardVoucherId;

    @Override
    protected void loadMore(String keyword, int offset, int size) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getCardVoucherStore(mCardVoucherId, offset, size), this::onLoadSuccess, this::onLoadFailed);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new CardVoucherStoreAdapter(context);
    }

    public static void launch(Context context, int id) {
        Bundle setActionBean = new Bundle();
        setActionBean.putInt(CARDVOUCHERID, id);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "适用门店", setActionBean, CardVoucherStoreFragment.class));
    }

    @Override
    protected void refresh(int page) {
        // A refresh restarts at offset 0 and uses page as the size, so refresh(20) asks for the
        // first 20 stores.
        loadMore(null, 0, page);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mCardVoucherId = getArguments().getInt(CARDVOUCHERID);

    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The row item is cast to ChannelMerchantsBean for RouteMapFragment, so the adapter's
        // items must be of that type.
        RouteMapFragment.launch(getContext(), (ChannelMerchantsBean) getListAdapter().getItem(position));
    }
}
