/*
 * Shows a bottom-sheet panel of comments for one media item, loads them page by page, and sends
 * new comments. The constructor sets up the sheet's drag and state handling. getView inflates the
 * layout, reads the last known location and starts loading page 1. Every load goes through
 * recyclerLoadMore. On success, advertising entries are removed and the page either replaces the
 * list or is appended to it, depending on mState, which onRefresh or onLoadMore sets first.
 * setMediaId should come before getView, because the first load reads mMediaId (0 until set), and
 * posting a comment reads mMediaBean.
 */
package com.evrinix.ccser.found.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AlivcVideoPlayView;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.event.mediaevent.MediaDiscussEvent;
import com.evrinix.ccser.found.adapter.ChannelCommentAdapter;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionUtils;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.WebErrorView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Observable;

public class ChannelCommentView implements OnRefreshLoadMoreListener, View.OnClickListener,
        WebErrorView.WebErrorViewClickListener {
    /**
     * Page size for every comment request; it seeds mCountPerPage.
     */
    public static final int DEFAULT_COUNT_PER_PAGE = 10;

    private final Context mContext;
    private final BaseFragment mFragment;
    private final LayoutInflater mInflater;
    private final AlivcVideoPlayView mVideoPlayView;

    private RecyclerView mRecyclerView;
    private TextView mCommentCount;
    private EmojiconEditText mCommentContent;

    private MediaBean mMediaBean;
    private CommonEmptyView mEmptyView;
    private SmartRefreshLayout mSmartRefresh;
    private QMUIBottomSheetRootLayout mRootView;
    private ChannelCommentAdapter mChannelAdapter;
    private QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> mBehavior;

    protected int mCountPerPage = DEFAULT_COUNT_PER_PAGE;
    /**
     * Decides what a successful page does: Refreshing replaces all adapter items, Loading appends
     * them. It starts as Refreshing so the first page replaces.
     */
    protected RefreshState mState = RefreshState.Refreshing;

    /**
     * Province and city go with every comment query; both stay null when no last location is
     * known.
     */
    protected String mProvince = null;
    protected String mCity = null;
    private GuardianLocation mLocation;
    private int mMediaId;
    /**
     * Only onSuccess updates this, so after a failed load-more the next attempt asks for the same
     * page again.
     */
    private int mPage = 1;

    public ChannelCommentView(Context context, BaseFragment fragment, AlivcVideoPlayView videoPlayView,
                              QMUIBottomSheetRootLayout rootView,
                              QMUIBottomSheetBehavior<QMUIBottomSheetRootLayout> behavior) {
        mContext = context;
        mFragment = fragment;
        mVideoPlayView = videoPlayView;
        mRootView = rootView;
        mBehavior = behavior;
        mInflater = LayoutInflater.from(mContext);

        mChannelAdapter = new ChannelCommentAdapter(context, fragment, 0, false);
        // Sheet dragging starts disabled; the scroll listener turns it on only while the list is
        // at its top, so the list and the sheet don't fight over a vertical drag.
        mRootView.requestDisallowInterceptTouchEvent(false);
        mBehavior.setAllowDrag(false);

        bottomSheetCallback();
    }

    /**
     * Each call inflates a fresh layout, rebinds every view field and starts a new page-1 load, so
     * the fields always point at the last view returned.
     */
    public View getView() {
        @SuppressLint("InflateParams")
        View channelView = mInflater.inflate(R.layout.channel_comment_view, null);
        mSmartRefresh = channelView.findViewById(R.id.refreshLayout);
        mRecyclerView = channelView.findViewById(R.id.smart_refresh_recycler);
        mCommentContent = channelView.findViewById(R.id.comment_content);
        mCommentCount = channelView.findViewById(R.id.comment_count);
        mEmptyView = channelView.findViewById(R.id.empty_view);

        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null) {
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
        }

        channelView.findViewById(R.id.sheet_close).setOnClickListener(this);
        channelView.findViewById(R.id.title_layout).setOnClickListener(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh is off; page 1 is reloaded only in code, when the view opens and after a
        // comment is posted.
        mSmartRefresh.setEnableRefresh(false);
        mEmptyView.getErrorView().setErrorViewClickListener(this);
        mCommentContent.setOnEditorActionListener(new mEditorActionListener());

        recyclerScrollListener();
        // Starts page 1 directly so the loading state is showing before the view is returned.
        onRefresh(mSmartRefresh);


        return channelView;
    }

    private void recyclerScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false when the list cannot scroll further up, so the
                // sheet can take the drag and be pulled down; otherwise the list keeps the
                // gesture.
                if (!mRecyclerView.canScrollVertically(-1)) {
                    mRootView.requestDisallowInterceptTouchEvent(true);
                    mBehavior.setAllowDrag(true);
                } else {
                    mRootView.requestDisallowInterceptTouchEvent(false);
                    mBehavior.setAllowDrag(false);
                }
            }
        });
    }

    private void bottomSheetCallback() {
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // While expanded, the drawer is locked and the video list's touch listener
                        // consumes every touch, so the feed behind the sheet doesn't react.
                        MainFragment.setDrawerLockMode(true);
                        mVideoPlayView.getRecycler().setOnTouchListener((v, event) -> true);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // The drawer is unlocked only on the details page. The video list gets
                        // touches back because its listener returns false.
                        if (mMediaBean != null && mMediaBean.isDetailsPage)
                            MainFragment.setDrawerLockMode(false);
                        IMEUtils.hideSoftInput(mFragment.getActivity());
                        mVideoPlayView.getRecycler().setOnTouchListener((v, event) -> false);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Both the close button and the title hide the sheet; the check skips setting a state it
        // is already in.
        if (mBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN)
            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onRefreshClicked() {
        // Retrying from the error view reloads page 1 without resetting mState, so the result is
        // handled as the last onRefresh or onLoadMore set it.
        recyclerLoadMore(1, mCountPerPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        mEmptyView.showLoading();
        recyclerLoadMore(1, mCountPerPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;

        // next page number follows the last page loaded successfully
        recyclerLoadMore(mPage + 1, mCountPerPage);
    }

    public void recyclerLoadMore(int page, int countPerPage) {
        // page is captured for the success callback, so mPage moves forward only once data has
        // arrived.
        mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .getMediaCommentByWmid(page, countPerPage, 1, mMediaId, mProvince, mCity),
                datas -> onSuccess(datas, page), e -> onLoadFailed(e));
    }

    private void onSuccess(BaseListBean datas, int page) {
        PageListDtoStatic<MediaDetailsBean> plds = new PageListDtoStatic<>();

        mEmptyView.setEmptyImageVisibility(View.GONE);
        // advertising entries are not shown in the comment list
        for (int i = 0; i < datas.mediaDetails.size(); i++) {
            // The list is changed in place; i-- checks again the element that shifted into slot i.
            // Example: [ad, ad, c]: at i=0 the first ad goes and i returns to 0, the second ad
            // goes, and only c is left.
            if (datas.mediaDetails.get(i).isAdvertising) {
                datas.mediaDetails.remove(datas.mediaDetails.get(i));
                i--;
            }
        }
        // Shows the server's total with the suffix "条评论" ("comments"). It counts before ad
        // filtering, not the number of rows shown.
        mCommentCount.setText(datas.total + "条评论");

        plds.dataList = datas.mediaDetails;
        // Last page when the requested page equals totalPages; e.g. page 3 of 3 shows the
        // no-more-data footer, page 2 of 3 keeps load-more on.
        plds.isLastPage = page == datas.totalPages;
        mPage = page;
        onLoadSuccess(plds, new LinearLayoutManager(mContext));
    }

    private void onLoadSuccess(PageListDtoStatic<MediaDetailsBean> plds, @NonNull RecyclerView.LayoutManager layout) {
        if (plds != null) {
            // Replace or append, as the caller's mState says.
            if (mState == RefreshState.Refreshing) {
                replaceAllItems(plds);
            } else if (mState == RefreshState.Loading) {
                addItems(plds);
            }
            setPageKey(plds);
        }

        // The adapter and layout manager are attached only on the first successful load; later
        // calls ignore the layout argument.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(layout);
            mRecyclerView.setAdapter(mChannelAdapter);
        }
        mSmartRefresh.closeHeaderOrFooter();
    }

    public void onLoadFailed(Throwable e) {
        // Load-more stays off after a failure until a later success runs setPageKey.
        mSmartRefresh.setEnableLoadMore(false);

        mEmptyView.setEmptyTextVisibility(View.VISIBLE);

        // With no items yet, the list is cleared and the panel shows a TaskException as the empty
        // state and any other error as the error view with retry. When items already exist they
        // stay, and the failure is only reported.
        if (mEmptyView != null && mChannelAdapter.isDataEmpty()) {
            replaceAllItems(new PageListDtoStatic<>());
            if (e != null && e instanceof TaskException) {
                mEmptyView.showEmpty();
            } else {
                mEmptyView.showError();
            }
        } else {
            ActivityUIHelper.showFailure(e, mContext);
        }
        mSmartRefresh.closeHeaderOrFooter();
    }

    private void replaceAllItems(PageListDtoStatic<MediaDetailsBean> plds) {
        mChannelAdapter.replaceAllItems(plds);
        // An empty result for a logged-in user focuses the input and opens the keyboard, inviting
        // the first comment.
        if (plds.dataList == null || (plds.dataList != null && plds.dataList.size() == 0)) {
            if (SessionHelper.isLoggedIn(mContext)) {
                mCommentContent.setFocusable(true);
                mCommentContent.setFocusableInTouchMode(true);
                mCommentContent.requestFocus();
                IMEUtils.showSoftInput(mFragment.getActivity());
            }
        }
    }

    private void addItems(PageListDtoStatic<MediaDetailsBean> plds) {
        mChannelAdapter.addItem(plds);
    }

    protected void setPageKey(PageListDtoStatic<MediaDetailsBean> plds) {
        // Ends paging with a no-more-data footer, or turns load-more back on after an earlier
        // failure disabled it.
        if (plds.isLastPage) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefresh.setEnableLoadMore(true);
        }
    }

    /**
     * Sends the comment only on the keyboard's send action and hides the keyboard first.
     */
    private class mEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_SEND) {
                IMEUtils.hideSoftInput(textView);
                addMediaComment();
            }
            // Returning false lets the default editor-action handling run too.
            return false;
        }
    }

    /**
     * Fetches a submit token, stores it in the global BaseConstant.SUBMIT_TOKEN, and only then,
     * inside flatMap, builds the add-comment request, so the token is set before that request goes
     * out. The text is trimmed.
     */
    private void addMediaComment() {
        mFragment.showWaitingProgress();
        Observable observable = RetrofitClient.get()
                .getService(CommonService.class)
                .getToken(0)
                .flatMap(tokenBeanBaseResponse -> {
                    BaseConstant.SUBMIT_TOKEN = tokenBeanBaseResponse.mData.toString();
                    return RetrofitClient.get()
                            .getService(MediaService.class)
                            .addComment(0, 0, mMediaId, mCommentContent.getText().toString().trim(),
                                    2, null);
                });
        mFragment.sendRequest(observable, o -> {
            mFragment.dismissProgress();
            mCommentContent.setText("");
            // Raises the local count and shows it, formatted by AppUtils.changeDouble, on the
            // current player item.
            mMediaBean.commentCount++;

            if (mVideoPlayView.getItemView() != null) {
                mVideoPlayView.getItemView().getMediaComment().setText(AppUtils.changeDouble(mMediaBean.commentCount));
            }

            // Only when "channelComment" is stored: a sign task is added when it is 1 or equals
            // implementCount, otherwise implementCount goes up by one. Example: channelComment 3
            // and implementCount 0 go 1, 2, 3, and the fourth post adds the task; the counter is
            // never reset here.
            if (AppPreferences.contains(mContext, "channelComment")) {
                int channelComment = (Integer) AppPreferences.get(mContext, "channelComment", 0);
                int implementCount = (Integer) AppPreferences.get(mContext, "implementCount", 0);

                if (channelComment == 1 || channelComment == implementCount) {
                    PromotionUtils.addSignTask(mContext, mFragment, "channelComment");
                } else {
                    AppPreferences.put(mContext, "implementCount", implementCount + 1);
                }
            }
            // Posts the new count with the media id so other views can sync, then reloads page 1
            // so the new comment shows.
            EventBus.getDefault().post(new MediaDiscussEvent(mMediaId, mMediaBean.commentCount, 1));
            onRefresh(mSmartRefresh);
        });
    }

    public void setMediaId(int mediaId) {
        mMediaId = mediaId;
    }

    public void setMediaBean(MediaBean mediaBean) {
        mMediaBean = mediaBean;
    }
}
