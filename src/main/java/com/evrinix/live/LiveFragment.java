/*
 * Runs a live-stream room screen: it plays the stream from the LiveBean argument, shows the
 * anchor's name, avatar, follow state and activity icon, and keeps a chat list and viewer avatars.
 * onViewCreated starts and binds the websocket service, registers a broadcast receiver and then
 * fills the views. Outgoing messages go through postSpeak, which serializes a map and sends it
 * only once the service is connected, while LiveSpeakEvent items are shown by initLiveSpeak.
 * Clicks pass through SingleClickAspect before onClick_aroundBody0 dispatches by view id, and
 * onDestroy posts an exit message before unbinding and releasing the players.
 */
package com.evrinix.live;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.JWebSocketClient;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.gson.GsonUtil;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.commonlistener.SoftKeyBoardListener;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.adpter.RcvAlphaInAnims;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.StatusBarUtil;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.live.adapter.LivePeopleAdapter;
import com.evrinix.live.adapter.LiveSpeakAdapter;
import com.evrinix.live.event.LiveSpeakEvent;
import com.evrinix.live.livebean.LiveBean;
import com.evrinix.live.livebean.LiveSpeakBean;
import com.evrinix.live.utill.LiveSendUtill;
import com.evrinix.live.utill.LiveUtill;
import com.evrinix.live.websocket.ChatMessageReceiver;
import com.evrinix.live.websocket.JWebSocketClientService;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 直播
 */
public class LiveFragment extends BaseFragment implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener, BaseRecyclerAdapter.onItemClickListener {
    /**
     * Bundle key for the LiveBean; launch writes it and onViewCreated reads it back.
     */
    public final static String EXTRA_LIVEBEAN = "extra_livebean";
    public static final String TRANSITION = "TRANSITION";
    /**
     * Static description of onClick's execution, built once in the class initializer and reused by
     * onClick for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    //点击事件的切点
    private static void ajc$preClinit() {
        Factory factory = new Factory("LiveFragment.java", LiveFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.live.LiveFragment", "android.view.View", "view", "",
                        "void"), 300);
    }

    /**
     * Starts CommonFragmentActivity hosting this fragment with the bean as its arguments; the bean
     * must not be null, because onViewCreated and init read its fields.
     */
    public static void launch(Context context, LiveBean liveBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_LIVEBEAN, liveBean);
        context.startActivity(CommonFragmentActivity.createIntent(
                context, LiveFragment.class.getName(), bundle, LiveFragment.class));
    }
    /**
     * These views are assigned by LiveFragment_ViewBinding when ButterKnife.bind runs in
     * onViewCreated and are cleared by its unbind.
     */
    @BindView(R.id.video_player)//视频
            EmptyControlVideo mVideoPlayer;
    @BindView(R.id.iv_anchor_head)//主播头像
            CircleImageView mAnchorHead;
    @BindView(R.id.anchor_name)//主播昵称
            TextView mAnchorName;
    @BindView(R.id.btn_follow)//关注
            TextView mBtnFollow;
    @BindView(R.id.activity_icon)//活动图标
            ImageView mActivityIcon;
    @BindView(R.id.speak_content)//发言内容
            EmojiconEditText mSpeakContent;
    @BindView(R.id.speak_recycler)//消息内容
            RecyclerView mSpeakRecycler;
    @BindView(R.id.snap_up)// 抢购
            TextView mSnapUp;
    @BindView(R.id.open_live)//开始直播
            TextView mOpenLive;
    @BindView(R.id.bottom_layout)//底部布局
            LinearLayout mBottomLayout;
    @BindView(R.id.speak_layout)//发言布局
            LinearLayout mSpeakLayout;
    @BindView(R.id.people_recycler)//直播间人头像recycler
            RecyclerView mPeopleRecycler;
    @BindView(R.id.people_num)//直播间人数
            TextView mPeopleNum;

    //发言数据
    private ArrayList<LiveSpeakBean> mLiveSpeakList;
    private LiveBean mLiveBean;//直播的内容数据
    /**
     * The three service references stay null until ServiceConn.onServiceConnected fills them, so
     * code that uses them must allow for null.
     */
    private JWebSocketClientService jWebSClientService;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClient client;
    private ServiceConnection mServiceConn;
    private LiveSpeakAdapter mLiveSpeak;//发言内容适配器
    private String mLiveUrl;
    private LivePeopleAdapter mLivePeople;//直播间人员适配器
    /**
     * Created and registered on the host activity in doRegisterReceiver.
     */
    private ChatMessageReceiver chatMessageReceiver;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_live;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(LiveSpeakEvent.class, liveSpeakEvent -> initLiveSpeak(liveSpeakEvent.liveSpeakBean));
        subscribeEvent(UserFollowEvent.class, userFollowEvent -> userFollow(userFollowEvent));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Throws if the fragment was created without arguments; the bean is needed before the
        // service start below, which reads its mid.
        mLiveBean = getArguments().getParcelable(EXTRA_LIVEBEAN);
        isShowLive = true;
        StatusBarUtil.setStatusBar(getContext(), findViewById(R.id.title_layout));
        // Order matters: the connection object must exist before bindService, and mLiveBean before
        // startJWebSClientService and init read it.
        mServiceConn = new ServiceConn();
        startJWebSClientService();
        bindService();
        doRegisterReceiver();
        init();

        LinearLayout.LayoutParams speakParams = (LinearLayout.LayoutParams) mSpeakRecycler.getLayoutParams();
        // Integer division happens first: a 1080 by 1920 screen gives 1080 / 3 * 2 = 720 wide and
        // 1920 / 3 = 640 tall, while a width of 1000 gives 666.
        speakParams.width = ScreenUtils.getScreenWidth(getContext()) / 3 * 2;
        speakParams.height = ScreenUtils.getScreenHeight(getContext()) / 3;
        mSpeakRecycler.setLayoutParams(speakParams);
        //处理发言
        mLiveSpeakList = new ArrayList<>();
        mLiveSpeak = new LiveSpeakAdapter(getContext());
        mLiveSpeak.setOnItemClickListener(this);
        // The adapter gets the same list that initLiveSpeak later grows; each update passes it
        // again through replaceAllItems.
        mLiveSpeak.replaceAllItems(mLiveSpeakList);
        mSpeakRecycler.setAdapter(mLiveSpeak);

        //直播间人头像适配器
        mLivePeople = new LivePeopleAdapter(getContext());
        mPeopleRecycler.setAdapter(mLivePeople);
        //得到键盘弹出
        SoftKeyBoardListener.setListener(getActivity(), this);
    }

    /**
     * 关注成功  发送信息
     */
    private void userFollow(UserFollowEvent userFollowEvent) {
        // Following updates the label and announces it to the room as a type 2 message;
        // unfollowing only resets the label.
        if (userFollowEvent.isFollow) {
            //关注成功
            mBtnFollow.setText("已关注");
            postSpeak("关注了直播间", 2, false);
        } else {
            mBtnFollow.setText("+ 关注");
        }
    }

    //处理发言
    private void initLiveSpeak(LiveSpeakBean liveSpeakBean) {
        // Items marked isUp become timed banners rather than chat lines; other type values show no
        // banner but still update the count and avatars below.
        if (liveSpeakBean.isUp) {
            //type    1 开始直播   2 抢购
            switch (liveSpeakBean.type) {
                case 1:
                    //开始 播放
                    mOpenLive.setVisibility(View.VISIBLE);
                    mOpenLive.setText(LiveUtill.generateSp(getContext(), liveSpeakBean.nickName, "欢迎 " + liveSpeakBean.nickName + liveSpeakBean.content, 3));
                    // interval emits 0 at once and then once a second; take(6) stops after value
                    // 5, so the banner hides about five seconds after it appears.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(upstream -> upstream.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())).take(6)
                            .subscribe(aLong -> {
                                if (aLong == 5) {
                                    mOpenLive.setVisibility(View.GONE);
                                }
                            });
                    break;
                case 2:
                    mSnapUp.setVisibility(View.VISIBLE);
                    mSnapUp.setText(LiveUtill.generateSp(getContext(), liveSpeakBean.nickName, liveSpeakBean.nickName + liveSpeakBean.content));
                    // Same five-second timer as the welcome banner, hiding the purchase banner
                    // instead.
                    Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(upstream -> upstream.subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())).take(6)
                            .subscribe(aLong -> {
                                if (aLong == 5) {
                                    mSnapUp.setVisibility(View.GONE);
                                }
                            });
                    break;
            }
        } else {
            // && binds tighter than ||: the item is dropped if it is an exit message, or if the
            // logged-in user sent it and its type is not 1, so one's own type 2 follow notice is
            // skipped while one's own type 1 chat still shows.
            if (liveSpeakBean.type != 1 && liveSpeakBean.memberId == SessionHelper.getLoginUserId().longValue() || liveSpeakBean.isExit) {
                return;
            }
            // Newest first: inserting at index 0 and scrolling to position 0 keeps the latest
            // message in view.
            mLiveSpeakList.add(0, liveSpeakBean);
            mLiveSpeak.enableItemShowingAnim(true, new RcvAlphaInAnims());
            mLiveSpeak.replaceAllItems(mLiveSpeakList);
            mSpeakRecycler.scrollToPosition(0);
        }
        // Runs for banners and chat lines alike; the viewer count is formatted with the 万 unit by
        // AppUtils.changeDouble.
        mPeopleNum.setText(AppUtils.changeDouble(liveSpeakBean.number, "万"));
        // A null or empty icon list leaves the current avatars in place.
        if (liveSpeakBean.icons != null && liveSpeakBean.icons.size() > 0) {
            mLivePeople.replaceAllItems(liveSpeakBean.icons);
        }
    }

    private void bindService() {
        // BIND_AUTO_CREATE creates the service if it is not running; the binder is delivered later
        // to ServiceConn.
        Intent bindIntent = new Intent(getContext(), JWebSocketClientService.class);
        getActivity().bindService(bindIntent, mServiceConn, Context.BIND_AUTO_CREATE);
    }

    //直播初始化
    private void startJWebSClientService() {
        Intent intent = new Intent(getContext(), JWebSocketClientService.class);
        // The anchor's mid reaches the service under the anchor_id extra; starting it as well as
        // binding keeps it started after unbind.
        intent.putExtra("anchor_id", mLiveBean.mid);
        getActivity().startService(intent);
    }

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.evrinix.ccser.live.content");
        getActivity().registerReceiver(chatMessageReceiver, filter);
    }

    private void init() {
        mLiveUrl = mLiveBean.liveSource;
        mAnchorName.setText(mLiveBean.nickName);
        // An already followed anchor gets a disabled button, so the follow request can't be sent
        // again from here.
        if (mLiveBean.isFollow) {
            mBtnFollow.setText("已关注");
            mBtnFollow.setEnabled(false);
        } else {
            mBtnFollow.setText("+ 关注");
        }
        // Image paths from the bean are appended to BASE_IMG_URL; the activity icon is shown only
        // when its path is not empty.
        ImageLoader.get().loadImage(mAnchorHead, RetrofitClient.BASE_IMG_URL + mLiveBean.icons);
        if (!TextUtils.isEmpty(mLiveBean.activityImg)) {
            mActivityIcon.setVisibility(View.VISIBLE);
            ImageLoader.get().loadImage(mActivityIcon, RetrofitClient.BASE_IMG_URL + mLiveBean.activityImg);
        }
        // Enter is consumed on both down and up; any other key returns false so the field handles
        // it normally.
        mSpeakContent.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Only ACTION_UP counts, so a message is sent once per Enter press, not on both
                // down and up.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    // The trimmed text is sent as a type 1 chat message and the field cleared;
                    // blank or whitespace-only input shows a toast instead.
                    if (!TextUtils.isEmpty(getEtContentText())) {
                        postSpeak(getEtContentText(), 1, false);
                        mSpeakContent.setText("");
                    } else {
                        ActivityUIHelper.toast("内容不可为空", getContext());
                    }
                }
                return true;
            }
            return false;
        });
        //播放
        mVideoPlayer.setUp(mLiveUrl, false, "");
        // Playback starts once the URL is set up above with false and an empty title.
        mVideoPlayer.startPlayLogic();
    }

    /**
     * Receives the bound service's binder and keeps the service and its client in the fragment's
     * fields.
     */
    public class ServiceConn implements ServiceConnection {
        private static final String TAG = "ServiceConn";

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogHelper.e(TAG, "服务与活动成功断开");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogHelper.e(TAG, "服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) service;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }
    }

    /**
     * The click body, called only through LiveFragment$AjcClosure1 when SingleClickAspect runs the
     * closure; it is static, so the fragment is passed in, and ids not listed here do nothing.
     */
    static final void onClick_aroundBody0(LiveFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.btn_follow://关注
                MediaUtils.addMemberFollow(fragment.getContext(), fragment, fragment.mLiveBean.mid, 1, 0);
                break;
            case R.id.activity_icon://活动图标
                AgentWebFragment.launch(fragment.getContext(), "", fragment.mLiveBean.activityUrl);
                break;
            case R.id.send_speak://聊天
                IMEUtils.showSoftInput(fragment.getActivity());
                break;
            case R.id.iv_shop:
                // The purchase notice goes through LiveSendUtill with the service reference rather
                // than through postSpeak.
                LiveSendUtill.openLive(fragment.jWebSClientService, fragment.mLiveBean.mid, " 已抢购", 2);
                break;
            case R.id.ib_close_live://退出
                fragment.getActivity().finish();
                break;
            case R.id.iv_live_share://分享直播间
                fragment.postSpeak("分享了直播间", 3, false);
                break;
        }
    }

    //点击经 SingleClickAspect 处理后再执行 onClick_aroundBody0
    @OnClick({R.id.ib_close_live, R.id.btn_follow, R.id.iv_shop, R.id.iv_live_share, R.id.activity_icon, R.id.send_speak})
    @SingleClick
    public void onClick(View view) {
        // Wraps this call in a join point and a closure holding the fragment, view and join point,
        // then lets the aspect's around advice decide whether to run onClick_aroundBody0.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LiveFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * 键盘弹出
     */
    @Override
    public void keyBoardShow(int keyboardHeight) {
        mSpeakContent.setVisibility(View.VISIBLE);
        mSpeakContent.setFocusable(true);
        mSpeakContent.setFocusableInTouchMode(true);
        mSpeakContent.requestFocus();
        // Lifts the input row by the keyboard height less the bottom bar's height: an 800 px
        // keyboard and a 120 px bar give a bottom margin of 680.
        AppUtils.viewMargin(mSpeakLayout, 0, 0, 0, keyboardHeight - mBottomLayout.getHeight());
    }

    @Override
    public void keyBoardHide(int height) {
        // Hides the field and sets the bottom margin to the height the listener passes.
        mSpeakContent.setVisibility(View.GONE);
        AppUtils.viewMargin(mSpeakLayout, 0, 0, 0, height);
    }

    /**
     * 点击获取item
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Only clicks on the tv_follow view act: on a type 2 item they send a follow request for
        // the anchor, on any other type they post the share message.
        LiveSpeakBean liveSpeakBean = (LiveSpeakBean) adapter.getItem(position);
        if (view.getId() == com.evrinix.ccser.R.id.tv_follow) {
            if (liveSpeakBean.type == 2) {
                MediaUtils.addMemberFollow(getContext(), this, mLiveBean.mid, 1, 0);
            } else {
                postSpeak("分享了直播间", 3, false);
            }
        }
    }

    private void postSpeak(String content, int type, boolean isExit) {
        Map<String, Object> map = new HashMap<>();
        // Message fields are room mid, sender id, text, type and exit flag; calls here use 0 for
        // exit, 1 for chat, 2 for follow and 3 for share.
        map.put("memberLiveId", mLiveBean.mid);
        map.put("memberId", SessionHelper.getLoginUserId());
        map.put("content", content);
        map.put("type", type);
        map.put("isExit", isExit);
        // Sent only once onServiceConnected has set jWebSClientService.
        if (jWebSClientService != null) {
            // If the service is not yet connected, nothing retries the message, and the keyboard
            // below is hidden either way.
            jWebSClientService.sendMsg(GsonUtil.beanToString(map));
        }
        IMEUtils.hideSoftInput(getActivity());
    }

    public String getEtContentText() {
        // Trimmed, so whitespace-only input counts as empty in the Enter handler.
        return mSpeakContent.getText().toString().trim();
    }

    @Override
    public void onDestroy() {
        // The exit notice is sent first, while the service reference from the binding may still be
        // set.
        postSpeak("", 0, true);
        //解绑service
        getActivity().unbindService(mServiceConn);
        if (jWebSClientService != null) {
            // Calls the service's own onDestroy directly when it was connected.
            jWebSClientService.onDestroy();
        }
        isShowLive = false;
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Unchecked generic cast: T is erased, so any Throwable, checked ones included, leaves without
     * a throws clause; the RuntimeException return type lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
