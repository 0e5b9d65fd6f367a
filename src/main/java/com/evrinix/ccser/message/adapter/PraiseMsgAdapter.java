/*
 * Lists like notifications, each row saying whether the user's post or one of their comments was
 * liked and previewing it. createHolder supplies a PraiseMsgHolder, and its bindData fills the row
 * from one MediaDetailsBean. The holder keeps that item for onClick, which opens the liker's
 * profile or the liked media. The host fragment arrives through the constructor and is used for
 * every navigation call.
 */
package com.evrinix.ccser.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.media.bean.MembersBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

public class PraiseMsgAdapter extends BaseGuardianAdapter<MediaDetailsBean> {

    /**
     * Set once by the constructor and passed to every navigation call from the rows.
     */
    private BaseFragment mFragment;

    public PraiseMsgAdapter(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected BaseListHolder<MediaDetailsBean> createHolder(View itemView, int viewType) {
        return new PraiseMsgHolder(itemView);
    }

    public class PraiseMsgHolder extends BaseListHolder<MediaDetailsBean>
            implements View.OnClickListener {
        private final ImageView mIvHeadPic;
        private final TextView mTvNick;
        private final TextView mTvContent;
        private final RelativeLayout mRlMedia;
        private final ImageView mIvMediaPic;
        private final TextView mTvmName;
        private final TextView mTvmContent;
        private final TextView mTvTime;

        /**
         * Latest bound item. Because onClick reads it, a recycled holder acts on its current row.
         */
        private MediaDetailsBean mRemindMsg;

        public PraiseMsgHolder(View itemView) {
            super(itemView);
            mIvHeadPic = itemView.findViewById(R.id.iv_head);
            mTvNick = itemView.findViewById(R.id.tv_nick);
            mTvTime = itemView.findViewById(R.id.tv_time);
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

            // A commentPraiseId of 0 means the media itself was liked, so the row previews the
            // media. Any other value marks a liked comment, and the row shows that comment's text
            // instead. Both branches read media, so it must not be null.
            if (pRemindMsg.commentPraiseId == 0) {
                mTvContent.setText("赞了这条动态");
                // The thumbnail is visible only when imgURL is non-empty. If both content and
                // imgURL are empty, the placeholder text replaces the preview. Otherwise the image
                // is requested and the content is shown.
                if (!TextUtils.isEmpty(pRemindMsg.media.imgURL)) {
                    mIvMediaPic.setVisibility(View.VISIBLE);
                } else {
                    mIvMediaPic.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(pRemindMsg.media.content) &&
                        TextUtils.isEmpty(pRemindMsg.media.imgURL)) {
                    mTvmContent.setText("该内容已删除");
                } else {
                    GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + pRemindMsg.media.imgURL,
                            mIvMediaPic);
                    mTvmContent.setText(pRemindMsg.media.content);
                }
                // Mentions are joined as "@" plus nickname plus two spaces each. When atMembers is
                // null, the name line's visibility and text are left untouched.
                if (pRemindMsg.media.atMembers != null) {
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
                }
            } else {
                // A liked comment never shows the thumbnail. The preview text comes from
                // comment.content, so comment must be non-null on this branch.
                mTvContent.setText("赞了这条评论");
                mIvMediaPic.setVisibility(View.GONE);
                if (pRemindMsg.media.atMembers != null) {
                    StringBuffer str = new StringBuffer();
                    if (pRemindMsg.media.atMembers != null) {
                        for (MembersBean membersBean : pRemindMsg.media.atMembers) {
                            str.append("@").append(membersBean.nickName).append("  ");
                        }
                    }
                    if (TextUtils.isEmpty(str.toString())) {
                        mTvmName.setVisibility(View.GONE);
                    } else {
                        mTvmName.setVisibility(View.VISIBLE);
                        mTvmName.setText(str.toString());
                    }
                }

                mTvmContent.setText(pRemindMsg.comment.content);
            }
            // Only the avatar and the media area respond to taps, and both use this holder as
            // listener.
            mIvHeadPic.setOnClickListener(this);
            mRlMedia.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_head:
                    // mediaId 2 opens the user center with false as the last flag. Other ids open
                    // the media home.
                    if (mRemindMsg.mediaId == 2) {
                        MediaUtils.goUserCenter(mFragment, getContext(), mRemindMsg.mid, false);
                    } else {
                        MediaUtils.goMediaHome(mFragment, mRemindMsg.mid, false);
                    }
                    break;
                case R.id.rl_media:
                    // The media's own status decides here, not the message's. The media tab opens
                    // only when media.status is 2; otherwise the tap does nothing.
                    if (mRemindMsg.media.status == 2) {
                        MediaUtils.toMediaTab(getContext(), mFragment, mRemindMsg.media.id,
                                mRemindMsg.media.isHeat, false);
                    }
            }
        }
    }

    /**
     * This layout must hold every id that the holder constructor looks up.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_msg_praise;
    }
}
