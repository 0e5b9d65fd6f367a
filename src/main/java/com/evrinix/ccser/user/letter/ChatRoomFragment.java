/*
 * Shows a one-to-one private message conversation with the member whose mid arrives in the launch
 * arguments, and sends text or recorded audio to that member. onCreate subscribes to bus events,
 * onViewCreated reads the arguments and requests the conversation, and initData then builds the
 * adapter, the one-second refresh timer, the recorder and the list header. mChatRoomList is the
 * shared message list: event handlers, the send path and removeItem all change it, and the adapter
 * is redrawn from it. Most handlers depend on initData having run, because they use mChatRoom or
 * mChatRoomAdapter.
 */
package com.evrinix.ccser.user.letter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tencent.android.tpush.XGPushManager;
import com.zlw.main.recorderlib.RecordManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.baselib.rx.SchedulersHelper;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.SetRemarksEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.extension.PromotionUtils;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.RemarksSetFragment;
import com.evrinix.ccser.user.bean.RemarksBean;
import com.evrinix.ccser.user.letter.adapter.ChatRoomAdapter;
import com.evrinix.ccser.user.letter.adapter.QuickReplyAdapter;
import com.evrinix.ccser.user.letter.bean.ChatRoomBean;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.bean.LetterBean;
import com.evrinix.ccser.user.letter.bean.QuickReplyBean;
import com.evrinix.ccser.user.letter.event.CancelPushEvent;
import com.evrinix.ccser.user.letter.event.ChatEvent;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.evrinix.ccser.user.letter.event.ChatWithdrawEvent;
import com.evrinix.ccser.user.letter.popu.LetterPopupEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Jumper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CircleImageView;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Also acts as the soft keyboard listener, the quick-reply item click listener and the recorder
 * status listener that receives finished recordings.
 */
public class ChatRoomFragment extends BaseFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, BaseRecyclerAdapter.onItemClickListener, AudioRecoderUtils.OnAudioStatusUpdateListener {
    private static final String TAG = "ChatRoomFragment";

    private static final String EXTRA_HISMID = "hisMid";
    private static final String EXTRA_ISPUSH = "isPush";
    private static final String EXTRA_QUICKREPLY = "QuickReply";

    /**
     * Every launch overload ends in the four-argument form. Missing values default to an empty
     * quick-reply list and isPush false.
     */
    public static void launch(Context context, int hisMid) {
        launch(context, hisMid, false);
    }

    public static void launch(Context context, int hisMid, boolean isPush) {
        launch(context, hisMid, new ArrayList<>(), isPush);
    }

    public static void launch(Context context, int hisMid, ArrayList<QuickReplyBean> quickReplyBean) {
        launch(context, hisMid, quickReplyBean, false);
    }

    /**
     * The arguments go into a Bundle that CommonFragmentActivity hosts, so onViewCreated reads
     * them back under the same three keys.
     */
    public static void launch(Context context, int hisMid, ArrayList<QuickReplyBean> quickReplyBean, boolean isPush) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_HISMID, hisMid);
        args.putBoolean(EXTRA_ISPUSH, isPush);
        args.putParcelableArrayList(EXTRA_QUICKREPLY, quickReplyBean);
        context.startActivity(CommonFragmentActivity.createIntent(context, args, ChatRoomFragment.class));
    }

    @BindView(R.id.audio_layout)
    RelativeLayout mAudioLayout;
    @BindView(R.id.letter_audio)
    CheckBox mLetterAudio;
    @BindView(R.id.letter_content)
    EmojiconEditText mLetterContent;
    @BindView(R.id.send_letter)
    TextView mSendLetter;
    @BindView(R.id.chatroom_recycler)
    RecyclerView mChatroomRecycler;
    @BindView(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.button_audio)
    TextView mButtonAudio;
    @BindView(R.id.iv_luyin)
    ImageView mIvLuyin;
    @BindView(R.id.quick_reply_layout)
    LinearLayout mQuickReplyLayout;
    @BindView(R.id.quick_reply_recycler)
    RecyclerView mQuickReplyRecycler;

    private AppTitleBar mTitleBar;
    /**
     * Null until the conversation request returns in initData. Code that runs earlier, such as the
     * settings button, checks for that.
     */
    ChatRoomBean mChatRoom;
    DBUser mDBUser;
    private ChatRoomAdapter mChatRoomAdapter;
    private List<ChatRoomListBean> mChatRoomList;
    private CircleImageView mIvMeHead;
    private CircleImageView mIvHeHead;
    private LinearLayout mLetterRule;
    private ImageView mAddFollow;
    private TextView mFollowTip;
    private QuickReplyAdapter mQuickReply;

    private Disposable mDisposable;
    /**
     * The peer's member id. Incoming ChatEvents are kept only when their sender mid equals this
     * value.
     */
    int mHisMid;

    private RecordManager mRecordManager;
    private AudioRecoderUtils mAudioRecoderUtils;
    /**
     * Length of the last finished recording in milliseconds, as reported to onStop. It is divided
     * by 1000 wherever a whole number of seconds is sent or stored.
     */
    private long mAudioTime;
    /**
     * First holds the local recording path from onStop. addAudioFile then overwrites it with the
     * value the upload returns, and that value becomes the message content.
     */
    private String mAudioUrl;
    private int mType = 0; //0为文字，3为音频
    private boolean isPush;
    /**
     * Set when the finger slides off the record button. onStop reads it to delete the recording
     * instead of sending it, and each new ACTION_DOWN clears it.
     */
    private boolean isCancelAudio = false;
    private ArrayList<QuickReplyBean> mQuickReplyList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens. It only appears after the user taps the
        // input field or picks a quick reply.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        subscribeEvent(UserFollowEvent.class, event -> {
            // In this handler a follow always maps to 1 and an unfollow to 0, so the case 2 branch
            // is never reached from here.
            mChatRoom.mutual = event.isFollow ? 1 : 0;
            switch (mChatRoom.mutual) {
                case 0:
                    mFollowTip.setText("TA已经关注你，快聊点什么吧~");
                    mAddFollow.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mFollowTip.setText("已互相关注，经常聊聊吧~");
                    mAddFollow.setVisibility(View.GONE);
                    break;
                case 2:
                    break;
            }
        });

        // Each popup event replaces the list's touch listener. Returning true consumes every touch
        // while the popup is shown, which stops the list from scrolling under it, and returning
        // false lets touches through.
        subscribeEvent(LetterPopupEvent.class, event -> mChatroomRecycler.setOnTouchListener((v, e) -> event.isLetterPopupShow));

        subscribeEvent(ChatEvent.class, event -> {
            // Drops any message whose id is already in the list. If a pushed copy of a message
            // this screen already added through addLetterOk carries the same id, it is ignored
            // here.
            for (ChatRoomListBean roomBean : mChatRoomList) {
                if (roomBean.id == event.chatRoomList.id) {
                    return;
                }
            }
            if (mChatRoomAdapter != null && !mChatRoomList.contains(event.chatRoomList)) {
                // Only messages sent by the peer are appended. Pushes from other conversations
                // reach this handler too and are discarded.
                if (event.chatRoomList.mid == mHisMid) {
                    mChatRoomList.add(event.chatRoomList);
                    mChatRoomAdapter.enableItemShowingAnim(true);
                    mChatRoomAdapter.replaceAllItems(mChatRoomList);
                    mChatroomRecycler.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
                }
            }
        });

        subscribeEvent(CancelPushEvent.class, event -> XGPushManager.cancelNotifaction(getContext(), event.pushId));

        // Marks the message with the matching id as read and gives it a new removal deadline. When
        // getRemoveTime() exceeds 30, the deadline is now plus 30,000 ms. Otherwise it is now plus
        // 180,000 ms, and only for a message not sent by the logged-in user. Messages that match
        // neither branch keep their old deadline.
        subscribeEvent(ChatReadEvent.class, event -> {
            for (ChatRoomListBean roomBean : mChatRoomList) {
                if (roomBean.getRemoveTime() > 30 && roomBean.id == event.readId) {
                    roomBean.removeTime = TResponse.currentTimeMillis() + 1000 * 30;
                    roomBean.isRead = true;
                } else if (roomBean.mid != mDBUser.getMid() && roomBean.id == event.readId) {
                    roomBean.removeTime = TResponse.currentTimeMillis() + 1000 * 60 * 3;
                    roomBean.isRead = true;
                }
            }
        });

        subscribeEvent(ChatWithdrawEvent.class, event -> chatWithdraw(event.withdrawId));

        subscribeEvent(SetRemarksEvent.class, event -> mTitleBar.setTitle(event.userRemark));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_chatroom;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        SoftKeyBoardListener.setListener(getActivity(), this);
        mDBUser = SessionHelper.getLoginUser(getContext());
        // The arguments are read here and not in onCreate, so mHisMid is 0 for any bus event
        // handled before the view exists.
        mHisMid = getArguments().getInt(EXTRA_HISMID);
        isPush = getArguments().getBoolean(EXTRA_ISPUSH);
        mQuickReplyList = getArguments().getParcelableArrayList(EXTRA_QUICKREPLY);
        mTitleBar = findViewById(R.id.chatroom_title);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        mTitleBar.setBackClickListener(v -> {
            onBackStack();
        });
        mTitleBar.setTitleTextSize(18);
        mTitleBar.setSubTitle("安全加密聊天");
        mTitleBar.getSubTitleView().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_letter_security, 0, R.drawable.icon_letter_right, 0);
        mTitleBar.setSubTitleColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
        mTitleBar.getSubTitleView().setOnClickListener(v -> AppUtils.getProfile(getContext(), this, "安全加密聊天", AppConstants.EXTRA_PRIVATE_LETTER_INSTRUCTIONS));
        // Loads the peer's remark settings and opens the settings screen. The current mutual value
        // is copied into the bean first, so that screen starts with the follow state this screen
        // already shows.
        mTitleBar.setRightImageBar(R.drawable.icon_title_share, v -> sendRequest(RetrofitClient.get().getService(UserService.class).getMemberSetUp(mHisMid), (RemarksBean bean) -> {
            if (mChatRoom == null) return;
            Bundle bundle = new Bundle();
            bean.mutual = mChatRoom.mutual;
            bundle.putParcelable("remarks", bean);
            Jumper.launch(this, "设置", RemarksSetFragment.class, bundle);
        }));
        // An empty list is set here so that event handlers iterating mChatRoomList before the
        // response arrives find nothing, rather than a null. initData then replaces it with the
        // server's list.
        mChatRoomList = new ArrayList<>();
        sendRequest(RetrofitClient.get().getService(UserService.class).getLetterInfo(mHisMid), this::initData);
        // The quick-reply bar appears only when at least one reply was passed to launch.
        // checkChange applies the same test when switching back to text mode.
        if (mQuickReplyList != null && mQuickReplyList.size() > 0) {
            mQuickReplyLayout.setVisibility(View.VISIBLE);
            mQuickReply = new QuickReplyAdapter(getContext(), mQuickReplyList);
            mQuickReplyRecycler.setAdapter(mQuickReply);
            mQuickReply.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int pos) {
        QuickReplyBean replyBean = (QuickReplyBean) adapter.getItem(pos);
        mLetterContent.setText(replyBean.content);
        mLetterContent.requestFocus();
        mLetterContent.setSelection(mLetterContent.getText().length());
        IMEUtils.showSoftInput(getActivity());
    }

    private void initData(ChatRoomBean chatRoom) {
        mChatRoom = chatRoom;
        mTitleBar.setTitle(mChatRoom.nickName);
        mChatRoomAdapter = new ChatRoomAdapter(this, getContext());
        mChatRoomAdapter.setFragment(this);
        // From here on the list object is the one from the response. The cast on the next line
        // requires it to be an ArrayList at runtime.
        mChatRoomList = mChatRoom.chatRoomList;
        mChatRoomAdapter.replaceAllItems((ArrayList<ChatRoomListBean>) mChatRoomList);
        // updateCountDown and chatWithdraw cast the layout manager to LinearLayoutManager, so a
        // different manager set here would make them fail.
        mChatroomRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mChatroomRecycler.setAdapter(mChatRoomAdapter);
        mChatroomRecycler.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
        startCountDown();
        mRecordManager = RecordManager.getInstance();
        mAudioRecoderUtils = new AudioRecoderUtils();
        mRecordManager.init(GuardianApplication.getInstance(), LibConfigs.isDebugLog());
        mAudioRecoderUtils.initRecordEvent(mRecordManager);
        GlideUtils.loadGif(getContext(), R.drawable.audio_icon, mIvLuyin, -1);
        AudioRecoderUtils.setOnAudioStatusUpdateListener(this);
        // Press and hold to record. The listener returns true for every action so the button keeps
        // receiving MOVE and UP for the whole gesture.
        mButtonAudio.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stops any voice message that is playing through the shared static player, so
                    // playback and recording never overlap.
                    if (AudioRecoderUtils.mMediaPlayer != null) {
                        AudioRecoderUtils.mMediaPlayer.stop();
                    }
                    AudioRecoderUtils.playing = false;
                    isCancelAudio = false;
                    mButtonAudio.setText("松开结束");
                    mAudioLayout.setVisibility(View.VISIBLE);
                    mButtonAudio.setBackgroundResource(R.drawable.common_ellipse_gray);
                    mAudioRecoderUtils.recordStart(mRecordManager);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getY is relative to the button's top edge, so this is the finger's vertical
                    // distance from that edge. For example, dragging 250 px up gives 250, which is
                    // over 200, so the recording is stopped and marked as cancelled.
                    int y = (int) Math.abs(event.getY() - 0);
                    if (y > 200) {
                        isCancelAudio = true;
                        mRecordManager.stop();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // If a MOVE already stopped a cancelled recording, it is not stopped a second
                    // time. Either way the button and overlay go back to their idle look.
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
        loadViewForListView(mChatroomRecycler);
    }

    private void loadViewForListView(RecyclerView lv) {
        // The view is inflated with the list's parent for its layout params but is not attached.
        // The adapter shows it as a header.
        View view = getLayoutInflater().inflate(R.layout.chatroom_head_view, (ViewGroup) lv.getParent(), false);
        mIvMeHead = view.findViewById(R.id.iv_me_head);
        mIvHeHead = view.findViewById(R.id.iv_he_head);
        mLetterRule = view.findViewById(R.id.letter_rule);
        mAddFollow = view.findViewById(R.id.add_follow);
        mFollowTip = view.findViewById(R.id.follow_tip);

        // The "opensize" counter shows the rules banner on the first four opens. It reads 0, 1, 2
        // and 3 and stores one more each time, and from a stored 4 onward the banner is hidden and
        // the subtitle is shown.
        int size = (int) AppPreferences.get(getContext(), "opensize", 0);
        if (size > 3) {
            mLetterRule.setVisibility(View.GONE);
            mTitleBar.setSubtitleHid(View.VISIBLE);
        } else {
            AppPreferences.put(getContext(), "opensize", size + 1);
            mTitleBar.setSubtitleHid(View.GONE);
        }

        //拿到自己头像
        ImageLoader.get().loadImage(mIvMeHead, RetrofitClient.BASE_IMG_URL + mDBUser.getIcons(), ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
        //拿到对方头像
        ImageLoader.get().loadImage(mIvHeHead, RetrofitClient.BASE_IMG_URL + mChatRoom.hisIcons, ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
        // Here mutual is 0, 1 or 2, each with its own tip. The follow button is made visible only
        // for 0. For 1 and 2 it keeps the visibility from the layout.
        switch (mChatRoom.mutual) {
            case 0:
                mFollowTip.setText("TA已经关注你，快聊点什么吧~");
                mAddFollow.setVisibility(View.VISIBLE);
                break;
            case 1:
                mFollowTip.setText("你已关注TA，打个招呼吧~");
                break;
            case 2:
                mFollowTip.setText("已互相关注，经常聊聊吧~");
                break;
        }
        mIvMeHead.setOnClickListener(mOnClickListener);
        mIvHeHead.setOnClickListener(mOnClickListener);
        mAddFollow.setOnClickListener(mOnClickListener);
        // Removes any existing header first, so repeated calls leave exactly one header in the
        // adapter.
        if (mChatRoomAdapter.haveHeaderView()) {
            mChatRoomAdapter.removeHeaderView();
        }
        mChatRoomAdapter.addHeaderView(view);
    }

    @Override
    public void keyBoardShow(int height) {
        // Guarded because the keyboard can open before the conversation has loaded and before the
        // adapter exists.
        if (mChatroomRecycler != null && mChatRoomAdapter != null)
            mChatroomRecycler.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
        // Sets the bottom bar's bottom margin to the reported keyboard height, so the input sits
        // just above the keyboard.
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, height);
    }

    @Override
    public void keyBoardHide(int height) {
        AppUtils.viewMargin(mBottomLayout, 0, 0, 0, height);
    }

    @OnClick(R.id.send_letter)
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_letter:
                // The text is trimmed before the check, so input with only spaces counts as empty.
                // The field is cleared right after the request starts, before any reply comes
                // back.
                if (!TextUtils.isEmpty(getEtContentText())) {
                    addLetter(getEtContentText(), mType, mHisMid, mDBUser.getNickName());
                    mLetterContent.setText("");
                } else {
                    ActivityUIHelper.toast("内容不可为空", getContext());
                }
                break;
        }
    }


    @OnCheckedChanged(R.id.letter_audio)
    public void checkChange(CompoundButton button, boolean checked) {
        if (checked) {
            mType = 0;
            mButtonAudio.setVisibility(View.GONE);
            mSendLetter.setVisibility(View.VISIBLE);
            mLetterContent.setVisibility(View.VISIBLE);
            if (mQuickReplyList != null && mQuickReplyList.size() > 0)
                mQuickReplyLayout.setVisibility(View.VISIBLE);
        } else {
            XXPermissions.with(getActivity())
                    .permission(Manifest.permission.RECORD_AUDIO)
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissionList, boolean isAll) {
                            if (isAll) {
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
                        public void onDenied(List<String> permissionList, boolean isNever) {
                            // Re-checking the box fires checkChange(true) again, which restores
                            // the text-mode layout after a refusal.
                            mLetterAudio.setChecked(true);
                            // When the refusal is permanent, the request can no longer be shown,
                            // so the dialog offers to open the app's system permission settings.
                            if (isNever) {
                                CommonDialog dialog = new CommonDialog(getContext());
                                dialog.setTitle(R.string.alert);
                                dialog.setMessage("请前往设置获取录音权限录音");
                                dialog.setOkBtn(R.string.my_setting, view -> {
                                    XXPermissions.startPermissionActivity(getContext(), permissionList);
                                });
                                dialog.setCancelBtn(R.string.cancel, view -> dialog.dismiss());
                                dialog.show();
                            } else {
                                ActivityUIHelper.toast("获取权限失败", getContext());
                            }
                        }
                    });
        }
    }

    /**
     * For type 3 the content is the local recording path and the duration is sent in whole
     * seconds. For example, mAudioTime 4500 gives 4. Any other type goes to addLetter as text, and
     * on success CommonEvent(28) is posted as well.
     */
    private void addLetter(String letterContent, int type, int mid, String nickName) {
        if (TextUtils.isEmpty(letterContent)) {
            ActivityUIHelper.toast("内容不可为空！", getContext());
            return;
        }
        showWaitingProgress();
        if (type == 3) {
            addAudioFile(letterContent, mAudioTime / 1000, type, mid, nickName);
        } else {
            sendRequest(RetrofitClient.get().getService(UserService.class).addLetter(letterContent, type, mid, nickName, null, null, 0), (LetterBean bean) -> {
                addLetterOk(letterContent, type, bean.letterId, mid);
                EventBus.getDefault().post(new CommonEvent(28));
            }, this::defaultRetrofitErrorHandle);
        }
    }

    /**
     * Wraps the single recording in a multipart part named "file". After the upload, flatMap sends
     * the message with the returned value as content and the duration as a string, so both
     * requests run as one chain.
     */
    private void addAudioFile(String filePath, long recordTime, int type, int mid, String nickName) {
        List<File> files = new ArrayList<>();
        files.add(new File(filePath));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        sendRequest(RetrofitClient.get().getService(CommonService.class).fileUpload(parts).flatMap(response -> {
            mAudioUrl = response.mData;
            return RetrofitClient.get().getService(UserService.class).addLetter(mAudioUrl, type, mid, nickName, null, "" + recordTime, 0);
        }), bean -> {
            addLetterOk(mAudioUrl, type, ((LetterBean) bean).letterId, mid);
        });
    }

    /**
     * Runs after a successful send of either type. It hides the progress shown in addLetter,
     * updates the promotion counter and appends the message locally.
     */
    public void addLetterOk(String letterContent, int type, int letterId, int mid) {
        dismissProgress();
        /**
         * 完成一次私信
         */
        if (AppPreferences.contains(getContext(), "privateLetterAdd")) {
            int policy = (int) AppPreferences.get(getContext(), "privateLetterAdd", 0);
            int implementCount = (int) AppPreferences.get(getContext(), "implementCount", 0);
            if (policy == 1 || policy == implementCount) {
                PromotionUtils.addSignTask(getContext(), this, "privateLetterAdd");
            } else {
                AppPreferences.put(getContext(), "implementCount", implementCount + 1);
            }
        }
        EventBus.getDefault().post(new CommonEvent(9));
        // The local copy is marked as sent by the logged-in user, with the long mid narrowed to
        // int, and gets a removal deadline 180,000 ms from now. Its duration text is taken from
        // mAudioTime whatever the message type.
        mChatRoomList.add(new ChatRoomListBean(letterId, letterContent, System.currentTimeMillis(), mDBUser.getIcons(), new Long(mDBUser.getMid()).intValue(), mid, "" + mAudioTime / 1000, type, TResponse.currentTimeMillis() + 1000 * 60 * 3, false));
        mChatRoomAdapter.enableItemShowingAnim(true);
        mChatRoomAdapter.replaceAllItems((ArrayList<ChatRoomListBean>) mChatRoomList);
        mChatroomRecycler.scrollToPosition(mChatRoomAdapter.getItemCount() - 1);
    }

    public String getEtContentText() {
        return mLetterContent.getText().toString().trim();
    }

    /**
     * The static player is stopped, released and cleared so no later screen sees it as playing.
     * The timer and recorder are stopped too.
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
        stopCountDown();
        if (mRecordManager != null) {
            mRecordManager.stop();
        }

        super.onDestroy();
    }

    private void startCountDown() {
        // Disposes any earlier timer first, so repeated calls never leave two tickers running.
        stopCountDown();
        // Emits right away and then once per second. The tick number is passed on but
        // updateCountDown does not use it.
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS, SchedulersHelper.ui())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateCountDown(aLong), Throwable::printStackTrace);
    }

    private void stopCountDown() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * Refreshes only the rows on screen. With first visible 3 and last visible 7, visibleCount is
     * 4 and children 0 to 4 are visited, which is five rows. Children with no holder in their tag,
     * such as a view the adapter did not tag, are skipped.
     */
    private void updateCountDown(long t) {
        int childCount = mChatRoomAdapter.getItemCount();
        if (childCount > 0) {
            //当前可见的item的position
            LinearLayoutManager linearLayout = (LinearLayoutManager) mChatroomRecycler.getLayoutManager();
            int firstPosition = linearLayout.findFirstVisibleItemPosition();
            int lastPosition = linearLayout.findLastVisibleItemPosition();
            int visibleCount = lastPosition - firstPosition;
            for (int i = 0; firstPosition != RecyclerView.NO_POSITION && i <= visibleCount; i++) {
                //当前的item
                View childAt = mChatroomRecycler.getChildAt(i);
                ChatRoomAdapter.ChatRoomHolder holder = (ChatRoomAdapter.ChatRoomHolder) childAt.getTag();
                if (holder != null)
                    holder.updateCountDown();
            }
        }
    }

    /**
     * Passes the withdrawn id to each visible holder, in the same walk as updateCountDown.
     * mChatRoomList is not changed here, and rows off screen are not visited.
     */
    private void chatWithdraw(int withdrawId) {
        int childCount = mChatRoomAdapter.getItemCount();
        if (childCount > 0) {
            //当前可见的item的position
            LinearLayoutManager linearLayout = (LinearLayoutManager) mChatroomRecycler.getLayoutManager();
            int firstPosition = linearLayout.findFirstVisibleItemPosition();
            int lastPosition = linearLayout.findLastVisibleItemPosition();
            int visibleCount = lastPosition - firstPosition;
            for (int i = 0; firstPosition != RecyclerView.NO_POSITION && i <= visibleCount; i++) {
                //当前的item
                View childAt = mChatroomRecycler.getChildAt(i);
                ChatRoomAdapter.ChatRoomHolder holder = (ChatRoomAdapter.ChatRoomHolder) childAt.getTag();
                if (holder != null)
                    holder.chatWithdraw(withdrawId);
            }
        }
    }

    /**
     * Removes the bean from the shared list only. No adapter notification is made here.
     */
    public void removeItem(ChatRoomListBean listBean) {
        mChatRoomList.remove(listBean);
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_me_head: // 用户中心
                    MediaUtils.goUserCenter(ChatRoomFragment.this, getContext(), mDBUser.getMid(), false);
                    break;
                case R.id.iv_he_head:
                    // A mediaId of 1 opens the peer's media home page. Any other value opens the
                    // ordinary user center.
                    if (mChatRoom.mediaId == 1) {
                        MediaUtils.goMediaHome(ChatRoomFragment.this, mHisMid, false);
                    } else {
                        MediaUtils.goUserCenter(ChatRoomFragment.this, getContext(), mHisMid, false);
                    }
                    break;
                case R.id.add_follow:
                    MediaUtils.addMemberFollow(getContext(), ChatRoomFragment.this, mHisMid, 2, 0);
                    break;
            }
        }
    };

    @Override
    public void onStop(String audioPath, long duration) {
        if (duration < 1000) {
            ActivityUIHelper.toast("录音时间太短", getContext());
        } else {
            mAudioUrl = audioPath;
            mAudioTime = duration;
            File file = new File(mAudioUrl);
            // A cancelled recording is deleted and the flag is cleared. If the file is missing,
            // the flag stays set until the next press, and nothing is sent.
            if (file.exists() && isCancelAudio) {
                isCancelAudio = false;
                file.delete();
            } else {
                if (!isCancelAudio) {
                    addLetter(mAudioUrl, mType, mHisMid, mDBUser.getNickName());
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
    public void onUpdate(double db, long time) {

    }

    @Override
    public void onError(String error) {
        LogHelper.e(TAG, "onError: ->" + error);
    }

    @Override
    public boolean onBackStack() {
        if (isPush) {
            startActivity(new Intent(getActivity(), MainActivity.class));
        }
        IMEUtils.hideSoftInput(getActivity());
        getActivity().finish();
        return true;
    }
}
