/*
 * Shows a paged, pull-to-refresh list of entries that mention the user, fetched from
 * MessageService.getMediaRemind. The base list fragment drives refresh and loadMore, and onSuccess
 * passes the mediaRemindInfos list and totalPages back to it. A MediaChangeEvent redraws one row
 * in place through the kept adapter, without reloading the list. The isPush argument decides
 * whether MainActivity is opened when the user leaves.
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
import com.evrinix.ccser.event.MediaChangeEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.message.adapter.RemindMsgAdapter;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class RemindMsgFragment extends PullToRefreshListFragment<MediaDetailsBean> {
    private static final String TAG = RemindMsgFragment.class.getSimpleName();
    private static final String ISPUSH = "isPush";
    private boolean isPush;
    /**
     * Kept because the event listener needs the adapter to update single rows. It is assigned only
     * in onCreateAdapter.
     */
    private RemindMsgAdapter mRemindMsgAdapter;

    /**
     * Launches without arguments, so isPush reads as false.
     */
    public static void launch(Context context) {
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "所有@我的", null, RemindMsgFragment.class));
    }

    public static void launch(Context context, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "所有@我的", args, RemindMsgFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event carries a row position and a replacement bean, and only that row is redrawn.
        // The listener dereferences mRemindMsgAdapter and casts getListView() to ListView, so it
        // depends on onCreateAdapter having run and on the list being a ListView when an event
        // arrives.
        subscribeEvent(MediaChangeEvent.class, (MediaChangeEvent mediaChangeEvent) -> mRemindMsgAdapter.updateSingleRow(((ListView) getListView()), mediaChangeEvent.posi, mediaChangeEvent.mediaBean));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An absent flag reads as false.
        isPush = getArguments().getBoolean(ISPUSH);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        mRemindMsgAdapter = new RemindMsgAdapter(this);
        return mRemindMsgAdapter;
    }

    @Override
    protected void refresh(int page) {
        // A refresh requests from start 0 with no key, the same path as paging.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int start, int page) {
        // Failures are routed to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(MessageService.class).getMediaRemind(start, page), bean -> onSuccess(bean), this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<MediaDetailsBean> mPalgeListDto = new PageListDto<>();
        // Mention entries come from the mediaRemindInfos field of the shared response.
        mPalgeListDto.dataList = bean.mediaRemindInfos;
        onLoadSuccess(mPalgeListDto, bean.totalPages);
    }

    @Override
    public boolean onBackStack() {
        // A push launch has no screen below it, so MainActivity is started before finishing;
        // returning true consumes the back action.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }
}
