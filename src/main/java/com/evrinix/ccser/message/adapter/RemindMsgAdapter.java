/*
 * Shows reminder messages, one ListView row per MediaDetailsBean, and routes taps on those rows.
 * The adapter creates a RemindMsgHolder, binds it at once and stores it as the row view's tag, so
 * updateSingleRow can later find it and rebind a visible row with a new MediaBean. Each holder
 * keeps the bound item and its position. bindData builds the @-mention text first because
 * pageContent reads it. onClick uses the stored item for follow, profile, shield, detail, share,
 * comment and praise actions, and praise results come back through onPraiseResult.
 */
package com.evrinix.ccser.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.ParseUtil;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.ShareDialog;
import com.evrinix.ccser.event.mediaevent.MediaPraiseEvent;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaCommentFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.photoselector.widget.AnimatorUtil;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

/**
 * @desc: 提醒消息适配器
 */
public class RemindMsgAdapter extends BaseGuardianAdapter<MediaDetailsBean> {

    /**
     * Host fragment passed to every navigation, request and dialog call made from the rows.
     */
    private final BaseFragment mFragment;

    public RemindMsgAdapter(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_msg_remind;
    }

    @Override
    protected BaseListHolder<MediaDetailsBean> createHolder(View view, int position) {
        // The holder is bound right after creation with the two-argument bindData, so it records
        // the row position; the tag set below is what updateSingleRow reads back.
        RemindMsgHolder holder = new RemindMsgHolder(view);
        holder.bindData(getItem(position), position);
        view.setTag(holder);
        return holder;
    }

    /**
     * Rebinds one row in place after its media changes, without refreshing the whole list. Only
     * rows between the first and last visible positions are touched, and off-screen rows keep
     * their old item.media. The child index counts from the first visible row: with first visible
     * 10 and position 12, child 2 is used.
     */
    public void updateSingleRow(ListView listView, int position, MediaBean mediaBean) {
        if (listView != null) {
            int visibleFirstPosi = listView.getFirstVisiblePosition();
            int visibleLastPosi = listView.getLastVisiblePosition();

            if (position >= visibleFirstPosi && position <= visibleLastPosi) {
                View view = listView.getChildAt(position - visibleFirstPosi);
                // 调用子视图对象
                RemindMsgHolder holder = (RemindMsgHolder) view.getTag();

                // The item in the adapter data is changed as well, so a later rebind of this row
                // shows the same media.
                MediaDetailsBean item = getItem(position);
                item.media = mediaBean;
                holder.bindData(item, position);
            }
        }
    }

    public class RemindMsgHolder extends BaseListHolder<MediaDetailsBean> implements View.OnClickListener {

        private final ImageView mIvHead;
        private final TextView mNickName;
        private final TextView mTime;
        private final TextView mBtnFocusOn;
        private final ImageButton mSetButton;
        private final TextView mRemindContent;
        private final ImageView mIvPic;
        private final TextView mTvmName;
        private final TextView mTvmContent;
        private final TextView mForward;
        private final TextView mComment;
        private final TextView mPraise;
        private final LinearLayout mRlMedia;
        /**
         * Item and position from the last bind; the click handlers and the praise callback read
         * these rather than the adapter.
         */
        private MediaDetailsBean mRemind;
        private int mPosition;
        private StringBuffer MediaBuffer;
        private StringBuffer CommentBuffer;

        public RemindMsgHolder(View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mNickName = itemView.findViewById(R.id.tv_nick);
            mTime = itemView.findViewById(R.id.tv_time);
            mBtnFocusOn = itemView.findViewById(R.id.btn_focuson);
            mSetButton = itemView.findViewById(R.id.iv_set);
            mRemindContent = itemView.findViewById(R.id.tv_content);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mTvmName = itemView.findViewById(R.id.tv_m_name);
            mTvmContent = itemView.findViewById(R.id.tv_m_content);
            mForward = itemView.findViewById(R.id.tv_forward);
            mComment = itemView.findViewById(R.id.tv_comment);
            mPraise = itemView.findViewById(R.id.tv_praise);
            mRlMedia = itemView.findViewById(R.id.rl_media);
            mIvHead.setOnClickListener(this);
            mBtnFocusOn.setOnClickListener(this);
            mSetButton.setOnClickListener(this);
            mRlMedia.setOnClickListener(this);

        }

        /**
         * Left empty; rows are bound through the overload that also takes the position.
         */
        @Override
        public void bindData(MediaDetailsBean data) {

        }

        public void bindData(MediaDetailsBean remindMsg, int position) {
            mRemind = remindMsg;
            mPosition = position;
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + remindMsg.icons, mIvHead);
            mNickName.setText(remindMsg.nickName);
            mTime.setText(FormatUtils.getDescriptionTimeFromDateString(remindMsg.addTime));
            // Both buffers must exist before the switch, because pageContent reads MediaBuffer to
            // decide whether the name line is shown.
            MediaBuffer = new StringBuffer();
            for (MembersBean bean : remindMsg.media.atMembers) {
                MediaBuffer.append("@").append(bean.nickName).append("  ");
            }
            CommentBuffer = new StringBuffer();
            for (MembersBean bean : remindMsg.comment.atMembers) {
                CommentBuffer.append("@").append(bean.nickName).append("  ");
            }
            // Types 1 and 3 fill the media block through pageContent. Type 2 hides the name and
            // picture and shows the comment text with the comment mentions. Any other type leaves
            // the content views untouched.
            switch (remindMsg.type) {
                case 1:
                    pageContent(remindMsg);
                    mRemindContent.setText(MediaBuffer.toString());
                    break;
                case 2:
                    mTvmName.setVisibility(View.GONE);
                    mIvPic.setVisibility(View.GONE);
                    mTvmContent.setText(remindMsg.comment.content);
                    mRemindContent.setText(CommentBuffer.toString());
                    break;
                case 3:
                    pageContent(remindMsg);
                    mRemindContent.setText(MediaBuffer.toString());
                    // This fixed invitation text replaces the mention text set on the line above.
                    mRemindContent.setText("邀请您回答");
                    break;
            }
        }

        /**
         * Fills the media block. Only media with status 2 get the forward, comment and praise
         * listeners, the picture, the name line and the counters. For any other status only the
         * content text is set here.
         */
        private void pageContent(MediaDetailsBean media) {
            if (media.media.status == 2) {
                mForward.setOnClickListener(this);
                mComment.setOnClickListener(this);
                mPraise.setOnClickListener(this);
                // A null or empty image path hides the picture; otherwise the picture is loaded
                // from the image base URL.
                if (TextUtils.isEmpty(media.media.imgURL)) {
                    mIvPic.setVisibility(View.GONE);
                } else {
                    mIvPic.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + media.media.imgURL, mIvPic);
                }

                mTvmContent.setText(media.media.content);
                if (TextUtils.isEmpty(MediaBuffer.toString())) {
                    mTvmName.setVisibility(View.GONE);
                } else {
                    mTvmName.setVisibility(View.VISIBLE);
                    mTvmName.setText(MediaBuffer.toString());
                }

                mForward.setText(media.media.forwardCount + "");
                mComment.setText(media.media.commentCount + "");
                mPraise.setText(media.media.praiseCount + "");//点赞人数
                //是否点赞过
                if (media.media.isNotPraise()) {
                    mPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
                } else {
                    mPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                }
            } else {
                mTvmContent.setText(media.media.content);
            }

        }

        /**
         * 互斥点击事件
         *
         * @param v 点击控件
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            // Every branch reads mRemind, so a click acts on the item from the most recent bind.
            switch (v.getId()) {
                case R.id.btn_focuson:
                    MediaUtils.addMemberFollow(getContext(), mFragment, mRemind.mid, mRemind.mediaId, 0);
                    break;
                case R.id.iv_head:
                    // A mediaId of 2 opens the user centre and any other value opens the media
                    // home; the same field is also passed to addMemberFollow above.
                    if (mRemind.mediaId == 2) {
                        MediaUtils.goUserCenter(mFragment, getContext(), mRemind.mid, true);
                    } else {
                        MediaUtils.goMediaHome(mFragment, mRemind.mid, false);
                    }
                    break;
                case R.id.iv_set:
                    // The shield settings receive the clicked media's id combined with the
                    // reminder sender's id, icon and nickname.
                    MediaBean bean = new MediaBean();
                    bean.id = mRemind.media.id;//点击的那条信息
                    bean.mid = mRemind.mid;
                    bean.icons = mRemind.icons;
                    bean.nickName = mRemind.nickName;
                    MediaUtils.showShieldSet(mFragment, bean);
                    break;
                case R.id.rl_media://点击进入动态详情
                    // Type 1 uses the media id and type 2 uses comment.wmid; any other type keeps
                    // id 0.
                    int id = 0;
                    switch (mRemind.type) {
                        case 1:
                            id = mRemind.media.id;
                            break;
                        case 2:
                            id = mRemind.comment.wmid;
                            break;
                    }
                    // 要求刷新
                    MediaUtils.isLocalRefresh = true;
                    MediaUtils.posi = mPosition;
                    MediaUtils.toMediaTab(getContext(), mFragment, id, mRemind.media.isHeat, false);
                    break;
                case R.id.tv_forward://转发
                    // Deleted media only shows a toast and returns before any dialog is built.
                    if (mRemind.media.isDelete()) {
                        ActivityUIHelper.toast("该内容已删除不可转发", getContext());
                        return;
                    }
                    ShareDialog shareDialog = new ShareDialog(getContext(), mFragment, 2, mRemind.media.isNotForward(), mRemind.media.isNotCollect());
                    shareDialog.setMediaBean(mRemind.media);
                    shareDialog.show();
                    break;
                case R.id.tv_comment://评论
                    // Without a valid session the login screen opens and no comment screen is
                    // launched.
                    if (!SessionHelper.isLoggedIn(getContext())) {//未登录或登录过期需要登录，并返回
                        LoginFragment.launch(mFragment.getActivity());
                        return;
                    }
                    MediaCommentFragment.launch(getContext(), "发评论", mRemind, 0);
                    break;
                case R.id.tv_praise://点赞
                    // The request runs through the fragment. The shrink animation starts at once,
                    // while the result arrives later in onPraiseResult.
                    mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class).addMediaPraise(mRemind.media.id),
                            result -> onPraiseResult(result));
                    AnimatorUtil.viewNarrowAnimator(mPraise);
                    break;
            }
        }

        /**
         * Adjusts the counter from the text currently shown rather than from a stored value. A
         * result of 1 adds one, switches to the praised icon and shows the praise dialog; any
         * other result subtracts one. For example, shown text 7 becomes 8 or 6. mRemind.media is
         * updated too, so a rebind shows the same count.
         */
        private void onPraiseResult(Integer result) throws Exception {
            int s = ParseUtil.parseInt(mPraise.getText().toString());
            if (result == 1) {
                mRemind.media.praiseCount = s + 1;
                mPraise.setText((s + 1) + "");
                mPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise, 0, 0, 0);
                mFragment.showPraiseDialog(getContext());
            } else {
                mRemind.media.praiseCount = s - 1;
                mPraise.setText((s - 1) + "");
                mPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_praise_dis, 0, 0, 0);
            }
            // The event carries media.praiseCount, updated above to the new count.
            EventBus.getDefault().post(new MediaPraiseEvent(mRemind.media.id, mRemind.media.praiseCount, result == 1, 0));
        }
    }
}
