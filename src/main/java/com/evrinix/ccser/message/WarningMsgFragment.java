/*
 * Shows a paged, pull-to-refresh list of warning messages fetched from
 * WarningService.getWarningInfo. When the view is created, it also asks CommonService.isShowThank
 * and may show a WarnFindDialog. Tapping a row fetches that warning by wid and opens
 * WarnDetailsFragment with the result. The isPush argument, read in onViewCreated, decides whether
 * leaving reopens MainActivity before the host activity finishes.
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
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.dialog.WarnFindDialog;
import com.evrinix.ccser.message.adapter.WarningMsgAdapter;
import com.evrinix.ccser.message.bean.WarningMsgBean;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class WarningMsgFragment extends PullToRefreshListFragment<WarningMsgBean> {
    private static final String TAG = WarningMsgFragment.class.getSimpleName();
    private static final String ISPUSH = "isPush";
    /**
     * The false initialiser only covers the time before onViewCreated, which always overwrites it
     * from the arguments.
     */
    private boolean isPush = false;

    /**
     * Passes no arguments, so isPush reads as false.
     */
    public static void launch(Context context) {
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "预警消息", null, WarningMsgFragment.class));
    }

    public static void launch(Context context, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "预警消息", args, WarningMsgFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPush = getArguments().getBoolean(ISPUSH);
        // Runs every time the view is created, alongside the list's own loading. Only a
        // closeStatus of 1 shows the dialog.
        sendRequest(RetrofitClient.get().getService(CommonService.class).isShowThank(0), isShowThankBean -> {
            if (isShowThankBean.closeStatus == 1) {
                WarnFindDialog findDialog = new WarnFindDialog(getContext());
                // The dialog can be dismissed with back but not by touching outside it;
                // GoneFindLayout is called before show so the dialog appears already in that
                // state.
                findDialog.setCancelable(true);
                findDialog.setCanceledOnTouchOutside(false);
                findDialog.GoneFindLayout();
                findDialog.show();
            }
        }, this::onLoadFailed);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarningMsgAdapter();
    }

    @Override
    protected void refresh(int page) {
        // A refresh loads from start 0 with no key, through the paging request.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int start, int page) {
        // List request errors go to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningInfo(start, page), bean -> onSuccess(bean), this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<WarningMsgBean> warningMsgBeanPageListDto = new PageListDto<>();
        // Rows come from the warningInfos field of the shared response.
        warningMsgBeanPageListDto.dataList = bean.warningInfos;
        onLoadSuccess(warningMsgBeanPageListDto, bean.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        WarningMsgBean warningMsgBean = (WarningMsgBean) getListAdapter().getItem(position);
        // Details are fetched on every tap, not taken from the row. Errors here use
        // defaultRetrofitErrorHandle instead of onLoadFailed, so a failed detail fetch is handled
        // apart from list loading.
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(warningMsgBean.wid), warnDetailsBean -> WarnDetailsFragment.launch(getContext(), warnDetailsBean), this::defaultRetrofitErrorHandle);

    }

    @Override
    public boolean onBackStack() {
        // A push launch starts MainActivity before finishing, because it has no earlier screen;
        // returning true consumes the back action.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }
}
