/*
 * Shows the user's private-letter conversation list in a pull-to-refresh list, with a header that
 * holds a search entry and a list of recommended chats, and reloads the list whenever one of
 * several bus events arrives. onViewCreated builds the list adapter, attaches the swipe-to-delete
 * callback and the header, then starts the first load. Every refresh or page request goes through
 * recyclerLoadMore, and its result passes through onLoadSuccess and onSuccess, or through
 * onLoadFailed. mState is shared by these steps: it tells them whether to replace, append or
 * discard data. A one-second ticker shows how long ago the last refresh succeeded, using a time
 * kept in memory and in preferences.
 */
package com.evrinix.ccser.user.letter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.DateTimeUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.event.SetRemarksEvent;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.letter.adapter.ChatHeadAdapter;
import com.evrinix.ccser.user.letter.adapter.ChatListAdapter;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.ccser.user.letter.bean.ChatListDto;
import com.evrinix.ccser.user.letter.event.ChatEvent;
import com.evrinix.ccser.user.letter.event.ChatWithdrawEvent;
import com.evrinix.ccser.user.letter.event.ClientEvent;
import com.evrinix.ccser.user.letter.event.ClientOnlimeEvent;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.views.CommonEmptyView;
import com.evrinix.component.views.WebErrorView;

import io.reactivex.Observable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChatListFragment extends BaseFragment implements OnRefreshLoadMoreListener, WebErrorView.WebErrorViewClickListener, BaseRecyclerAdapter.onItemClickListener {
    /**
     * Bound from the header view by ButterKnife.bind in loadViewForListView, so it stays null
     * until initView has run.
     */
    @BindView(R.id.chat_head_recycler)
    RecyclerView mChatHeadRecycler;
    private CommonEmptyView mEmptyView;
    private SmartRefreshLayout mSmartRefresh;
    private RecyclerView mRefreshRecyclerView;
    private ChatListAdapter mChatListAdapter;
    private ChatHeadAdapter mChatHeadAdapter;
    /**
     * Page size sent with every request, and the divisor in onLoadMore's page arithmetic.
     */
    protected int mCountPerPage = DEFAULT_COUNT_PER_PAGE;
    private static final int DEFAULT_COUNT_PER_PAGE = 10;
    /**
     * Kind of request in flight: Refreshing for page 0, Loading for later pages. It starts as
     * Refreshing, so the first result replaces the list.
     */
    protected RefreshState mState = RefreshState.Refreshing;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chatlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each subscription below reloads the list from page 0; a CommonEvent does so only when
        // its mType is 9.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 9) {
                onRefreshClicked();
            }
        });
        subscribeEvent(ClientOnlimeEvent.class,event -> {
            onRefreshClicked();
        });
        subscribeEvent(ChatEvent.class,event -> {
            onRefreshClicked();
        });
        subscribeEvent(MsgRemindEvent.class,event -> {
            onRefreshClicked();
        });
        subscribeEvent(ChatWithdrawEvent.class,event -> {
            onRefreshClicked();
        });
        subscribeEvent(SetRemarksEvent.class,event -> {
            onRefreshClicked();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView = findViewById(R.id.empty_view);
        mSmartRefresh = findViewById(R.id.refreshLayout);
        mRefreshRecyclerView = findViewById(R.id.smart_refresh_recycler);
        // The list adapter must exist before initView runs, because both the swipe callback and
        // the header use it.
        mChatListAdapter = new ChatListAdapter(getContext());
        mChatListAdapter.setFragment(this);
        mRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshRecyclerView.setAdapter(mChatListAdapter);
        // The header is cast to ClassicsHeader so that tryUpdateLastUpdateTime can write into its
        // update-time text view.
        mClassicsHeader = ((ClassicsHeader) mSmartRefresh.getRefreshHeader());
        mLastUpdateTextView = mClassicsHeader.findViewById(ClassicsHeader.ID_TEXT_UPDATE);
        // Ticks at once and then every second to refresh the header's last-update text; errors go
        // to the default handler.
        executeUITask(Observable.interval(0, 1, TimeUnit.SECONDS), l -> {
            tryUpdateLastUpdateTime();
        }, this::defaultRetrofitErrorHandle);
        mSmartRefresh.setOnRefreshLoadMoreListener(this);
        initView();
        // The first load runs last, after the header adapter that onLoadSuccess fills has been
        // created.
        onRefreshClicked();
    }

    private View mHeadView;

    private void initView() {
        QMUIRVItemSwipeAction mSwipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Adapter position 0 has no ChatListBean; every other position maps to
                // getItem(position - 1), so swiping position 3 deletes item 2.
                if (viewHolder.getAdapterPosition() == 0) return;
                ChatListBean item = mChatListAdapter.getItem(viewHolder.getAdapterPosition() - 1);
                // The delete call sends the item's mid and 0; the row is removed in the response
                // callback, not at swipe time.
                sendRequest(RetrofitClient.get().getService(UserService.class).deleteLetterChatList(item.mid,0), aVoid -> {
                    // The swiped item itself is removed, wherever it is when the response arrives.
                    mChatListAdapter.removeItem(item);
                });
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning 0 keeps a row from being swiped. This applies to position 0 and to the
                // entry whose mid is 10000; every other row gets direction 1.
                if (viewHolder.getAdapterPosition() == 0) {
                    return 0;
                }
                ChatListBean item = mChatListAdapter.getItem(viewHolder.getAdapterPosition() - 1);
                if (viewHolder.getAdapterPosition() != 0 && item.mid != 10000) {
                    return 1;
                } else {
                    return 0;
                }
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder selected, QMUISwipeAction position) {
                super.onClickAction(action, selected, position);
                // Same deletion as onSwiped, triggered by a tap on the swipe action; the
                // superclass handling runs first.
                if (selected.getAdapterPosition() == 0) return;
                ChatListBean item = mChatListAdapter.getItem(selected.getAdapterPosition() - 1);
                sendRequest(RetrofitClient.get().getService(UserService.class).deleteLetterChatList(item.mid,0), aVoid -> {
                    mChatListAdapter.removeItem(item);
                });
            }
        });
        mSwipeAction.attachToRecyclerView(mRefreshRecyclerView);
        loadViewForListView(mRefreshRecyclerView);
    }

    private void loadViewForListView(final RecyclerView listView) {
        // Inflated against the list's parent only for layout parameters and not attached;
        // addHeaderView below places it in the list.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_chat_head, (ViewGroup) listView.getParent(), false);
        // Binds mChatHeadRecycler and the search_layout click from the header view, so both must
        // live in fragment_chat_head.
        ButterKnife.bind(this, mHeadView);
        mChatHeadAdapter = new ChatHeadAdapter(getContext());
        mChatHeadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatHeadRecycler.setAdapter(mChatHeadAdapter);
        // Taps on recommended chats in the header come to onItemClick.
        mChatHeadAdapter.setOnItemClickListener(this);
        mChatListAdapter.addHeaderView(mHeadView);
    }

    @Override
    public void onRefreshClicked() {
        // Called by the event subscriptions and the error view; it does the same as a pull-down
        // refresh.
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mState = RefreshState.Refreshing;
        recyclerRefresh(mCountPerPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;

        // Rounds the item count down to whole pages, then asks for the page after them. With 10
        // per page, 25 items give left 5 and (20 + 9) / 10 = 2, so page 3; 20 items also give page
        // 3, and 10 items give page 2.
        int left = mChatListAdapter.getItemCount() % mCountPerPage;
        final int pageIndex = (mChatListAdapter.getItemCount() - left +
                mCountPerPage - 1) / mCountPerPage + 1;
        recyclerLoadMore(pageIndex, mCountPerPage);
    }

    protected void recyclerRefresh(int pageSize) {
        // 下拉刷新，从第 0 页开始加载
        recyclerLoadMore(0, pageSize);
    }

    protected void recyclerLoadMore(int pageIndex, int pageSize) {
        // pageIndex is passed on to onLoadSuccess so it can tell a refresh result (0) from a later
        // page; failures of any page go to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(UserService.class).getMyPrivateLetter(pageIndex, pageSize),
                taskData -> onLoadSuccess((ChatListDto<ChatListBean>) taskData, pageIndex),this::onLoadFailed);
    }

    private void onLoadSuccess(ChatListDto<ChatListBean> data, int pageIndex) {
        // A later page that arrives once a refresh has started is dropped.
        if (pageIndex != 0 && mState != RefreshState.Loading) {
            return;
        }
        // Only a page-0 result updates the online state and the recommended list.
        if (pageIndex == 0) {
            // When isOnline is not -1, an entry with mid 10000 is dropped, but only if it is first
            // in the list.
            if (data.isOnline != -1) {
                if (data.dataList.size() > 0 && data.dataList.get(0).mid == 10000) {
                    data.dataList.remove(0);
                }
            }
            // The raw isOnline value, including -1, is posted as a ClientEvent on every refresh.
            EventBus.getDefault().post(new ClientEvent(data.isOnline));
            //仅当刷新后，改变客服在线状态并吧最新推荐好友返回给adapter
            mChatHeadAdapter.replaceAllItems(data.recommendChatList);
        }
        // Only the paging fields and the list are copied into the adapter's page type; isOnline
        // and recommendChatList are not passed on.
        PageListDtoStatic<ChatListBean> dto = new PageListDtoStatic<>();
        dto.total = data.total;
        dto.isLastPage = data.isLastPage;
        dto.pageTotal = data.pageTotal;
        dto.dataList = data.dataList;
        onSuccess(dto);
    }

    /**
     * Refreshing replaces the whole list and Loading appends to it. In any other state the data is
     * not applied, though the load-more state and the header or footer are still updated.
     */
    private void onSuccess(PageListDtoStatic<ChatListBean> initChatData) {
        if (initChatData != null) {
            if (mState == RefreshState.Refreshing) {
                mChatListAdapter.replaceAllItems(initChatData);
            } else if (mState == RefreshState.Loading) {
                mChatListAdapter.addItem(initChatData);
            }
        }
        // Only a refresh records the update time: in memory for the ticker and in preferences for
        // a later instance. The ticker hides the text until at least one second has passed.
        if (mState == RefreshState.Refreshing) {
            mLastUpdateTime = System.currentTimeMillis();
            AppPreferences.put(getContext(), LAST_UPDATE_TIME_KEY, mLastUpdateTime);
        }
        // When isLastPage is set, further load-more is turned off.
        if (initChatData.isLastPage) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        mSmartRefresh.closeHeaderOrFooter();
    }

    public void onLoadFailed(Throwable t) {
        // A refresh failure clears the list first, so the emptiness check below is made on the
        // cleared list.
        if (mState == RefreshState.Refreshing) {
            mChatListAdapter.replaceAllItems(new PageListDtoStatic<>());
        }
        // With nothing to show, the empty view is switched: a TaskException shows the empty state,
        // and any other throwable, or null, shows the error state. Otherwise the failure is
        // reported over the existing list.
        if (mEmptyView != null && mChatListAdapter.isDataEmpty()) {
            if (t == null || !(t instanceof TaskException))
                mEmptyView.showError();
            else
                mEmptyView.showEmpty();
        } else {
            ActivityUIHelper.showFailure(t, getActivity());
        }
        // Both paths end with the refresh finished with no more data and the header or footer
        // closed.
        mSmartRefresh.finishRefreshWithNoMoreData();
        mSmartRefresh.closeHeaderOrFooter();
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        ChatListBean item = (ChatListBean) adapter.getItem(position);
        // Any other view id does nothing.
        switch (view.getId()) {
            case R.id.letter_item_mail:
                // 查看主页
                MediaUtils.goUserCenter(this, getContext(), item.mid, false);
                break;
            case R.id.tv_name:
                // The quick-reply list is fetched with argument 1 first, and the chat room opens
                // with it only when the response arrives.
                sendRequest(RetrofitClient.get().getService(UserService.class).getQuickReply(1), taskData -> {
                    ChatRoomFragment.launch(getContext(), item.mid,taskData);
                });
                break;
        }
    }

    /**
     * Opens letter search. It is wired through the header binding because search_layout lives in
     * the header view.
     */
    @OnClick(R.id.search_layout)
    public void onClick() {
        SearchLetterFragment.launch(getContext(), false);
    }

    private TextView mLastUpdateTextView;
    private ClassicsHeader mClassicsHeader;
    /**
     * -1 means no refresh time is known yet; getLastUpdateTimeVal then tries preferences.
     */
    private long mLastUpdateTime = -1;
    private final String mLastUpdateTimeKey = LAST_UPDATE_TIME_KEY;

    /**
     * Called by the one-second ticker; it hides the header text whenever getLastUpdateTime yields
     * null.
     */
    private void tryUpdateLastUpdateTime() {
        String time = getLastUpdateTime();
        if (TextUtils.isEmpty(time)) {
            mLastUpdateTextView.setVisibility(View.GONE);
        } else {
            mLastUpdateTextView.setVisibility(View.VISIBLE);
            mLastUpdateTextView.setText(time);
        }
    }

    /**
     * Returns null when no time is stored, when the clock is behind the stored time, or when less
     * than one second has passed.
     */
    private String getLastUpdateTime() {
        getLastUpdateTimeVal();
        if (mLastUpdateTime == -1)
            return null;
        long diffTime = System.currentTimeMillis() - mLastUpdateTime;
        // Integer division truncates, so 1999 ms count as 1 second.
        int seconds = (int) (diffTime / 1000);
        if (diffTime < 0)
            return null;
        if (seconds <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.cube_ptr_last_update));
        // For example, 45 s gives seconds and 90 s gives 1 minute. 3600 s gives 60 minutes,
        // because only more than 60 minutes switches to hours, and 7200 s gives 2 hours. Beyond 24
        // hours, such as 25, the formatted date of the refresh is shown instead.
        if (seconds < 60) {
            sb.append(seconds + getContext().getString(R.string.cube_ptr_seconds_ago));
        } else {
            int minutes = (seconds / 60);
            if (minutes > 60) {
                int hours = minutes / 60;
                if (hours > 24) {
                    Date date = new Date(mLastUpdateTime);
                    sb.append(DateTimeUtils.getDefaultFormatInstance().format(date));
                } else {
                    sb.append(hours + getContext().getString(R.string.cube_ptr_hours_ago));
                }

            } else {
                sb.append(minutes + getContext().getString(R.string.cube_ptr_minutes_ago));
            }
        }
        return sb.toString();
    }

    /**
     * Reads preferences only while the cached value is -1. If nothing is stored, every call reads
     * them again.
     */
    public long getLastUpdateTimeVal() {
        if (mLastUpdateTime == -1) {
            mLastUpdateTime = AppPreferences.getLong(getContext(), mLastUpdateTimeKey, -1);
        }

        return mLastUpdateTime;
    }

    /**
     * Preference key shared by the writer in onSuccess and the reader in getLastUpdateTimeVal.
     */
    private static final String LAST_UPDATE_TIME_KEY = "UpdateTimeKey";
}
