/*
 * Shows a paged, pull-to-refresh list of comment entries fetched from
 * MessageService.getMediaCommentInfo. A first refresh and each later page both go through
 * loadMore, and onSuccess hands the response's mediaDetails list and totalPages to the base list
 * fragment. A CommonEvent with mType 4 reloads the list. The isPush flag, read from the arguments,
 * decides whether leaving the screen reopens MainActivity before the host activity finishes.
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
import com.evrinix.ccser.message.adapter.CommentMsgAdapter;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class CommentMsgFragment extends PullToRefreshListFragment<MediaDetailsBean> {
    private static final String ISPUSH = "isPush";
    private boolean isPush;


    /**
     * Passes no argument bundle, so no isPush flag is supplied by this overload.
     */
    public static void launch(Context context) {
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "所有评论", null, CommentMsgFragment.class));
    }

    public static void launch(Context context, boolean isPush) {
        Bundle args = new Bundle();
        args.putBoolean(ISPUSH, isPush);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "所有评论", args, CommentMsgFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, so the listener exists before the view and the list are built;
        // only events whose mType is 4 cause a reload.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 4) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getBoolean yields false when the key is absent, so a launch without the flag
        // behaves as a non-push launch.
        isPush = getArguments().getBoolean(ISPUSH);
    }


    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        CommentMsgAdapter cmAdapter = new CommentMsgAdapter();
        cmAdapter.setFragment(this);
        return cmAdapter;
    }


    @Override
    protected void refresh(int page) {
        // A refresh is a load with no key and start 0, so the first page and later pages share one
        // request path.
        loadMore(null, 0, page);
    }


    @Override
    protected void loadMore(String key, int start, int page) {
        // Failed requests go to onLoadFailed from the base class instead of onSuccess.
        sendRequest(RetrofitClient.get().getService(MessageService.class).getMediaCommentInfo(start, page), bean -> onSuccess(bean), this::onLoadFailed);
    }

    private void onSuccess(BaseListBean bean) {
        PageListDto<MediaDetailsBean> mediaDetailsBeanPageListDto = new PageListDto<>();
        // The comment list is read from the mediaDetails field of the shared BaseListBean
        // response.
        mediaDetailsBeanPageListDto.dataList = bean.mediaDetails;
        onLoadSuccess(mediaDetailsBeanPageListDto, bean.totalPages);
    }

    @Override
    public boolean onBackStack() {
        // Returning true tells the caller the back action was handled here; a push launch has no
        // prior screen, so MainActivity is started first.
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().finish();
        } else {
            getActivity().finish();
        }
        return true;
    }
}
