/*
 * Shows a paged, pull-to-refresh list of warnings that WarningService.getWarning returns for one
 * user id. That id is the logged-in user's when the isMine argument is true, and otherwise the
 * user in OthersHomeFragment.mHisMid. Refresh and paging both go through loadMore, and onSuccess
 * wraps each page for the base list fragment. Tapping a row fetches that warning's details by id,
 * then opens one of two detail screens.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.othershome.OthersHomeFragment;
import com.evrinix.ccser.warning.adapter.WarningAdapter;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

/**
 * 守护（收藏）的预警列表。isMine 为 true 时是当前用户的，否则是他人主页（OthersHomeFragment.mHisMid）的。
 */
public class GuardianFragment extends PullToRefreshListFragment<WarningBean> {
    private static final String IS_MINE = "isMine";
    private boolean isMine;

    public static void launch(Context context, boolean isMine) {
        Bundle args = new Bundle();
        args.putBoolean(IS_MINE, isMine);
        // The title is the same for both values of isMine, so only the argument changes what is
        // loaded.
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "我的守护", args, GuardianFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments this is false, so the fragment loads the other user's list.
        isMine = getArguments() != null && getArguments().getBoolean(IS_MINE);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarningAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh asks for page index 0 with no page key, so page numbering starts at 0.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String pageKey, int pageIndex, int pageSize) {
        // collect 传要查看其守护列表的用户 id
        long mid = isMine ? SessionHelper.getLoginUserId() : OthersHomeFragment.mHisMid;
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarning(pageIndex, pageSize, String.valueOf(mid)),
                this::onSuccess, this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<WarningBean> dto = new PageListDto<>();
        dto.dataList = bean.warning;
        // totalPages comes from the response, which lets the base class tell when there is nothing
        // more to load.
        onLoadSuccess(dto, bean.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        WarningBean bean = (WarningBean) getListAdapter().getItem(position);
        sendRequest(RetrofitClient.get().getService(WarningService.class).getWarningById(bean.id), details -> {
            // bean is the tapped row, captured before the request. Its isMe result picks the
            // screen once the details arrive.
            if (bean.isMe()) {
                MyWarnDetailsFragment.launch(getContext(), details);
            } else {
                WarnDetailsFragment.launch(getContext(), details);
            }
        }, this::defaultRetrofitErrorHandle);
    }
}
