/*
 * Shows a paged, pull-to-refresh list of system messages fetched from
 * MessageService.getSystemInfo, with list dividers removed. Tapping a message of type 1 fetches
 * its full content by infoId and opens MsgSystemDetailFragment with the fetched bean. Paging flows
 * through loadMore, and onSuccess hands systemInfos and totalPages to the base class. The isPush
 * argument decides whether leaving reopens MainActivity.
 */
package com.evrinix.ccser.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MessageService;
import com.evrinix.ccser.message.adapter.SystemMsgAdapter;
import com.evrinix.ccser.message.bean.SystemMsgBean;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class SystemMsgFragment extends PullToRefreshListFragment<SystemMsgBean> implements OnBackStackListener {
    private static final String TAG = SystemMsgFragment.class.getSimpleName();
    private static final String ISPUSH = "isPush";
    private boolean isPush;

    /**
     * No bundle is passed, so isPush stays false.
     */
    public static void launch(Context context) {
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "系统消息", null, SystemMsgFragment.class));
    }

    public static void launch(Context context, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "系统消息", args, SystemMsgFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key reads as false.
        isPush = getArguments().getBoolean(ISPUSH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the divider stays removed after the screen returns from the
        // detail view.
        getListView().setDivider(null);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The adapter is not kept; clicks read rows back through getListAdapter().
        return new SystemMsgAdapter();
    }

    @Override
    protected void refresh(int page) {
        // A refresh is a load from start 0 with no key.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int start, int page) {
        // Errors go to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(MessageService.class).getSystemInfo(start, page), bean -> onSuccess(bean), this::onLoadFailed);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Assumes the adapter's items are SystemMsgBean, matching the list type this fragment is
        // declared with.
        SystemMsgBean systemMsgBean = (SystemMsgBean) getListAdapter().getItem(position);
        // Only type 1 messages open a detail screen; taps on other types do nothing beyond the
        // base handling.
        if (systemMsgBean.type == 1) {
            sendRequest(RetrofitClient.get().getService(MessageService.class).getInformationById(systemMsgBean.infoId), infoBean -> {
                // Uses the bean-passing launch, so the detail screen renders right away, keeps its
                // evaluate button and has no push flag.
                MsgSystemDetailFragment.launch(getContext(), infoBean);
            });
        }
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<SystemMsgBean> systemMsgBeanPageListDto = new PageListDto<>();
        // Rows come from the systemInfos field of the shared response.
        systemMsgBeanPageListDto.dataList = bean.systemInfos;
        onLoadSuccess(systemMsgBeanPageListDto, bean.totalPages);
    }

    @Override
    public boolean onBackStack() {
        // For push launches MainActivity is started before finishing, because there is no earlier
        // screen; returning true marks the back action handled.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }
}
