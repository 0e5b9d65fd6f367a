/*
 * Shows a paged list of warnings fetched through WarningService, opened inside a
 * TitleBarFragmentActivity by launch. Refreshes and page loads both go through loadMore. loadMore
 * sends the request and passes the response to showWarnPage, which wraps the warning list in a
 * PageListDto and reports it along with the total page count. An EventMessage of type 11 triggers
 * a refresh. Tapping a row fetches that warning's details before opening MyWarnDetailsFragment.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.event.EventMessage;
import com.evrinix.ccser.warning.adapter.MyWarnAdapter;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class MyWarnListFragment extends PullToRefreshListFragment<WarningBean> {
    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "我的预警", null, MyWarnListFragment.class));
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new MyWarnAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made once in onCreate. Only events of type 11 reload the list, and
        // all other types are ignored.
        subscribeEvent(EventMessage.class,event -> {
            if(event.type == 11){
                triggerRefresh(false);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so these view settings are reapplied each time the fragment
        // returns to the foreground.
        getPullToRefreshListView().setEnabled(false);
        getListView().setDivider(null);
        setEmptyImageResource(R.drawable.icon_warn_no);
        setEmptyText("暂无预警内容");
    }


    /**
     * Only listBean.warning and totalPages are read from the response. Any other fields in it are
     * ignored here.
     */
    private void showWarnPage(BaseListBean listBean) {
        PageListDto<WarningBean> page = new PageListDto<>();
        page.dataList = listBean.warning;
        onLoadSuccess(page, listBean.totalPages);
    }

    @Override
    protected void loadMore(String key, int page, int pageSize) {
        // key is not used. page and pageSize go straight to getWarningByMid, so a refresh asks for
        // page 0.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningByMid(page, pageSize), this::showWarnPage, this::onLoadFailed);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        WarningBean itemBean = (WarningBean) getListAdapter().getItem(position);
        int warnId = itemBean.id;
        // The detail page opens only after the details response arrives. Failures go to
        // defaultRetrofitErrorHandle.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(warnId), warnDetailsBean -> {
            MyWarnDetailsFragment.launch(getContext(),warnDetailsBean);
        }, this::defaultRetrofitErrorHandle);

    }
}
