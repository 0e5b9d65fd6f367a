/*
 * Feeds a chat message list: each row holder shows one ChatRoomListBean on either the me side or
 * the he side. The side depends on whether the fragment is in customer-service mode and whether
 * the message's mid equals a fixed user id. Taps on avatars, audio buttons and delete checkboxes
 * pass through SingleClickAspect before onClick_aroundBody0 acts. Long presses open a LetterPopup
 * whose actions post EventBus events, call UserService, and remove items from both the adapter and
 * ClientChatRoomFragment. All holders share the adapter's fragment and the static
 * AudioRecoderUtils player.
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
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.ccser.user.letter.event.LetterDeleteEvent;
import com.evrinix.ccser.user.letter.event.ShowDeleteEvent;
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

public class ClientChatAdapter extends BaseRecyclerAdapter<ChatRoomListBean, ClientChatAdapter.ClientChatHolder> {

    /**
     * The screen that owns the list. It is handed to each holder for mode checks, navigation,
     * network requests and item removal.
     */
    private final ClientChatRoomFragment mFragment;

    /**
     * activity goes to the base adapter, which supplies the inflater and context. The fragment is
     * kept for the holders.
     */
    public ClientChatAdapter(ClientChatRoomFragment context, Context activity) {
        super(activity);
        mFragment = context;
    }

    /**
     * Inflates a row without attaching it to the parent and fixes both message widths. It then
     * builds a holder, which binds its views at once.
     */
    @Override
    protected ClientChatHolder onCreateBaseViewHolder(ViewGroup viewGroup, int i) {
        View view = getInflater().inflate(R.layout.item_chat_room, viewGroup, false);

        // Both message layouts get a fixed width of two thirds of the screen
        LinearLayout mMeMsgLayout = view.findViewById(R.id.me_msg_layout);
        LinearLayout mHeMsgLayout = view.findViewById(R.id.he_msg_layout);
        LinearLayout.LayoutParams heMsgLayout = (LinearLayout.LayoutParams) mHeMsgLayout.getLayoutParams();
        // Integer division runs first. A 1080-pixel screen gives 1080 / 3 * 2 = 720, and a
        // 1081-pixel screen also gives 720 because the remainder is dropped.
        heMsgLayout.width = ScreenUtils.getScreenWidth(getContext()) / 3 * 2;
        mHeMsgLayout.setLayoutParams(heMsgLayout);
        LinearLayout.LayoutParams meMsgLayout = (LinearLayout.LayoutParams) mMeMsgLayout.getLayoutParams();
        meMsgLayout.width = ScreenUtils.getScreenWidth(getContext()) / 3 * 2;
        mMeMsgLayout.setLayoutParams(meMsgLayout);

        return new ClientChatHolder(mFragment, view);
    }

    /**
     * Holders are reused, and each bind replaces the holder's current bean, so the handlers act on
     * the item bound last.
     */
    @Override
    protected void onBindBaseViewHolder(ClientChatHolder clientChatHolder, int i) {
        ChatRoomListBean bean = getItem(i);
        clientChatHolder.bindData(bean, i);
    }


    public class ClientChatHolder extends BaseRecyclerHolder<ChatRoomListBean> {
        /**
         * Static join point describing onClick. It is built once in the static initializer and
         * reused for every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;
        @BindView(R.id.letter_me_layout)
        RelativeLayout mLetterMeLayout;
        @BindView(R.id.letter_msg_me)
        TextView mLetterMsgMe;
        @BindView(R.id.letter_msg_he)
        TextView mLetterMsgHe;
        @BindView(R.id.letter_time_me)
        TextView mLetterTimeMe;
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
        @BindView(R.id.chatting_tv_sendtime)
        TextView mSendtime;
        @BindView(R.id.check_me)
        TextView mCheckMe;
        @BindView(R.id.check_he)
        TextView mCheckHe;
        /**
         * The constructor reads the fragment once from this reference and keeps it in mFragment.
         */
        private final WeakReference<ClientChatRoomFragment> mWeakReference;
        private final ClientChatRoomFragment mFragment;
        private final View mConvertView;
        /**
         * The bean passed to the last bindData call. The click, long-press and withdraw handlers
         * read it, so it is null until the first bind.
         */
        private ChatRoomListBean mChatRoom;
        /**
         * A fixed id compared with each message's mid to choose the side. The constructor sets it
         * to 10000.
         */
        private final int mUserId;

        static {
            // This must run before any onClick call, because onClick builds its join point from
            // ajc$tjp_0.
            ajc$preClinit();
        }

        // Join point of onClick, used to route clicks through SingleClickAspect
        private static void ajc$preClinit() {
            Factory factory = new Factory("ClientChatAdapter.java", ClientChatHolder.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.user.letter.adapter.ClientChatAdapter$ClientChatHolder", "android.view.View",
                            "view", "", "void"), 245);
        }

        public ClientChatHolder(ClientChatRoomFragment mFragment, View convertView) {
            super(convertView);
            mWeakReference = new WeakReference<>(mFragment);
            this.mFragment = mWeakReference.get();
            this.mConvertView = convertView;
            // Tagging the row with its holder lets code that only has the view get back to the
            // holder.
            convertView.setTag(this);
            // ButterKnife.bind looks up the binding class named after this holder's class plus
            // _ViewBinding, which fills the @BindView fields and sets the listeners.
            ButterKnife.bind(this, convertView);
            mUserId = 10000;

        }

        /**
         * Shows or hides both delete checkboxes according to isShowDelete, then picks a side. In
         * customer-service mode a message whose mid equals mUserId is drawn as mine, and in any
         * other mode the rule flips. For example, a message with mid 10000 lands on the me side in
         * customer-service mode and on the he side otherwise.
         */
        public void bindData(ChatRoomListBean bean, int position) {
            this.mChatRoom = bean;
            if (bean.isShowDelete) {
                mCheckMe.setVisibility(View.VISIBLE);
                mCheckHe.setVisibility(View.VISIBLE);
            } else {
                mCheckMe.setVisibility(View.GONE);
                mCheckHe.setVisibility(View.GONE);
            }
            if (mFragment.isCustomerService()){
               if (mChatRoom.mid == mUserId){
                    onItemBindingMine(bean);
               }else {
                   onItemBindingOther(bean);
               }
            }else {
                if (mChatRoom.mid == mUserId) {
                    onItemBindingOther(bean);
                } else {
                    onItemBindingMine(bean);
                }

            }
        }

        /**
         * Both of these overrides are empty. The adapter calls the two-argument bindData(bean,
         * position) instead.
         */
        @Override
        public void bindData(ChatRoomListBean item) {

        }

        @Override
        public void bindData(BaseFragment fragment, ChatRoomListBean item) {

        }

        /**
         * Shows only the he layout and syncs the checkbox selection with isCheckDelete. Type 3
         * messages are audio: the text becomes the duration followed by a double quote, so time 12
         * shows 12", and the play button and animation appear. Other types render content with
         * link spans and hide the audio controls.
         */
        private void onItemBindingOther(ChatRoomListBean bean) {
            mLetterHeLayout.setVisibility(View.VISIBLE);
            // mShowMsgHe is made invisible, which keeps its space, rather than gone.
            mShowMsgHe.setVisibility(View.INVISIBLE);
            mLetterMeLayout.setVisibility(View.GONE);
            mCheckHe.setSelected(bean.isCheckDelete);
            if (mChatRoom.type == 3) {
                mLetterMsgHe.setText(bean.time + "\"");
                mHeAudioAnim.setVisibility(View.VISIBLE);
                mPlayHeAudio.setVisibility(View.VISIBLE);
            } else {
                TextViewLinkSpanUtil.SetTextLink(getContext(), bean.content, mLetterMsgHe);
                mHeAudioAnim.setVisibility(View.GONE);
                mPlayHeAudio.setVisibility(View.GONE);
            }
            mLetterTimeHe.setText(DateUtil.formatAndShowTime(getContext(), bean.createtime, true));

            // The avatar URL is BASE_IMG_URL followed by bean.icons, with icon_tab4_head as the
            // placeholder drawable.
            ImageLoader.get().loadImage(mIvHeHead,
                    RetrofitClient.BASE_IMG_URL + bean.icons,
                    ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head),
                    DiskCacheStrategyEnum.AUTOMATIC);
        }

        /**
         * Mirrors onItemBindingOther for the me side and leaves mShowMsgHe alone. The same type 3
         * rule chooses between audio and text.
         */
        private void onItemBindingMine(ChatRoomListBean bean) {
            mLetterMeLayout.setVisibility(View.VISIBLE);
            mLetterHeLayout.setVisibility(View.GONE);
            mCheckMe.setSelected(bean.isCheckDelete);
            if (bean.type == 3) {
                mLetterMsgMe.setText(bean.time + "\"");
                mMeAudioAnim.setVisibility(View.VISIBLE);
                mPlayMeAudio.setVisibility(View.VISIBLE);
            } else {
                TextViewLinkSpanUtil.SetTextLink(getContext(), bean.content, mLetterMsgMe);
                mMeAudioAnim.setVisibility(View.GONE);
                mPlayMeAudio.setVisibility(View.GONE);
            }
            mLetterTimeMe.setText(DateUtil.formatAndShowTime(getContext(), bean.createtime, true));
            ImageLoader.get().loadImage(mIvMeHead,
                    RetrofitClient.BASE_IMG_URL + bean.icons,
                    ContextCompat.getDrawable(getContext(), R.drawable.icon_tab4_head),
                    DiskCacheStrategyEnum.AUTOMATIC);
        }

        /**
         * Shows only the send-time line, hides both message layouts, and formats createtime the
         * same way as the message rows.
         */
        private void onItemBindingTime(ChatRoomListBean bean) {
            mSendtime.setVisibility(View.VISIBLE);
            mLetterMeLayout.setVisibility(View.GONE);
            mLetterHeLayout.setVisibility(View.GONE);
            mSendtime.setText(DateUtil.formatAndShowTime(getContext(), bean.createtime, true));
        }

        /**
         * Removes this row's bean from the adapter and the fragment only when its id equals
         * letterId. Any other id leaves everything as is. mChatRoom must be bound before this is
         * called.
         */
        public void chatWithdraw(int letterId) {
            if (mChatRoom.id == letterId) {
                ClientChatAdapter.this.removeItem(mChatRoom);
                if (mFragment != null) {
                    mFragment.removeItem(mChatRoom);
                }
            }
        }

        /**
         * Body of onClick, reached only through the aspect's closure. It is static, so the closure
         * passes the holder in explicitly. The me avatar opens the logged-in user's center and the
         * he avatar opens the sender's (mid). Each audio button plays BASE_IMG_URL plus content on
         * its side's animation view.
         */
        static final void onClick_aroundBody0(ClientChatHolder holder, View view, JoinPoint point) {
            switch (view.getId()) {
                case R.id.iv_me_head:
                    MediaUtils.goUserCenter(holder.mFragment, holder.getContext(),
                            SessionHelper.getLoginUserId(), false);
                    break;
                case R.id.iv_he_head:
                    MediaUtils.goUserCenter(holder.mFragment, holder.getContext(),
                            holder.mChatRoom.mid, false);
                    break;
                case R.id.play_me_audio:
                    holder.playAudio(RetrofitClient.BASE_IMG_URL + holder.mChatRoom.content, holder.mMeAudioAnim);
                    break;
                case R.id.play_he_audio:
                    holder.playAudio(RetrofitClient.BASE_IMG_URL + holder.mChatRoom.content, holder.mHeAudioAnim);
                    break;
                case R.id.check_me:
                // Both checkboxes post the message id with the opposite of the current
                // isCheckDelete. This handler changes neither the bean nor the checkbox itself.
                case R.id.check_he:
                    if (holder.mChatRoom.isCheckDelete) {
                        EventBus.getDefault().post(new LetterDeleteEvent(holder.mChatRoom.id, false));
                    } else {
                        EventBus.getDefault().post(new LetterDeleteEvent(holder.mChatRoom.id, true));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * ButterKnife's listener calls this for the six ids. The body builds a join point for the
         * call and hands SingleClickAspect a closure holding the holder, the view and the join
         * point.
         */
        @SingleClick
        @OnClick({R.id.iv_me_head, R.id.iv_he_head, R.id.play_me_audio, R.id.play_he_audio, R.id.check_me,
                R.id.check_he})
        public void onClick(View view) {
            // The click is handed to SingleClickAspect, which runs onClick_aroundBody0
            try {
                JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, view, point};
                // The aspect decides whether to proceed. If it does, the closure runs and calls
                // onClick_aroundBody0 with the saved state.
                aspect.aroundJoinPoint(new ClientChatAdapter$ClientChatHolder$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Checked throwables from the advice are rethrown unchanged, without a throws
                // clause on onClick.
                throw rethrow(throwable);
            }
        }

        /**
         * The player is static and shared by every row. A loaded clip is stopped and reset, and
         * the playing flag cleared, before the new URL starts, so a running clip never keeps
         * playing under the next one.
         */
        private void playAudio(String url, ImageView anim) {
            if (AudioRecoderUtils.mMediaPlayer != null) {
                AudioRecoderUtils.mMediaPlayer.stop();
                AudioRecoderUtils.mMediaPlayer.reset();
                AudioRecoderUtils.playing = false;
            }
            AudioRecoderUtils.playAudio(url, anim, R.drawable.anim_audio_letter);

        }

        /**
         * Builds a fresh LetterPopup on each press and adjusts its items. In customer-service
         * mode, withdraw is hidden unless mid equals mUserId. In other modes, withdraw is hidden
         * when mid equals mUserId, and choice and delete are shown. Returns true so the press is
         * consumed.
         */
        @OnLongClick({R.id.me_msg_layout, R.id.he_msg_layout})
        public boolean onLongClick(View view) {

            LetterPopup popup = new LetterPopup(getContext());
            if (mFragment.isCustomerService()) {
                if (mChatRoom.mid != mUserId) {
                    popup.hideWithdraw();
                }
            } else {
                if (mChatRoom.mid == mUserId) {
                    popup.hideWithdraw();
                }
                popup.showChoice();
                popup.showDelete();
            }

            // Audio messages have nothing to copy, so the copy item is hidden for type 3.
            if (mChatRoom.type == 3) {
                popup.hideCopy();
            }
            // Enters multi-select: posts ShowDeleteEvent and marks every bean in the list
            // isShowDelete, so each row redraws with its checkbox visible.
            popup.choice(v -> {
                EventBus.getDefault().post(new ShowDeleteEvent());
                for (ChatRoomListBean chatRoomListBean : ClientChatAdapter.this.getDataList()) {
                    chatRoomListBean.isShowDelete = true;
                    ClientChatAdapter.this.notifyDataSetChanged();
                }
            });
            // Captures the current bean first, because the holder may be rebound to another item
            // before the request returns. On success the captured bean is removed from both the
            // adapter and the fragment.
            popup.delete(v -> {
                final ChatRoomListBean chatRoom = mChatRoom;
                // deleteLetter takes the message id and its receviemid.
                mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).deleteLetter(chatRoom.id,
                        chatRoom.receviemid),
                        string -> {
                            ClientChatAdapter.this.removeItem(chatRoom);
                            if (mFragment != null) {
                                mFragment.removeItem(chatRoom);
                            }

                        });
            });
            popup.copyMsg(v -> {
                ViewUtils.copyContent(getContext(), mChatRoom.content);
            });
            // Collecting sends 1 and the parsed duration for audio, and 0 and 0 for text. For
            // example, an audio message with time "8" sends (1, content, 8). Success shows a toast
            // saying the message was saved.
            popup.collectionMsg(v -> {
                mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).addLetter(
                        mChatRoom.type == 3 ? 1 : 0,
                        mChatRoom.content, mChatRoom.type == 3 ? ParseUtil.parseInt(mChatRoom.time) : 0),
                        r -> {
                            ActivityUIHelper.toast("收藏成功", getContext());
                        });
            });
            // Withdrawal is allowed only for unread messages and then makes the same deleteLetter
            // call and removal as delete. A read message only gets a toast saying it cannot be
            // withdrawn.
            popup.withdrawMsg(v -> {
                if (!mChatRoom.isRead) {
                    final ChatRoomListBean chatRoom = mChatRoom;
                    mFragment.sendRequest(RetrofitClient.get().getService(UserService.class).deleteLetter(chatRoom.id,
                            chatRoom.receviemid),
                            string -> {
                                ClientChatAdapter.this.removeItem(chatRoom);
                                if (mFragment != null) {
                                    mFragment.removeItem(chatRoom);
                                }

                            });
                } else {
                    ActivityUIHelper.toast("已读消息不可撤回", getContext());
                }
            });
            // Show and dismiss post LetterPopupEvent with true and false, so listeners can track
            // whether a popup is open.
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
            return true;
        }

        // Throws a checked throwable without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
