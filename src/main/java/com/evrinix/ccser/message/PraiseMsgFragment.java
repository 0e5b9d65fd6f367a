/*
 * Shows a paged, pull-to-refresh list of praise entries fetched from
 * MessageService.getMediaPraiseInfo. The base list fragment calls refresh and loadMore, and the
 * response's mediaPraiseInfos list and totalPages are passed back through onLoadSuccess. A
 * CommonEvent with mType 4 reloads the list. The isPush argument decides whether MainActivity is
 * started before the host activity finishes when the user leaves.
 */
package com.evrinix.ccser.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MessageService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.message.adapter.PraiseMsgAdapter;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class PraiseMsgFragment extends PullToRefreshListFragment<MediaDetailsBean> {

    private static final String ISPUSH = "isPush";
    private boolean isPush;

    /**
     * No argument bundle is passed, so isPush is not set by this overload.
     */
    public static void launch(Context context) {
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "赞", null, PraiseMsgFragment.class));
    }

    public static void launch(Context context, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "赞", args, PraiseMsgFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate, ahead of view creation; events with any other mType are ignored.
        subscribeEvent(CommonEvent.class, (CommonEvent event) -> {
            if (event.mType == 4) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing key reads as false, which gives the non-push back behaviour.
        isPush = getArguments().getBoolean(ISPUSH);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The adapter receives this fragment at construction.
        return new PraiseMsgAdapter(this);
    }

    @Override
    protected void refresh(int page) {
        // A refresh loads the first page through the same request as paging, with no key and start
        // 0.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String key, int start, int page) {
        // Errors go to the base class's onLoadFailed, not to onSuccess.
        sendRequest(RetrofitClient.get().getService(MessageService.class).getMediaPraiseInfo(start, page), bean -> onSuccess(bean), this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<MediaDetailsBean> mediaDetailsBeanPageListDto = new PageListDto<>();
        // Praise rows come from the mediaPraiseInfos field of the shared response type, typed as
        // MediaDetailsBean.
        mediaDetailsBeanPageListDto.dataList = bean.mediaPraiseInfos;
        onLoadSuccess(mediaDetailsBeanPageListDto, bean.totalPages);
    }

    @Override
    public boolean onBackStack() {
        // Both branches finish the host activity. A push launch also starts MainActivity, because
        // there is no earlier screen. Returning true marks the back action as consumed.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            getActivity().finish();
        }
        return true;
    }
}
