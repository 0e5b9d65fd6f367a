/*
 * Binds system notices to list rows: each SystemMsgBean sets a type icon, a shortened time, a
 * title, content and an optional rounded thumbnail. Holders carry no extra state and are filled
 * only through bindData.
 */
package com.evrinix.ccser.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.message.bean.SystemMsgBean;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.RoundImageView;

/**
 * 系统通知
 */
public class SystemMsgAdapter extends BaseGuardianAdapter<SystemMsgBean> {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_msg_system;
    }

    @Override
    protected BaseListHolder<SystemMsgBean> createHolder(View view, int position) {
        return new SystemMsgHolder(view);
    }

    public class SystemMsgHolder extends BaseListHolder<SystemMsgBean> {

        private final ImageView mIvType;
        private final TextView mTvTime;
        private final TextView mTvTitle;
        private final TextView mTvContent;
        private final RoundImageView mIvPic;

        public SystemMsgHolder(View itemView) {
            super(itemView);
            mIvType = itemView.findViewById(R.id.iv_type);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mIvPic = itemView.findViewById(R.id.iv_pic);
        }

        @Override
        public void bindData(SystemMsgBean systemMsg) {
            // Only type 1 gets the first icon; every other type value falls through to the second.
            if (systemMsg.type == 1) {//1-系统公告
                mIvType.setImageResource(R.drawable.icon_msg_sys_1);
            } else {//2-费用
                mIvType.setImageResource(R.drawable.icon_msg_sys_2);
            }
            // The last three characters of addTime are cut off before display; a string shorter
            // than three characters makes substring throw StringIndexOutOfBoundsException.
            mTvTime.setText(systemMsg.addTime.substring(0, systemMsg.addTime.length() - 3));
            mTvTitle.setText(systemMsg.title);
            mTvContent.setText(systemMsg.content);
            // A null or empty thumbnail hides the image. Otherwise the corner radius and type are
            // set on the view before the image load starts.
            if (!TextUtils.isEmpty(systemMsg.thumbnail)) {
                mIvPic.setVisibility(View.VISIBLE);
                mIvPic.setBorderRadius(5);
                mIvPic.setType(1, 3, 5);
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + systemMsg.thumbnail, mIvPic);
            } else {
                mIvPic.setVisibility(View.GONE);
            }
        }
    }
}
