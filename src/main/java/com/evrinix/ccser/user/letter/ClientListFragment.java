/*
 * Shows a client's paged chat list under a header that holds a search entry and a second,
 * recommended-chat list, and lets the user change their online status from a title-bar switch.
 * Pull-to-refresh and paging both go through recyclerLoadMore to getClientList. Only the first
 * page posts the server's online flag and refills the header list. Swiping a row, or tapping its
 * revealed action, deletes that chat on the server before the row is removed. The online-status
 * request is sent only from the confirmation dialog built in showOnline, whose success path stores
 * isOnline, posts ClientOnlimeEvent and syncs the switch.
 */
package com.evrinix.ccser.user.letter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction;
import com.qmuiteam.qmui.recyclerView.QMUISwipeAction;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.MsgRemindEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.letter.adapter.ChatHeadAdapter;
import com.evrinix.ccser.user.letter.adapter.ClientListAdapter;
import com.evrinix.ccser.user.letter.bean.ChatListBean;
import com.evrinix.ccser.user.letter.bean.ChatListDto;
import com.evrinix.ccser.user.letter.dialog.ClientOnlineDialog;
import com.evrinix.ccser.user.letter.event.ClientChatEvent;
import com.evrinix.ccser.user.letter.event.ClientEvent;
import com.evrinix.ccser.user.letter.event.ClientOnlimeEvent;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshRecyclerFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.SwitchButton;

/**
 * Rows in the main adapter sit one place after their adapter position because loadViewForListView
 * adds a header view, so every lookup by adapter position here subtracts 1.
 */
public class ClientListFragment extends
        PullToRefreshRecyclerFragment<ChatListBean, ClientListAdapter.ChatListHolder>
        implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "ClientListFragment";
    /**
     * Bundle key for the starting online state, written by launch and read once in onViewCreated.
     */
    private static final String EXTRA_ISONLINE = "isOnline";

    /**
     * ButterKnife binds this against the inflated header view, not the fragment root, so it is
     * filled only once loadViewForListView has run.
     */
    @BindView(R.id.chat_head_recycler)
    RecyclerView mChatHeadRecycler;
    private View mHeadView;
    private ChatHeadAdapter mChatHeadAdapter;
    private SwitchButton mRightSwitch;
    private ClientListAdapter mClientListAdapter;
    private AppTitleBar mTitleBar;
    private View mRightViewBar;
    /**
     * Current online state, seeded from the arguments and overwritten only after the server
     * accepts an updateIsOnline request.
     */
    private boolean isOnline;

    /**
     * Opens the fragment in a title-bar host activity titled with the logged-in user's nickname,
     * and passes the starting online state in the arguments.
     */
    public static void launch(Context context, boolean isOnline) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ISONLINE, isOnline);
        context.startActivity(TitleBarFragmentActivity.createIntent(context,
                SessionHelper.getLoginUser(context).getNickName(),
                bundle, ClientListFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three subscriptions reload the list through onRefreshClicked; for CommonEvent, only
        // events whose mType is 9 do so.
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 9) {
                onRefreshClicked();
            }
        });
        subscribeEvent(MsgRemindEvent.class, event -> onRefreshClicked());
        subscribeEvent(ClientChatEvent.class, event -> onRefreshClicked());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the arguments bundle exists, which launch always supplies; a missing key reads
        // as false, which brings up the go-online prompt below.
        isOnline = getArguments().getBoolean(EXTRA_ISONLINE);
        mTitleBar = getTitleBar();
        // The right-hand title view is a custom layout that holds the switch, and its thumb starts
        // in the unchecked colour.
        mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_right_switch, null);
        mRightSwitch = mRightViewBar.findViewById(R.id.right_title_bar);
        mRightSwitch.setThumbColorRes(R.color.color_FFDBAA);
        mRightSwitch.setOnCheckedChangeListener(this);
        // Tapping the title view never flips the switch directly; it opens the dialog for the
        // opposite of the current state.
        mTitleBar.setRightViewBar(mRightViewBar, v -> {
            if (isOnline) {
                showOnline("要下线啦，辛苦啦~", R.drawable.icon_client_unonline,
                        R.string.confirm_online_down, false);
            } else {
                showOnline("上线啦，开始充实的一天~", R.drawable.icon_client_online,
                        R.string.confirm_online, true);
            }
        });
        // Sets the switch to the stored state without animation before any dialog can change it.
        mRightSwitch.setCheckedImmediately(isOnline);
        // Cancelling this prompt finishes the activity (see showOnline), so the list is not left
        // open in the offline state.
        if (!isOnline) {
            // 未上线时提示上线
            showOnline("上线啦，开始充实的一天~", R.drawable.icon_client_online, R.string
                    .confirm_online, true);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Adds the search and recommended-chat header, which makes adapter position 0 the header
        // row.
        loadViewForListView(getRecyclerView());
        // Both the swipe callback and the action tap send deleteLetterChatList with the row's mid
        // and the value 1, and remove the row only in the success callback.
        QMUIRVItemSwipeAction swipeAction = new QMUIRVItemSwipeAction(true,
                new QMUIRVItemSwipeAction.Callback() {
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                        // The data index is the adapter position minus one; for example, the row
                        // at adapter position 3 is item 2 of the list.
                        ChatListBean chatListBean = getRecyclerAdapter()
                                .getItem(viewHolder.getAdapterPosition() - 1);
                        sendRequest(RetrofitClient.get().getService(UserService.class)
                                .deleteLetterChatList(chatListBean.mid, 1), o -> {
                            getRecyclerAdapter()
                                    .removeItem(viewHolder.getAdapterPosition() - 1);
                        });
                    }

                    // Returning 0 for adapter position 0 keeps the header from being swiped, and
                    // every chat row returns 1.
                    @Override
                    public int getSwipeDirection(RecyclerView recyclerView,
                                                 RecyclerView.ViewHolder viewHolder) {
                        // 头部不可滑动
                        if (viewHolder.getAdapterPosition() == 0) {
                            return 0;
                        }
                        return 1;
                    }

                    @Override
                    public void onClickAction(QMUIRVItemSwipeAction action, RecyclerView.ViewHolder
                            selected, QMUISwipeAction swipeAction) {
                        // Runs the base handling first, then sends the same delete that onSwiped
                        // sends.
                        super.onClickAction(action, selected, swipeAction);
                        ChatListBean chatListBean = getRecyclerAdapter()
                                .getItem(selected.getAdapterPosition() - 1);
                        sendRequest(RetrofitClient.get().getService(UserService.class)
                                .deleteLetterChatList(chatListBean.mid, 1), o -> {
                            getRecyclerAdapter()
                                    .removeItem(selected.getAdapterPosition() - 1);
                        });
                    }
                });
        swipeAction.attachToRecyclerView(getRecyclerView());
    }

    /**
     * Inflates the header with the RecyclerView's parent for layout params but does not attach it,
     * binds the ButterKnife fields and the search click inside it, and sets up the vertical
     * recommended list, whose clicks go to onItemClickListener.
     */
    private void loadViewForListView(RecyclerView recyclerView) {
        ViewGroup parent = (ViewGroup) recyclerView.getParent();
        mHeadView = LayoutInflater.from(getActivity()).inflate
                (R.layout.fragment_chat_head, parent, false);
        // Binding against mHeadView fills mChatHeadRecycler; both lookups are required, so a
        // header layout without chat_head_recycler or search_layout fails here.
        ButterKnife.bind(this, mHeadView);
        mChatHeadAdapter = new ChatHeadAdapter(getContext());
        mChatHeadRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatHeadRecycler.setAdapter(mChatHeadAdapter);
        mChatHeadAdapter.setOnItemClickListener(onItemClickListener);
        getRecyclerAdapter().addHeaderView(mHeadView);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        // Only recolours the thumb, white when checked and the light colour when unchecked; no
        // request is sent.
        mRightSwitch.setThumbColorRes(check ? R.color.white : R.color.color_FFDBAA);
    }

    @Override
    protected BaseRecyclerAdapter<ChatListBean, ClientListAdapter.ChatListHolder>
    createRecyclerAdapter() {
        // The adapter is stored in mClientListAdapter as well as returned to the base class, and
        // it is given this fragment.
        mClientListAdapter = new ClientListAdapter(getContext());
        mClientListAdapter.setFragment(this);
        return mClientListAdapter;
    }

    @Override
    protected void recyclerRefresh(int pageSize) {
        // A refresh is a load of page 0, so it takes the first-page branch of onLoadSuccess.
        recyclerLoadMore(null, 0, pageSize);
    }

    @Override
    protected void recyclerLoadMore(String content, int page, int pageSize) {
        // The content argument is not sent; getClientList receives only page and pageSize.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                .getClientList(page, pageSize), dto -> onLoadSuccess(dto, page), this::onLoadFailed);
    }

    @OnClick(R.id.search_layout)
    public void onClick() {
        SearchLetterFragment.launch(getContext(), true);
    }

    /**
     * On page 0 only, when isOnline is not -1 and the first entry's mid is 10000, that entry is
     * removed in place. For example, isOnline 1 with mids [10000, 42] leaves [42], while isOnline
     * -1 keeps both. The first page also posts ClientEvent with the server's isOnline and replaces
     * the header list with recommendChatList.
     */
    private void onLoadSuccess(ChatListDto<ChatListBean> dto, int page) {
        if (page == 0) {
            if (dto.isOnline != -1) {
                if (dto.dataList.size() > 0) {
                    if (dto.dataList.get(0).mid == 10000) {
                        dto.dataList.remove(0);
                    }
                }
            }
            // 更新是否上线
            EventBus.getDefault().post(new ClientEvent(dto.isOnline));
            mChatHeadAdapter.replaceAllItems(dto.recommendChatList);
        }
        // Copies the paging fields into the base class's page type for the shared onLoadSuccess;
        // isOnline and recommendChatList are not carried over.
        PageListDtoStatic<ChatListBean> plds = new PageListDtoStatic<>();
        plds.total = dto.total;
        plds.isLastPage = dto.isLastPage;
        plds.pageTotal = dto.pageTotal;
        plds.dataList = dto.dataList;
        onLoadSuccess(plds);
    }

    /**
     * Handles clicks in the header's recommended list. Position goes straight to that adapter's
     * getItem, without the -1 used for the main list. The id of the tapped view picks the action:
     * letter_item_mail opens the user centre for the item's mid, tv_name opens the client chat
     * room, and any other id does nothing.
     */
    BaseRecyclerAdapter.onItemClickListener onItemClickListener = new BaseRecyclerAdapter
            .onItemClickListener() {
        @Override
        public void onItemClick(BaseRecyclerAdapter adapter, View itemView,
                                int position) {
            ChatListBean chatListBean = (ChatListBean) adapter.getItem(position);
            switch (itemView.getId()) {
                case R.id.letter_item_mail:
                    // 跳转个人中心
                    MediaUtils.goUserCenter(ClientListFragment.this, getContext(),
                            chatListBean.mid, false);
                    break;
                case R.id.tv_name:
                    ClientChatRoomFragment.launch(getContext(), chatListBean.mid, true);
                    break;
            }
        }
    };

    /**
     * Builds and shows the confirmation dialog; the isOnline parameter is the requested state and
     * shadows the field until the success callback writes it.
     */
    private void showOnline(String message, @DrawableRes int onlineImg,
                            @StringRes int okTxt, boolean isOnline) {
        ClientOnlineDialog dialog = new ClientOnlineDialog(getContext());
        dialog.setOnlineImg(onlineImg);
        dialog.setMessage(message);
        // Cancel sets the switch back to the state before the request; when the request was to go
        // online it finishes the activity, otherwise it only dismisses the dialog.
        dialog.setCancelBtn(R.string.point_wrong, v -> {
            mRightSwitch.setCheckedImmediately(!isOnline);
            if (isOnline) {
                getActivity().finish();
            } else {
                dialog.dismiss();
            }
        });
        // OK sends updateIsOnline with 1 to go online or 0 to go offline; only on success are the
        // field, the event and the switch updated, and going offline then finishes the activity.
        dialog.setOkBtn(okTxt, v -> {
            sendRequest(RetrofitClient.get().getService(UserService.class)
                    .updateIsOnline(isOnline ? 1 : 0), o -> {
                this.isOnline = isOnline;
                EventBus.getDefault().post(new ClientOnlimeEvent());
                mRightSwitch.setCheckedImmediately(isOnline);
                if (!isOnline) {
                    getActivity().finish();
                }
            });
        });
        dialog.show();
    }
}
