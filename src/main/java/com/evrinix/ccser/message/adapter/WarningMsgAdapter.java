/*
 * Binds warning messages to list rows and opens the reply screen from the send button. bindData
 * first fills the header fields according to the message type. It then builds a shared summary
 * block of name, age, gender, an optional reward amount, the place and the details. The holder
 * keeps the bound message so the click handler can pass its wid to ReplyFragment.
 */
package com.evrinix.ccser.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.timeutil.FormatUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.message.bean.WarningMsgBean;
import com.evrinix.ccser.utills.ThanksGold;
import com.evrinix.ccser.warning.ReplyFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;

import java.text.MessageFormat;

/**
 * 预警消息适配器
 */
public class WarningMsgAdapter extends BaseGuardianAdapter<WarningMsgBean> {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_msg_warning;
    }

    @Override
    protected BaseListHolder<WarningMsgBean> createHolder(View view, int position) {
        return new WarningMsgHolder(view);
    }

    public class WarningMsgHolder extends BaseListHolder<WarningMsgBean> implements View.OnClickListener {

        private final ImageView mIvHeadPic;
        private final TextView mTvNick;
        private final TextView mTvTime;
        private final TextView mTvSend;
        private final TextView mTvContent;
        private final ImageView mIvMediaPic;
        private final TextView mTvmName;
        private final TextView mTvmContent;
        /**
         * Message from the last bind, read by onClick.
         */
        private WarningMsgBean mWarningMsg;
        /**
         * Display name for the current bind, recomputed on every bind and masked for type 2.
         */
        private String mName;

        public WarningMsgHolder(View view) {
            super(view);
            mIvHeadPic = view.findViewById(R.id.iv_head);
            mTvNick = view.findViewById(R.id.tv_nick);
            mTvTime = view.findViewById(R.id.tv_time);
            mTvSend = view.findViewById(R.id.tv_send);
            mTvContent = view.findViewById(R.id.tv_content);
            mIvMediaPic = view.findViewById(R.id.iv_pic);
            mTvmName = view.findViewById(R.id.tv_m_name);
            mTvmContent = view.findViewById(R.id.tv_m_content);
            // Only the send button has a listener; the visibility set in bindData decides whether
            // it can be tapped.
            mTvSend.setOnClickListener(this);
        }

        @Override
        public void bindData(WarningMsgBean warningMsg) {
            mWarningMsg = warningMsg;
            // Types 1 and 2 always hide the send button, and type 3 shows it only when clueStatus
            // is 1. Any other type skips the header update entirely.
            switch (warningMsg.type) {
                case 1://后台通知消息
                    mTvSend.setVisibility(View.GONE);
                    mIvHeadPic.setImageResource(R.drawable.icon_warn_sysmsg);
                    mTvNick.setText("系统提示");
                    mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(warningMsg.add_time) + "  来自守护者平台");
                    break;
                case 2://发布人消息
                    mTvSend.setVisibility(View.GONE);
                    // 给确定
                    mTvSend.setText("确定");
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + warningMsg.icons, mIvHeadPic);
                    mTvNick.setText(warningMsg.nick_name);
                    mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(warningMsg.add_time));
                    break;
                case 3://回复人消息
                    GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + warningMsg.icons, mIvHeadPic);
                    mTvNick.setText(warningMsg.nick_name);
                    mTvTime.setText(FormatUtils.getDescriptionTimeFromDateString(warningMsg.add_time));

                    // 可以回复
                    if (warningMsg.clueStatus == 1) {
                        mTvSend.setVisibility(View.VISIBLE);
                        mTvSend.setText("回复");
                    } else {
                        mTvSend.setVisibility(View.GONE);
                    }
                    break;
            }

            mTvContent.setText(warningMsg.content);
            // For type 2 the name is cut to its first character plus two asterisks, so "Abc"
            // becomes "A**", and the picture is loaded blurred; a null or empty name is kept as it
            // is. Other types use the full name and the plain image.
            if (warningMsg.type == 2) {
                if (!TextUtils.isEmpty(warningMsg.name)) {
                    mName = MessageFormat.format("{0}**", warningMsg.name.substring(0, 1));
                } else {
                    mName = warningMsg.name;
                }
                GlideUtils.loadBlurImage(getContext(), RetrofitClient.BASE_IMG_URL + warningMsg.imgUrl, mIvMediaPic);
            } else {
                mName = warningMsg.name;
                GlideUtils.loadImage(getContext(), RetrofitClient.BASE_IMG_URL + warningMsg.imgUrl, mIvMediaPic);
            }
            // The summary reads name, age and gender. The reward follows only when thanks_gold is
            // above zero, formatted through ThanksGold.Chu. A line break then comes before the
            // lost place and details. A null string field is appended as the text "null".
            StringBuffer info = new StringBuffer();
            info.append(" 基本信息：")
                    .append(mName).append("  ").append(warningMsg.age).append("岁");
            mTvmName.setText(mName);
            // Gender 1 is shown as 男 (male); any other value, including 0, is shown as 女 (female).
            if (warningMsg.gender == 1) {
                info.append("  ").append("男").append("  ");
            } else {
                info.append("  ").append("女").append("  ");
            }
            if (warningMsg.thanks_gold > 0) {
                info.append("感谢金 ￥").append(ThanksGold.Chu(warningMsg.thanks_gold + ""))
                        .append("\n");
            } else {
                info.append("\n");
            }
            info.append("走失地点：").append(warningMsg.lost_address).append("  ")
                    .append("走失详情").append(warningMsg.information);
            mTvmContent.setText(info.toString());
        }

        /**
         * 互斥点击事件
         *
         * @param view 点击控件
         */
        @SingleClick
        @Override
        public void onClick(View view) {
            // The id check keeps any other view passed to this listener from launching the reply
            // screen.
            if (view.getId() == R.id.tv_send) {
                ReplyFragment.launch(getContext(), mWarningMsg.wid);
            }
        }
    }
}
