package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.aliyun.vodplayer.R;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.api.WarnService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.warning.adapter.MyWarnListAdapter;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.data.DataLoader;
import com.evrinix.component.ptr.data.ListPage;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * Paged list of the current user's own warnings. Tapping an item loads its details before opening
 * the detail page.
 */
public class MyWarnListFragment extends PullToRefreshListFragment<WarningBean> {
    public static void start(Context context) {
        context.startActivity(TitleBarFragmentActivity.newIntent(context, "我的预警", null, MyWarnListFragment.class));
    }

    @Override
    protected DataLoader createAdapter(Context context) {
        return new MyWarnListAdapter();
    }

    @Override
    protected void requestPage(int page) {
        // Every page is requested with a null filter and id 0. The id is passed on to
        // getMyWarnList.
        requestList(null, 0, page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only EventMessage type 11 reloads the list; other types are ignored.
        subscribeEvent(EventMessage.class,event -> {
            if(event.type == 11){
                refresh(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so pull-to-refresh stays off and the empty view is reapplied
        // after returning.
        setRefreshEnabled(false);
        getListView().setDivider(null);
        setEmptyImage(R.drawable.icon_warn_no);
        setEmptyText("暂无预警内容");
    }


    private void showWarnPage(BaseListBean listBean) {
        ListPage<WarningBean> page = new ListPage<>();
        page.items = listBean.warning;
        // totalPages is passed to the base class along with the items of this page.
        onPageLoaded(page, listBean.totalPages);
    }

    @Override
    protected void requestList(String filter, int id, int page) {
        requestWithErrorHandler(RetrofitClient.get().getService(WarnService.class).getMyWarnList(id, page), this::showWarnPage, this::onLoadFailed);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        WarningBean itemBean = getListAdapter().getItem(position);
        int warnId = itemBean.id;
        // The detail page opens only after the details response arrives. Failures go to
        // onRequestError.
        requestWithErrorHandler(RetrofitClient.get().getService(WarnService.class).getWarnDetails(warnId), warnDetailsBean -> {
            MyWarnDetailsFragment.start(getContext(),warnDetailsBean);
        }, this::onRequestError);

    }
}
