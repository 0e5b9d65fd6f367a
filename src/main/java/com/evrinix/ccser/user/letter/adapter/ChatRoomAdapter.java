/*
 * Turns a list of private chat messages into RecyclerView rows. Each row shows either the
 * logged-in user's bubble or the other party's bubble, each on its own side. The adapter inflates
 * rows sized to two thirds of the screen and hands each item to a ChatRoomHolder, shifting the
 * position by one when a header exists. The holder renders text or voice content, keeps unread
 * incoming messages behind a tap prompt, and shows burn-after-reading countdowns. It removes
 * expired or withdrawn messages from both the adapter and the fragment. Taps pass through
 * SingleClickAspect before reaching onClickBody; long presses open a popup offering copy, collect
 * and withdraw.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.DateUtil;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.evrinix.ccser.user.letter.popu.LetterPopup;
import com.evrinix.ccser.user.letter.popu.LetterPopupEvent;
import com.evrinix.ccser.utills.keylight.TextViewLinkSpanUtil;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.strategy.DiskCacheStrategyEnum;
import com.evrinix.component.glide.strategy.ImageLoader;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;
import com.evrinix.component.utils.AudioRecoderUtils;
import com.evrinix.component.utils.ScreenUtils;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CircleImageView;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import razerdp.basepopup.BasePopupWindow;

public class ChatRoomAdapter extends BaseRecyclerAdapter<ChatRoomListBean, ChatRoomAdapter.ChatRoomHolder> {

    /**
     * Handed to every holder, which keeps it only through a weak reference.
     */
    private final ChatRoomFragment mChatFragment;

    public ChatRoomAdapter(ChatRoomFragment fragment, Context context) {
        super(context);
        mChatFragment = fragment;
    }

    @Override
    protected ChatRoomHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_chat_room, parent, false);
        //测量屏幕宽度，让消息布局宽度占屏幕的 2/3
        LinearLayout leftLayout = inflate.findViewById(R.id.me_msg_layout);
        LinearLayout rightLayout = inflate.findViewById(R.id.he_msg_layout);

        LinearLayout.LayoutParams rightLp = (LinearLayout.LayoutParams) rightLayout.getLayoutParams();
        // Division happens before multiplying. On a 1080-pixel-wide screen, 1080 / 3 * 2 = 720; on
        // a 1081-pixel screen it is still 720, so the width never exceeds two thirds.
        rightLp.width = ScreenUtils.getScreenWidth(getContext()) / 3 * 2;
        rightLayout.setLayoutParams(rightLp);

        LinearLayout.LayoutParams leftLp = (LinearLayout.LayoutParams) leftLayout.getLayoutParams();
        leftLp.width = ScreenUtils.getScreenWidth(getContext()) / 3 * 2;
        leftLayout.setLayoutParams(leftLp);

        // Header rows use the shared VIEW_HEADER and skip view binding in the holder constructor.
        if (viewType == TYPE_HEADER) {
            return new ChatRoomHolder(mChatFragment, VIEW_HEADER, TYPE_HEADER);
        }
        return new ChatRoomAdapter.ChatRoomHolder(mChatFragment, inflate, TYPE_NORMAL);
    }

    @Override
    protected void onBindBaseViewHolder(ChatRoomAdapter.ChatRoomHolder holder, int position) {
        if (!isHeaderView(position) && !isFooterView(position)) {
            // With a header at position 0, adapter position 3 maps to data item 2; header and
            // footer positions never reach bindData.
            ChatRoomListBean bean = getItem(haveHeaderView() ? position - 1 : position);
            holder.bindData(bean);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Positions are classified in the same order onBindBaseViewHolder checks them; anything
        // else is a message row.
        if (isHeaderView(position)) return TYPE_HEADER;
        if (isFooterView(position)) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    /**
     * Non-static so getOuter can return the enclosing adapter, whose fragment is used for network
     * requests and navigation.
     */
    public class ChatRoomHolder extends BaseRecyclerHolder<ChatRoomListBean> {

        /**
         * Built once in the static block and reused on every click; Factory.makeJP pairs it with
         * the holder and the clicked view each time.
         */
        private static final JoinPoint.StaticPart ON_CLICK_STATIC_PART;

        //onClick 的切面连接点，供 SingleClickAspect 使用
        static {
            Factory factory = new Factory("ChatRoomAdapter.java", ChatRoomHolder.class);
            ON_CLICK_STATIC_PART = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.user.letter.adapter.ChatRoomAdapter$ChatRoomHolder", "android.view.View", "view",
                            "", "void"), 253);
        }

        @BindView(R.id.letter_me_layout)
        RelativeLayout mLetterMeLayout;
        @BindView(R.id.letter_msg_me)
        TextView mLetterMsgMe;
        @BindView(R.id.letter_msg_he)
        TextView mLetterMsgHe;
        @BindView(R.id.letter_time_me)
        TextView mLetterTimeMe;
        @BindView(R.id.letter_burn_me)
        TextView mLetterBurnMe;
        @BindView(R.id.letter_burn_he)
        TextView mLetterBurnHe;
        @BindView(R.id.iv_me_head)
        CircleImageView mIvMeHead;
        @BindView(R.id.letter_he_layout)
        LinearLayout mLetterHeLayout;
        @BindView(R.id.iv_he_head)
        CircleImageView mIvHeHead;
        @BindView(R.id.letter_time_he)
        TextView mLetterTimeHe;
        @BindView(R.id.audio_anim_me)
        ImageView mMeAudioAnim;
        @BindView(R.id.audio_anim_he)
        ImageView mHeAudioAnim;
        @BindView(R.id.play_me_audio)
        ImageView mPlayMeAudio;
        @BindView(R.id.play_he_audio)
        ImageView mPlayHeAudio;
        @BindView(R.id.show_msg_he)
        ImageView mShowMsgHe;

        private final View mConvertView;
        private final int mViewType;
        /**
         * Read once at construction for message rows; bindData compares it with item.mid to pick
         * the side.
         */
        private Long mUserId;
        /**
         * Set by bindData and read by every click, countdown and withdraw handler, so they all act
         * on whatever item the row was last bound to.
         */
        private ChatRoomListBean mChatRoom;
        private final WeakReference<ChatRoomFragment> mWeakReference;//防止内存泄漏，使用弱引用

        public ChatRoomHolder(ChatRoomFragment fragment, View convertView, int viewType) {
            super(convertView);
            //防止内存泄漏
            mWeakReference = new WeakReference<ChatRoomFragment>(fragment);
            mConvertView = convertView;
            // The holder is stored as the row's tag, so code that has only the view can get back
            // to the holder.
            convertView.setTag(this);
            mViewType = viewType;
            // Only message rows are bound, so on header rows the view fields and mChatRoom stay
            // null; updateCountDown and chatWithdraw check mViewType first for that reason.
            if (mViewType == TYPE_NORMAL) {
                ButterKnife.bind(this, convertView);
                mUserId = SessionHelper.getLoginUserId();
            }
        }

        @Override
        public void bindData(ChatRoomListBean item) {
            mChatRoom = item;
            if (mUserId == item.mid) {//消息展示在右边
                mLetterMeLayout.setVisibility(View.VISIBLE);
                mLetterHeLayout.setVisibility(View.GONE);
                if (item.type == 3) {//语音
                    // For voice messages (type 3) the duration is shown with a double quote as the
                    // seconds sign, e.g. time 12 shows as 12".
                    mLetterMsgMe.setText(item.time + "\"");
                    mMeAudioAnim.setVisibility(View.VISIBLE);
                    mPlayMeAudio.setVisibility(View.VISIBLE);
                } else {
                    TextViewLinkSpanUtil.SetTextLink(getContext(), mChatRoom.content, mLetterMsgMe);
                    mMeAudioAnim.setVisibility(View.GONE);
                    mPlayMeAudio.setVisibility(View.GONE);
                }
                mLetterTimeMe.setText(DateUtil.formatAndShowTime(getContext(), item.createtime, true));
                ImageLoader.get().loadImage(mIvMeHead, RetrofitClient.BASE_IMG_URL + item.icons,
                        ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
            } else {//消息展示在左边
                mLetterMeLayout.setVisibility(View.GONE);
                mLetterHeLayout.setVisibility(View.VISIBLE);
                // Incoming messages stay hidden until read. An unread one shows only the prompt
                // and the marker image, and the real content appears after a tap on he_msg_layout.
                if (mChatRoom.isRead) {//已读
                    mShowMsgHe.setVisibility(View.GONE);
                    if (mChatRoom.type == 3) {//语音
                        mLetterMsgHe.setText(mChatRoom.time + "\"");
                        mHeAudioAnim.setVisibility(View.VISIBLE);
                        mPlayHeAudio.setVisibility(View.VISIBLE);
                    } else {
                        TextViewLinkSpanUtil.SetTextLink(getContext(), mChatRoom.content, mLetterMsgHe);
                        mHeAudioAnim.setVisibility(View.GONE);
                        mPlayHeAudio.setVisibility(View.GONE);
                    }
                } else {//未读
                    mShowMsgHe.setVisibility(View.VISIBLE);
                    mHeAudioAnim.setVisibility(View.GONE);
                    mPlayHeAudio.setVisibility(View.GONE);
                    mLetterMsgHe.setText("TA发来一条消息，点击查看");
                }
                mLetterTimeHe.setText(DateUtil.formatAndShowTime(getContext(), item.createtime, true));
                ImageLoader.get().loadImage(mIvHeHead, RetrofitClient.BASE_IMG_URL + item.icons,
                        ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head), DiskCacheStrategyEnum.AUTOMATIC);
            }
        }

        /**
         * Refreshes the burn labels from mChatRoom.getRemoveTime(). A value of 0 or more keeps the
         * row and shows the count; a negative value means the message has expired.
         */
        public void updateCountDown() {
            if (mViewType == TYPE_NORMAL) {
                int removeTime = mChatRoom.getRemoveTime();
                if (removeTime >= 0) {//显示在列表中
                    mLetterBurnMe.setVisibility(View.VISIBLE);
                    mLetterBurnHe.setVisibility(View.VISIBLE);
                    // With removeTime 5 on a read message, the he label reads 5"后即焚 and the me
                    // label reads 已读5"即焚.
                    mLetterBurnHe.setText(removeTime + "\"后即焚");
                    if (mChatRoom.isRead) {
                        mLetterBurnMe.setText("已读" + removeTime + "\"即焚");
                    } else {
                        mLetterBurnMe.setText("未读" + removeTime + "\"即焚");
                    }
                } else {//消息已过期
                    mLetterBurnHe.setVisibility(View.GONE);
                    // An expired message is dropped only if it was read or sent by the logged-in
                    // user; an unread incoming message stays listed with its he label hidden.
                    if (mChatRoom.isRead || mChatRoom.mid == SessionHelper.getLoginUserId()) {
                        // Removed here and, if the fragment is still alive, from the fragment as
                        // well, so the two lists stay in step.
                        removeItem(mChatRoom);
                        ChatRoomFragment fragment = mWeakReference.get();
                        if (null != fragment) {
                            fragment.removeItem(mChatRoom);
                        }
                    }
                }
            }
        }

        //收到消息撤回信息
        public void chatWithdraw(int id) {
            // Only the row currently showing the given message id reacts, and the mViewType check
            // keeps header rows from reading a null mChatRoom.
            if (mViewType == TYPE_NORMAL && mChatRoom.id == id) {
                removeItem(mChatRoom);
                ChatRoomFragment fragment = mWeakReference.get();
                if (null != fragment) {
                    fragment.removeItem(mChatRoom);
                }
            }
        }

        //点击处理的实际逻辑，由 SingleClickAspect 通过切面闭包调用
        static void onClickBody(ChatRoomHolder holder, View v, JoinPoint point) {
            // Dispatches on the view id; the holder is passed in explicitly because this method is
            // static.
            switch (v.getId()) {
                case R.id.he_msg_layout:
                    // Only unread incoming messages send a request; tapping a message that is
                    // already read does nothing.
                    if (!holder.mChatRoom.isRead) {
                        // The bean is captured before the request, because the holder may be
                        // rebound to another item before the response arrives.
                        final ChatRoomListBean chatRoom = holder.mChatRoom;
                        holder.getOuter().getFragment().sendRequest(
                                RetrofitClient.get().getService(UserService.class).updateLetter(chatRoom.id),
                                (response) -> {
                                    // The captured bean is marked read even if the row now shows
                                    // another message, so that item renders as read when it is
                                    // bound again.
                                    chatRoom.isRead = true;
                                    // Views change only if the row still shows this message; a
                                    // voice message starts playing at once.
                                    if (holder.mChatRoom == chatRoom) {
                                    if (holder.mChatRoom.type == 3) {
                                        holder.mLetterMsgHe.setText(holder.mChatRoom.time + "\"");
                                        holder.mHeAudioAnim.setVisibility(View.VISIBLE);
                                        holder.mPlayHeAudio.setVisibility(View.VISIBLE);
                                        holder.playAudio(RetrofitClient.BASE_IMG_URL + holder.mChatRoom.content, holder.mHeAudioAnim);
                                    } else {
                                        TextViewLinkSpanUtil.SetTextLink(holder.getContext(), holder.mChatRoom.content, holder.mLetterMsgHe);
                                        holder.mHeAudioAnim.setVisibility(View.GONE);
                                        holder.mPlayHeAudio.setVisibility(View.GONE);
                                    }
                                    holder.mShowMsgHe.setVisibility(View.INVISIBLE);
                                    }
                                    // Both events are posted whether or not the row was rebound;
                                    // ChatReadEvent carries the message id.
                                    EventBus.getDefault().post(new CommonEvent(9));
                                    EventBus.getDefault().post(new ChatReadEvent(chatRoom.id));
                                }
                        );
                    }
                    break;
                case R.id.iv_me_head:
                    // Your own avatar opens the logged-in user's page; the other avatar opens the
                    // page of the sender, mChatRoom.mid.
                    MediaUtils.goUserCenter(holder.getOuter().getFragment(), holder.getContext(), SessionHelper.getLoginUserId(), false);
                    break;
                case R.id.iv_he_head:
                    MediaUtils.goUserCenter(holder.getOuter().getFragment(), holder.getContext(), holder.mChatRoom.mid, false);
                    break;
                case R.id.play_me_audio:
                    // For voice messages, content holds a path that is appended to BASE_IMG_URL to
                    // form the audio address.
                    holder.playAudio(RetrofitClient.BASE_IMG_URL + holder.mChatRoom.content, holder.mMeAudioAnim);
                    break;
                case R.id.play_he_audio:
                    holder.playAudio(RetrofitClient.BASE_IMG_URL + holder.mChatRoom.content, holder.mHeAudioAnim);
                    break;
                default:
                    break;
            }
        }

        @SingleClick
        @OnClick({R.id.he_msg_layout, R.id.iv_me_head, R.id.iv_he_head, R.id.play_me_audio, R.id.play_he_audio})
        public void onClick(View v) {
            try {
                // SingleClickAspect.aroundJoinPoint receives a closure whose run calls onClickBody
                // with this, v and the join point built here.
                JoinPoint point = Factory.makeJP(ON_CLICK_STATIC_PART, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, v, point};
                aspect.aroundJoinPoint(new ChatRoomAdapter$ChatRoomHolder$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Anything thrown by the aspect or the click body is rethrown unchanged, checked
                // or not, without wrapping.
                throw sneakyThrow(throwable);
            }
        }

        private void playAudio(String path, ImageView audioAnim) {//播放聊天对话框语音
            // Stops and resets any player held in the shared AudioRecoderUtils state, and clears
            // playing before the new clip starts, so one clip plays at a time.
            if (AudioRecoderUtils.mMediaPlayer != null) {
                AudioRecoderUtils.mMediaPlayer.stop();//停止播放录音
                AudioRecoderUtils.mMediaPlayer.reset();
                AudioRecoderUtils.playing = false;
            }
            AudioRecoderUtils.playAudio(path, audioAnim, R.drawable.anim_audio_letter);
        }

        @OnLongClick({R.id.he_msg_layout, R.id.me_msg_layout})
        public boolean onLongClick(View view) {
            // A new popup is built on each long press; withdraw is hidden for messages the user
            // did not send, and copy is hidden for voice.
            LetterPopup popup = new LetterPopup(getContext());
            if (mChatRoom.mid != mUserId) popup.hideWithdraw();
            if (mChatRoom.type == 3) popup.hideCopy();
            //复制消息
            popup.copyMsg((v) -> {
                // Each popup action reads mChatRoom when it is tapped, not when the popup was
                // built.
                if (mChatRoom.isRead) {
                    ViewUtils.copyContent(getContext(), mChatRoom.content);
                } else {
                    ActivityUIHelper.toast("未读消息不可复制", getContext());
                }
            });
            //收藏消息
            popup.collectionMsg((v) -> {
                // For voice it sends 1, the content and the duration parsed from time; for text it
                // sends 0, the content and 0.
                if (mChatRoom.isRead || mChatRoom.mid == SessionHelper.getLoginUserId()) {
                    getFragment().sendRequest(
                            RetrofitClient.get().getService(UserService.class).addLetter(
                                    mChatRoom.type == 3 ? 1 : 0, mChatRoom.content,
                                    mChatRoom.type == 3 ? ParseUtil.parseInt(mChatRoom.time) : 0
                            ),
                            (response) -> ActivityUIHelper.toast("收藏成功", getContext())
                    );
                } else {
                    ActivityUIHelper.toast("未读消息不可收藏", getContext());
                }
            });
            //撤回消息
            popup.withdrawMsg((v) -> {
                // Withdraw is allowed only while the message is unread; the bean is captured so
                // the response removes that message even if the row has been rebound.
                if (!mChatRoom.isRead) {
                    final ChatRoomListBean chatRoom = mChatRoom;
                    getFragment().sendRequest(
                            RetrofitClient.get().getService(UserService.class)
                                    .deleteLetter(chatRoom.id, chatRoom.receviemid),
                            (response) -> {
                                removeItem(chatRoom);
                                ChatRoomFragment fragment = mWeakReference.get();
                                if (null != fragment) {
                                    fragment.removeItem(chatRoom);
                                }
                            }
                    );
                } else {
                    ActivityUIHelper.toast("已读消息不可撤回", getContext());
                }
            });

            // Show posts LetterPopupEvent(true) and dismiss posts LetterPopupEvent(false), so
            // subscribers can track whether the popup is open.
            popup.setOnPopupWindowShowListener(() -> {
                EventBus.getDefault().post(new LetterPopupEvent(true));
            });
            popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBus.getDefault().post(new LetterPopupEvent(false));
                }
            });
            popup.showPopupWindow(view);
            // Returning true consumes the long press, so no tap is delivered after it.
            return true;
        }

        /**
         * The adapter calls only the one-argument bindData; this override has an empty body.
         */
        @Override
        public void bindData(BaseFragment fragment, ChatRoomListBean item) {

        }

        //不经声明地重新抛出受检异常
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site, so the cast is erased and the
            // original throwable propagates; the RuntimeException return type only lets callers
            // write throw.
            throw (T) thrown;
        }

        /**
         * Lets the static onClickBody reach the enclosing adapter through a holder.
         */
        private ChatRoomAdapter getOuter() {
            return ChatRoomAdapter.this;
        }
    }
}
