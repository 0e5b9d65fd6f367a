/*
 * Runs a one-to-one private message screen: it pages in conversation history from UserService,
 * shows it in a RecyclerView and sends new text or hold-to-record voice messages. onViewCreated
 * reads the launch arguments and, for client chats, fetches quick replies before initData sets up
 * the recorder and requests page 0; older pages arrive through onLoadMore. mChatRoomList is the
 * shared backing list: loaded pages are prepended, while sent messages and incoming
 * ClientChatEvent messages are appended, and the adapter is refilled from it. Event-bus handlers
 * registered in onCreate drive incoming messages, withdrawals, delete mode and delete selection,
 * and they use views and lists that onViewCreated sets up.
 */
package com.evrinix.ccser.user.letter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;
import com.tencent.android.tpush.XGPushManager;
import com.zlw.main.recorderlib.RecordManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.user.letter.adapter.ClientChatAdapter;
import com.evrinix.ccser.user.letter.adapter.QuickReplyAdapter;
import com.evrinix.ccser.user.letter.bean.ChatListDto;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.bean.QuickReplyBean;
import com.evrinix.ccser.user.letter.event.CancelPushEvent;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.evrinix.ccser.user.letter.event.ChatWithdrawEvent;
import com.evrinix.ccser.user.letter.event.ClientChatEvent;
import com.evrinix.ccser.user.letter.event.LetterDeleteEvent;
import com.evrinix.ccser.user.letter.event.ShowDeleteEvent;
import com.evrinix.ccser.user.letter.popu.LetterPopupEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClientChatRoomFragment extends BaseFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener,
        OnLoadMoreListener, BaseRecyclerAdapter.onItemClickListener {

    /**
     * Argument keys written by launch and read back in onViewCreated.
     */
    private static final String EXTRA_HISMID = "hisMid";
    private static final String EXTRA_ISPUSH = "isPush";
    private static final String EXTRA_ISCLIENT = "isClient";
    /**
     * Page size for every history request; onLoadMore also uses it to work out which page comes
     * next.
     */
    private static final int DEFAULT_COUNT_PER_PAGE = 10;

    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.listView)
    RecyclerView mClientChatRecycler;
    @BindView(R.id.letter_content)
    EmojiconEditText mLetterContent;
    @BindView(R.id.send_letter)
    TextView mSendLetter;
    @BindView(R.id.audio_layout)
    RelativeLayout mAudioLayout;
    @BindView(R.id.iv_luyin)
    ImageView mIvLuyin;
    @BindView(R.id.button_audio)
    TextView mButtonAudio;
    @BindView(R.id.letter_audio)
    CheckBox mLetterAudio;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.delete_layout)
    RelativeLayout mDeleteLayout;
    @BindView(R.id.quick_reply_layout)
    LinearLayout mQuickReplyLayout;
    @BindView(R.id.client_quick_reply)
    RecyclerView mClientQuickReply;

    private static final String TAG = "ClientChatRoomFragment";
    /**
     * Id of the other party. Comparing it with the logged-in user id decides the recipient id,
     * nickname, icon and flag that are sent with each message.
     */
    private int mHisMid;
    private DBUser mDBUser;
    private ClientChatAdapter mClientChatAdapter;
    /**
     * Backing list in chronological order. Loaded pages are prepended to it, and sent or pushed
     * messages are appended.
     */
    private List<ChatRoomListBean> mChatRoomList;
    private RecordManager mRecordManager;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Holds the local recording path first; addAudioFile then overwrites it with the URL the
     * upload returns.
     */
    private String mAudioUrl;
    /**
     * Recording length in milliseconds, as reported by the recorder's onStop callback.
     */
    private long mAudioTime;
    /**
     * True while delete mode is active. onLoadSuccess copies it onto each newly loaded item so
     * that later pages match the rest of the list.
     */
    private boolean isDelete;
    protected int mCountPerPage = DEFAULT_COUNT_PER_PAGE;
    /**
     * Starts as Refreshing and is only switched to Loading by onLoadMore, so only loads made
     * before the first load-more replace the adapter contents.
     */
    protected RefreshState mState = RefreshState.Refreshing;
    private ArrayList<QuickReplyBean> mQuickReplyList;
    private QuickReplyAdapter mQuickReply;
    /**
     * Message type: checkChange sets 0 for text input and 3 for voice mode, and addLetter uploads
     * a file only when the type is 3.
     */
    private int mType = 0;
    private AppTitleBar mTitleBar;
    /**
     * Set when the finger slides off the record button, so that the recorder's onStop callback
     * deletes the file instead of sending it.
     */
    private boolean isCancelAudio = false;
    private boolean isCustomerService;

    private boolean isPush;
    private boolean isClient;
    /**
     * Icon taken from the latest loaded page; addLetterOk uses it on locally added messages when
     * the other party is not the logged-in user.
     */
    private String mCustomerServiceIcons;
    /**
     * Ids of the messages chosen for deletion, joined with a trailing comma, e.g. "5,15,". The
     * whole string is passed to deleteLetter.
     */
    private String mLetterId = "";

    public static void launch(Context context, int hisMid) {
        launch(context, hisMid, false);
    }

    public static void launch(Context context, int hisMid, boolean isClient) {
        launch(context, hisMid, isClient, false);
    }

    /**
     * Bundles the arguments and opens this fragment inside CommonFragmentActivity; the shorter
     * overloads default isClient and isPush to false.
     */
    public static void launch(Context context, int hisMid, boolean isClient, boolean isPush) {
        Bundle params = new Bundle();
        params.putInt(EXTRA_HISMID, hisMid);
        params.putBoolean(EXTRA_ISPUSH, isPush);
        params.putBoolean(EXTRA_ISCLIENT, isClient);
        context.startActivity(CommonFragmentActivity.createIntent(context, params, ClientChatRoomFragment
                .class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // While a letter popup is showing, the touch listener consumes every touch on the list so
        // it cannot scroll. Each event replaces the listener with one that returns the new flag.
        subscribeEvent(LetterPopupEvent.class, letterPopupEvent -> {
            mClientChatRecycler.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return letterPopupEvent.isLetterPopupShow;
                }
            });
        });

        subscribeEvent(CancelPushEvent.class, cancelPushEvent -> {
            XGPushManager.cancelNotifaction(getContext(), cancelPushEvent.pushId);
        });

        // Drops a pushed message whose id is already in the list, so a message that was added
        // locally or loaded before does not appear twice.
        subscribeEvent(ClientChatEvent.class, clientChatEvent -> {
            for (ChatRoomListBean clientChatRoom : mChatRoomList) {
                if (clientChatRoom.id == clientChatEvent.chatRoomList.id) {
                    return;
                }
            }
            // In client mode, only messages whose mid equals mHisMid are accepted; otherwise every
            // new message is appended. Both branches rebuild the adapter from mChatRoomList and
            // scroll to the newest item.
            if (isClient) {
                if (!mChatRoomList.contains(clientChatEvent.chatRoomList)
                        && clientChatEvent.chatRoomList.mid == mHisMid) {
                    mChatRoomList.add(clientChatEvent.chatRoomList);
                    mClientChatAdapter.enableItemShowingAnim(true);
                    mClientChatAdapter.replaceAllItems(mChatRoomList);
                    mClientChatRecycler.scrollToPosition(mClientChatAdapter.getItemCount() - 1);
                }
            } else {
                if (!mChatRoomList.contains(clientChatEvent.chatRoomList)) {
                    mChatRoomList.add(clientChatEvent.chatRoomList);
                    mClientChatAdapter.enableItemShowingAnim(true);
                    mClientChatAdapter.replaceAllItems(mChatRoomList);
                    mClientChatRecycler.scrollToPosition(mClientChatAdapter.getItemCount() - 1);
                }
            }
        });

        subscribeEvent(ChatWithdrawEvent.class, chatWithdrawEvent -> {
            chatWithdraw(chatWithdrawEvent.withdrawId);
        });

        // Enters delete mode. The input bar is set to INVISIBLE rather than GONE, so it keeps its
        // space while the delete bar is shown.
        subscribeEvent(ShowDeleteEvent.class, showDeleteEvent -> {
            isDelete = true;
            mDeleteLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.INVISIBLE);
        });

        // Adds or removes one id in mLetterId and then mirrors the checkbox state onto the
        // matching adapter item.
        subscribeEvent(LetterDeleteEvent.class, letterDeleteEvent -> {
            if (letterDeleteEvent.isDelete) {
                // Appends the id and a trailing comma, so "5," followed by id 15 gives "5,15,".
                mLetterId += letterDeleteEvent.letterId + ",";
            } else {
                // match whole ids only, so removing 1 leaves 11 untouched
                mLetterId = ("," + mLetterId).replace("," + letterDeleteEvent.letterId + ",", ",").substring(1);
            }
            // Worked example of the removal above: removing 5 from "5,15," turns ",5,15," into
            // ",15," and substring(1) leaves "15,".
            for (ChatRoomListBean clientChatRoom : mClientChatAdapter.getDataList()) {
                if (clientChatRoom.id == letterDeleteEvent.letterId) {
                    clientChatRoom.isCheckDelete = letterDeleteEvent.isDelete;
                }
                mClientChatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        SoftKeyBoardListener.setListener(getActivity(), this);
        mDBUser = SessionHelper.getLoginUser(getContext());
        mHisMid = getArguments().getInt(EXTRA_HISMID);
        // When the other party's id is not the logged-in user's id, the chat is marked as customer
        // service.
        setCustomerService(mHisMid != SessionHelper.getLoginUserId());
        isPush = getArguments().getBoolean(EXTRA_ISPUSH);
        isClient = getArguments().getBoolean(EXTRA_ISCLIENT);

        mTitleBar = findViewById(R.id.chatroom_title);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        // A chat opened from a push has no screen of its own behind it, so back starts
        // MainActivity instead of finishing.
        mTitleBar.setBackClickListener(backView -> {
            if (isPush) {
                startActivity(new Intent(getActivity(), MainActivity.class));
            } else {
                getActivity().finish();
            }
        });

        mChatRoomList = new ArrayList<>();
        mClientChatAdapter = new ClientChatAdapter(ClientChatRoomFragment.this, getContext());
        mClientChatRecycler.setAdapter(mClientChatAdapter);

        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(false);
        // Load-more is allowed whenever the content is at the boundary that the base decider
        // checks for refresh. That lets pulling at that edge fetch older pages, which are
        // prepended.
        mRefreshLayout.setScrollBoundaryDecider(new SimpleBoundaryDecider() {
            @Override
            public boolean canLoadMore(View content) {
                return super.canRefresh(content);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(this);

        // Client chats load their quick replies first, so initData, which sets up the quick reply
        // bar, runs only after mQuickReplyList is filled.
        if (isClient) {
            sendRequest(RetrofitClient.get().getService(UserService.class).getQuickReply(0), list -> {
                mQuickReplyList = new ArrayList<>();
                mQuickReplyList.addAll(list);
                initData();
            });
        } else {
            initData();
        }
    }

    public boolean isCustomerService() {
        return isCustomerService;
    }

    public void setCustomerService(boolean customerService) {
        isCustomerService = customerService;
    }

    /**
     * Sets up the shared recorder and its callbacks, wires the hold-to-talk button, requests page
     * 0 and shows quick replies if there are any. The delete flow calls it again to reload the
     * whole conversation.
     */
    private void initData() {
        mRecordManager = RecordManager.getInstance();
        mAudioRecoderUtils = new AudioRecoderUtils();
        mRecordManager.init(GuardianApplication.getInstance(), LibConfigs.isDebugLog());
        mAudioRecoderUtils.initRecordEvent(mRecordManager);
        GlideUtils.loadGif(getContext(), R.drawable.audio_icon, mIvLuyin, -1);

        // The listener is registered through a static setter, so it holds onto this fragment's
        // fields and views.
        AudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override
            public void onUpdate(double db, long time) {
            }

            @Override
            public void onStop(String audioPath, long audiolength) {
                // A recording shorter than 1000 ms only triggers a toast and is never sent, even
                // when it was not cancelled.
                if (audiolength < 1000) {
                    ActivityUIHelper.toast("录音时间太短", getContext());
                } else {
                    mAudioUrl = audioPath;
                    mAudioTime = audiolength;
                    File mAudioFile = new File(mAudioUrl);
                    // A recording cancelled by sliding away is deleted and the flag is cleared. An
                    // uncancelled one is sent as type mType through addLetter, which uploads it
                    // when the type is 3.
                    if (mAudioFile.exists() && isCancelAudio) {
                        isCancelAudio = false;
                        mAudioFile.delete();
                    } else {
                        if (!isCancelAudio) {
                            // When the other party is the logged-in user, the message goes to the
                            // fixed id 10000 with the user's own nickname; otherwise it goes to
                            // mHisMid with a fixed display name.
                            addLetter(mAudioUrl, mType, mHisMid == SessionHelper.getLoginUserId() ? 10000 : mHisMid,
                                    mHisMid == SessionHelper.getLoginUserId() ? mDBUser.getNickName() : "守护者官方客服");
                        }
                    }
                }
            }

            @Override
            public void onStopAuto() {
                ActivityUIHelper.toast("已达最长录音时长", getContext());
                mRecordManager.stop();
                mAudioLayout.setVisibility(View.GONE);
            }

            @Override
            public void onError(String error) {
                LogHelper.e(TAG, "onError: ->" + error);
            }
        });

        // Hold to record: pressing stops any playback and starts recording, sliding away cancels,
        // and releasing stops the recorder so that onStop decides whether to send.
        mButtonAudio.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (AudioRecoderUtils.mMediaPlayer != null) {
                        AudioRecoderUtils.mMediaPlayer.stop();
                    }
                    AudioRecoderUtils.playing = false;
                    isCancelAudio = false;
                    mButtonAudio.setText("松开结束");
                    mAudioLayout.setVisibility(View.VISIBLE);
                    mButtonAudio.setBackgroundResource(R.drawable.common_ellipse_gray);
                    // Playback is stopped before recording starts, because the static media player
                    // and the recorder would otherwise run at the same time.
                    mAudioRecoderUtils.recordStart(mRecordManager);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getY is measured from the button's own top edge, so moving more than 200 px
                    // above or below it counts as a cancel.
                    final float scrollY = event.getY();
                    int moveY = (int) (scrollY - 0);
                    // sliding far enough away from the button cancels the recording
                    if (Math.abs(moveY) > 200) {
                        isCancelAudio = true;
                        mRecordManager.stop();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A cancelled recording was already stopped during the move, so the recorder
                    // is stopped here only when it is still running.
                    if (!isCancelAudio) {
                        mRecordManager.stop();
                    }
                    mButtonAudio.setText("按住说话");
                    mAudioLayout.setVisibility(View.GONE);
                    mButtonAudio.setBackgroundResource(R.drawable.common_ellipse_white);
                    break;
            }
            return true;
        });

        // History is fetched in pages of mCountPerPage, starting from page 0.
        recyclerLoadMore(0, mCountPerPage);
        // The quick reply bar appears only when at least one reply was loaded; for non-client
        // chats the list stays null and the bar stays hidden.
        if (mQuickReplyList != null && mQuickReplyList.size() > 0) {
            mQuickReplyLayout.setVisibility(View.VISIBLE);
            mQuickReply = new QuickReplyAdapter(getContext(), mQuickReplyList);
            mClientQuickReply.setAdapter(mQuickReply);
            mQuickReply.setOnItemClickListener(this);
        }
    }

    /**
     * Fills the input with the chosen reply, puts the cursor at the end and opens the keyboard.
     * The reply is not sent until the send button is pressed.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
        QuickReplyBean quickReplyBean = (QuickReplyBean) adapter.getItem(position);
        mLetterContent.setText(quickReplyBean.content);
        mLetterContent.requestFocus();
        mLetterContent.setSelection(mLetterContent.getText().length());
        IMEUtils.showSoftInput(getActivity());
    }

    /**
     * Scrolls to the newest message and lifts the input bar by the keyboard height, using a bottom
     * margin.
     */
    @Override
    public void keyBoardShow(int height) {
        mClientChatRecycler.scrollToPosition(mClientChatAdapter.getItemCount() - 1);
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, height);
    }

    @Override
    public void keyBoardHide(int height) {
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, height);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_clientchat;
    }

    /**
     * Requests the page after the last full page already shown.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mState = RefreshState.Loading;
        // The formula works out to the item count divided by the page size, rounded down. With 25
        // items: surplus 5, (25 - 5 + 9) / 10 = 2, so page 3 is requested.
        int surplus = mClientChatAdapter.getItemCount() % mCountPerPage;
        int lastPage = (mClientChatAdapter.getItemCount() - surplus + (mCountPerPage - 1)) / mCountPerPage;
        recyclerLoadMore(lastPage + 1, mCountPerPage);
    }

    /**
     * On page 0 it posts CommonEvent(9) and ChatReadEvent(-1) before the items are shown.
     */
    private void recyclerLoadMore(final int page, final int size) {
        sendRequest(RetrofitClient.get().getService(UserService.class).getClientRoomList(page, size, mHisMid),
                dto -> {
                    if (page == 0) {
                        EventBus.getDefault().post(new CommonEvent(9));
                        EventBus.getDefault().post(new ChatReadEvent(-1));
                    }
                    onLoadSuccess(dto);
                }, this::onLoadFailed);
    }

    /**
     * Merges a loaded page into the adapter and mChatRoomList, updates the title and icon, and
     * ends the load-more animation.
     */
    protected void onLoadSuccess(ChatListDto<ChatRoomListBean> dto) {
        // New items take on the current delete mode so they show checkboxes like the rows already
        // on screen.
        for (ChatRoomListBean chatRoomListBean : dto.dataList) {
            chatRoomListBean.isShowDelete = isDelete;
        }
        if (dto != null) {
            // While mState is Refreshing the page replaces the adapter and scrolls to the newest
            // item; while it is Loading the page is inserted.
            if (mState == RefreshState.Refreshing) {
                mClientChatAdapter.replaceAllItems(dto.dataList);
                mClientChatRecycler.scrollToPosition(mClientChatAdapter.getItemCount() - 1);
            } else if (mState == RefreshState.Loading) {
                mClientChatAdapter.insert(dto.dataList);
            }
        } else {
            mRefreshLayout.finishRefreshWithNoMoreData();
        }
        if (dto.isLastPage) {
            mRefreshLayout.finishRefreshWithNoMoreData();
        }

        // Stored for addLetterOk, which needs an icon for locally added messages.
        mCustomerServiceIcons = dto.customerServiceIcons;

        if (!TextUtils.isEmpty(dto.hisNickName)) {
            mTitleBar.setTitle(dto.hisNickName);
        }
        // Prepended because each later page holds older messages, which keeps mChatRoomList in
        // step with the adapter for later replaceAllItems calls.
        mChatRoomList.addAll(0, dto.dataList);
        mRefreshLayout.finishLoadMore();
    }

    /**
     * Any load failure marks the list as having no more data and closes the header or footer, so
     * the user cannot pull for more.
     */
    public void onLoadFailed(Throwable error) {
        mRefreshLayout.finishRefreshWithNoMoreData();
        mRefreshLayout.closeHeaderOrFooter();
    }

    @OnClick({R.id.send_letter, R.id.delete_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            // getEtContentText trims the input, so text made only of whitespace is rejected with a
            // toast.
            case R.id.send_letter:
                if (!TextUtils.isEmpty(getEtContentText())) {
                    // The recipient id follows the same rule as voice messages, but text always
                    // uses the user's own nickname.
                    addLetter(getEtContentText(), mType, mHisMid == SessionHelper.getLoginUserId() ? 10000
                                    : mHisMid,
                            mDBUser.getNickName());
                    mLetterContent.setText("");
                } else {
                    ActivityUIHelper.toast("内容不可为空", getContext());
                }
                break;
            // Opens an action sheet with a single delete item; the positive and negative buttons
            // do nothing.
            case R.id.delete_layout:
                List<String> list = new ArrayList<>();
                list.add("删除");
                ActionSheet actionSheet = new ActionSheet(getActivity(), null, list,
                        "#FC1819", (dialog, which) -> {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                        // Index 0 is the delete item. With nothing selected, mLetterId is empty
                        // and only a toast is shown.
                        case 0:
                            if (TextUtils.isEmpty(mLetterId)) {
                                ActivityUIHelper.toast("请选择需要删除的私信", getContext());
                                return;
                            }
                            // After the server deletes the messages, delete mode ends and the list
                            // is cleared. initData then reloads the conversation from page 0.
                            sendRequest(RetrofitClient.get().getService(UserService.class).deleteLetter(mLetterId),
                                    dto -> {
                                        isDelete = false;
                                        mBottomLayout.setVisibility(View.VISIBLE);
                                        mDeleteLayout.setVisibility(View.GONE);
                                        for (ChatRoomListBean clientChatRoom : mClientChatAdapter.getDataList()) {
                                            clientChatRoom.isShowDelete = false;
                                        }
                                        mChatRoomList.clear();
                                        mClientChatAdapter.removeAllItem();
                                        initData();
                                    });
                            break;
                        default:
                            break;
                    }
                }, getResources().getDimensionPixelSize(R.dimen.text_size_14));
                actionSheet.show();
                break;
        }
    }

    /**
     * Checked means text input (type 0). Unchecked asks for microphone and storage permissions and
     * switches to voice mode (type 3) only when all of them are granted.
     */
    @OnCheckedChanged(R.id.letter_audio)
    public void checkChange(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            mType = 0;
            mButtonAudio.setVisibility(View.GONE);
            mSendLetter.setVisibility(View.VISIBLE);
            mLetterContent.setVisibility(View.VISIBLE);
            if (mQuickReplyList != null && mQuickReplyList.size() > 0) {
                mQuickReplyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // If only some permissions are granted, the screen stays in text mode
                            // even though the box stays unchecked.
                            if (all) {
                                mType = 3;
                                IMEUtils.hideSoftInput(getActivity());
                                mLetterContent.getText().clear();
                                mButtonAudio.setVisibility(View.VISIBLE);
                                mSendLetter.setVisibility(View.GONE);
                                mLetterContent.setVisibility(View.GONE);
                                mQuickReplyLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Re-checking the box calls checkChange again, which restores the text
                            // input UI. A permanent denial also offers to open the permission
                            // settings.
                            mLetterAudio.setChecked(true);
                            if (never) {
                                CommonDialog commonDialog = new CommonDialog(getContext());
                                commonDialog.setTitle(R.string.alert);
                                commonDialog.setMessage("请前往设置获取录音权限录音");
                                commonDialog.setOkBtn(R.string.my_setting, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        XXPermissions.startPermissionActivity(getContext(), permissions);
                                    }
                                });
                                commonDialog.setCancelBtn(R.string.cancel, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                    }
                                });
                                commonDialog.show();
                            } else {
                                ActivityUIHelper.toast("获取权限失败", getContext());
                            }
                        }
                    });
        }
    }

    /**
     * 增加私信
     */
    private void addLetter(String message, int type, final int letterTid, final String nickName) {
        // Sends one message. Text is posted directly; type 3 treats the message as a file path and
        // hands it to addAudioFile. The waiting progress shown here is dismissed in addLetterOk.
        if (TextUtils.isEmpty(message)) {
            ActivityUIHelper.toast("内容不可为空！", getContext());
            return;
        }
        showWaitingProgress();
        // The duration is sent in whole seconds, e.g. 3500 ms gives 3.
        if (type == 3) {
            addAudioFile(message, mAudioTime / 1000, type, letterTid, nickName);
        } else {
            // The last argument is 0 when the other party is the logged-in user and 1 otherwise.
            sendRequest(RetrofitClient.get().getService(UserService.class)
                    .addLetter(message, type, letterTid, nickName, null, null, mHisMid == SessionHelper.getLoginUserId() ?
                            0 : 1), letterBean -> {
                addLetterOk(message, type, letterBean.letterId, letterTid);
                EventBus.getDefault().post(new CommonEvent(28));
                if (letterBean.isPrompt) {
                    ActivityUIHelper.toast("当前客服不在线，您的留言会尽快回复！", getContext());
                }
            }, null);
        }
    }

    private void addAudioFile(String message, long audioTime, int type, final int letterTid, String nickName) {
        List<File> mAudioFile = new ArrayList<>();
        mAudioFile.add(new File(message));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File aMselectPathArray : mAudioFile) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), aMselectPathArray);
            parts.add(MultipartBody.Part.createFormData("file", aMselectPathArray.getName(), requestBody));
        }
        // flatMap runs the letter request only after the upload succeeds, and it stores the
        // returned URL in mAudioUrl so that addLetterOk shows the uploaded file.
        sendRequest(RetrofitClient.get().getService(CommonService.class).fileUpload(parts)
                        .flatMap(response -> {
                            mAudioUrl = response.mData;
                            return RetrofitClient.get().getService(UserService.class)
                                    .addLetter(mAudioUrl, type, letterTid, nickName, null, audioTime + "", 0);
                        }),
                letterBean -> {
                    if (letterBean.isPrompt) {
                        ActivityUIHelper.toast("当前客服不在线，您的留言会尽快回复！", getContext());
                    }
                    addLetterOk(mAudioUrl, type, letterBean.letterId, letterTid);
                });
    }

    /**
     * Adds the sent message to the list without reloading. The sender icon and id depend on
     * whether the other party is the logged-in user, and the duration string comes from mAudioTime
     * for every type.
     */
    public void addLetterOk(String message, int type, int letterId, int id) {
        dismissProgress();
        // The last time value is 180000 ms (three minutes) after TResponse.currentTimeMillis().
        mChatRoomList.add(new ChatRoomListBean(letterId, message,
                System.currentTimeMillis(),
                mHisMid == SessionHelper.getLoginUserId() ? mDBUser.getIcons() : mCustomerServiceIcons,
                mHisMid == SessionHelper.getLoginUserId() ? mHisMid : 10000, id, (mAudioTime / 1000)
                + "", type, TResponse.currentTimeMillis() + 180000L, false));
        // The adapter is rebuilt from mChatRoomList, so items removed earlier through removeItem
        // are dropped from the screen here.
        EventBus.getDefault().post(new CommonEvent(9));
        mClientChatAdapter.enableItemShowingAnim(true);
        mClientChatAdapter.replaceAllItems(mChatRoomList);
        mClientChatRecycler.scrollToPosition(mClientChatAdapter.getItemCount() - 1);
    }

    /**
     * Returns the input trimmed, so leading and trailing spaces are never sent.
     */
    public String getEtContentText() {
        return mLetterContent.getText().toString().trim();
    }

    /**
     * Passes a withdrawal to each row on screen through the holder stored in its view tag; rows
     * that are not attached are not visited.
     */
    private void chatWithdraw(int withdrawId) {
        if (mClientChatAdapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mClientChatRecycler.getLayoutManager();
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // getChildAt indexes attached children, so the loop covers last minus first plus one
            // visible rows starting at child 0.
            for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
                ClientChatAdapter.ClientChatHolder holder =
                        (ClientChatAdapter.ClientChatHolder) mClientChatRecycler.getChildAt(i).getTag();
                if (holder != null) {
                    holder.chatWithdraw(withdrawId);
                }
            }
        }
    }

    /**
     * Changes only the backing list; the adapter is refreshed from it at the next replaceAllItems
     * call.
     */
    public void removeItem(ChatRoomListBean chatRoomListBean) {
        mChatRoomList.remove(chatRoomListBean);
    }

    /**
     * Releases the static media player shared through AudioRecoderUtils and clears it, so no other
     * screen finds a released player or a stale playing flag.
     */
    @Override
    public void onDestroy() {
        if (AudioRecoderUtils.mMediaPlayer != null) {
            if (AudioRecoderUtils.playing) {
                AudioRecoderUtils.mMediaPlayer.stop();
            }
            AudioRecoderUtils.mMediaPlayer.release();
            AudioRecoderUtils.mMediaPlayer = null;
            AudioRecoderUtils.playing = false;
        }

        super.onDestroy();
    }

    /**
     * After a push launch, MainActivity is started before this activity finishes. The method
     * returns true in both cases, so the back press counts as handled.
     */
    @Override
    public boolean onBackStack() {
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        getActivity().finish();
        return true;
    }
}
