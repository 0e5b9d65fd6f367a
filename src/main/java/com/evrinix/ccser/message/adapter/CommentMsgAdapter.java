/*
 * Lists comment notifications, one row per MediaDetailsBean, and sends taps on a row to a profile,
 * a reply screen or the commented media. The base adapter inflates item_msg_comment and asks
 * createHolder for a CommentMsgHolder. Its bindData fills the row and keeps the item so that
 * onClick acts on the row's current data. Every navigation call goes through the fragment given to
 * setFragment, so setFragment must run before the first tap.
 */
package com.evrinix.ccser.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.MediaCommentFragment;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.xgpush.PushUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class CommentMsgAdapter extends BaseGuardianAdapter<MediaDetailsBean> {

    /**
     * Holders read this at click time, not at bind time. It stays null until setFragment is
     * called.
     */
    private BaseFragment mFragment;

    public void setFragment(BaseFragment pFragment) {
        this.mFragment = pFragment;
    }

    @Override
    protected BaseListHolder<MediaDetailsBean> createHolder(View itemView, int viewType) {
        return new CommentMsgHolder(itemView);
    }

    public class CommentMsgHolder extends BaseListHolder<MediaDetailsBean>
            implements View.OnClickListener {
        private final ImageView mIvHeadPic;
        private final TextView mTvNick;
        private final TextView mTvContent;
        private final LinearLayout mRlMedia;
        private final ImageView mIvMediaPic;
        private final TextView mTvmName;
        private final TextView mTvmContent;
        private final TextView mTvTime;
        private final TextView mTvSend;

        /**
         * Item from the latest bindData call. Because onClick reads it, a recycled holder acts on
         * its newly bound row.
         */
        private MediaDetailsBean mRemindMsg;

        public CommentMsgHolder(View itemView) {
            super(itemView);
            mIvHeadPic = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvSend = itemView.findViewById(R.id.tv_send);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mRlMedia = itemView.findViewById(R.id.rl_media);
            mIvMediaPic = itemView.findViewById(R.id.iv_pic);
            mTvmName = itemView.findViewById(R.id.tv_m_name);
            mTvmContent = itemView.findViewById(R.id.tv_m_content);

        }

        @Override
        public void bindData(MediaDetailsBean pRemindMsg) {
            mRemindMsg = pRemindMsg;

            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + pRemindMsg.icons,
                    mIvHeadPic);
            mTvNick.setText(pRemindMsg.nickName);
            mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(pRemindMsg.addTime));
            mTvContent.setText(pRemindMsg.content);
            // Status 2 selects the first ARGB color; the literal 0x0FF000000 has the same value as
            // 0xFF000000. Any other status selects 0xFFF4F4F9, and the media text below follows
            // the same rule.
            if (pRemindMsg.status == 2) {
                mTvContent.setTextColor(0x0FF000000);
            } else {
                mTvContent.setTextColor(0xFFF4F4F9);
            }
            // Only status 2 shows the media thumbnail and the mentioned names. Any other status
            // hides both and shows just the media's content.
            if (pRemindMsg.status == 2) {
                mIvMediaPic.setVisibility(View.VISIBLE);
                mTvmContent.setTextColor(0x0FF000000);
                if (pRemindMsg.media != null) {
                    GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + pRemindMsg.media.imgURL,
                            mIvMediaPic);
                    // A media with mediaId 1 shows its remark; any other id shows its content.
                    if (pRemindMsg.media.mediaId == 1) {
                        mTvmContent.setText(pRemindMsg.media.remark);
                    } else {
                        mTvmContent.setText(pRemindMsg.media.content);
                    }
                    // Each mention is "@", the nickname and two spaces, so members Ann and Bo give
                    // "@Ann  @Bo  ". An empty list yields an empty string, which hides the line.
                    StringBuffer str = new StringBuffer();
                    for (MembersBean membersBean : pRemindMsg.media.atMembers) {
                        str.append("@").append(membersBean.nickName).append("  ");
                    }
                    if (TextUtils.isEmpty(str.toString())) {
                        mTvmName.setVisibility(View.GONE);
                    } else {
                        mTvmName.setVisibility(View.VISIBLE);
                        mTvmName.setText(str.toString());
                    }
                } else {
                    // A null media is shown as the fixed placeholder text, with no thumbnail.
                    mIvMediaPic.setVisibility(View.GONE);
                    mTvmContent.setText("该内容已删除");
                }
            } else {
                mIvMediaPic.setVisibility(View.GONE);
                mTvmName.setVisibility(View.GONE);
                mTvmContent.setTextColor(0xFFF4F4F9);
                if (pRemindMsg.media != null) {
                    mTvmContent.setText(pRemindMsg.media.content);
                } else {
                    mTvmContent.setText("该内容已删除");
                }
            }
            // Listeners are set on every bind. This holder is the listener for all three views,
            // and onClick tells them apart by id.
            mIvHeadPic.setOnClickListener(this);
            mTvSend.setOnClickListener(this);
            mRlMedia.setOnClickListener(this);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    // mediaId 2 opens the user center with true as the last flag. Other ids open
                    // the media home.
                    if (mRemindMsg.mediaId == 2) {
                        MediaUtils.goUserCenter(outerAdapter().mFragment, getContext(), mRemindMsg.mid, true);
                    } else {
                        MediaUtils.goMediaHome(outerAdapter().mFragment, mRemindMsg.mid, false);
                    }
                    break;
                case R.id.tv_send://回复评论
                    // Replying needs a session. Without one, the login screen is launched from the
                    // host fragment's activity and nothing else happens.
                    if (!SessionHelper.isLoggedIn(getContext())) {
                        LoginFragment.launch(outerAdapter().mFragment.getActivity());
                        return;
                    }
                    if (mRemindMsg.media == null) {
                        break;
                    }
                    // Before launching, the comment's cid and the commenter's nickName are copied
                    // onto the media. The whole message then goes to the reply screen with mode 1.
                    // A null media ends this case without launching.
                    mRemindMsg.media.mCid = mRemindMsg.cid;
                    mRemindMsg.media.nickName = mRemindMsg.nickName;
                    MediaCommentFragment.launch(getContext(), "回复评论", mRemindMsg, 1);
                    break;
                case R.id.rl_media:
                    // deleted media is shown but cannot be opened
                    if (mRemindMsg.status == 2 && mRemindMsg.media != null) {
                        // A mediaId-1 channel media is looked up by id through PushUtils. Every
                        // other media opens in the media tab with its isHeat value.
                        if (mRemindMsg.media.mediaId == 1 && mRemindMsg.media.isChannel()) {
                            PushUtils.getMediaBean(outerAdapter().mFragment, mRemindMsg.media.id, false);
                        } else {
                            MediaUtils.toMediaTab(getContext(), outerAdapter().mFragment,
                                    mRemindMsg.media.id, mRemindMsg.media.isHeat, false);
                        }
                    }
            }
        }

        private CommentMsgAdapter outerAdapter() {
            return CommentMsgAdapter.this;
        }
    }

    /**
     * This layout must contain every id that the holder constructor looks up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_msg_comment;
    }
}
