/*
 * Binds one mention or reminder entry per row: the sender's avatar, nickname and time, then the
 * referenced media post's image, text, at-mentions, share, comment and like counts, and follow
 * state. It finishes with a reminder line chosen by the entry type. Image paths from the item are
 * appended to RetrofitClient.BASE_IMG_URL and loaded with Picasso. Taps on the action views go
 * back to the hosting screen through the adapter's child-click listener.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaRemindBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class RemindMsgAdapter extends BaseQuickAdapter<GetMediaRemindBean.DataBean.MediaRemindInfosBean, BaseViewHolder> {
    public RemindMsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaRemindBean.DataBean.MediaRemindInfosBean item) {
        // Each registered id makes a tap on that child view reach the adapter's item-child click
        // listener with this row's position, instead of the whole-row click.
        helper.addOnClickListener(R.id.tv_guanzhu);
        helper.addOnClickListener(R.id.iv_set);
        helper.addOnClickListener(R.id.rl_media);
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_zhuan);
        helper.addOnClickListener(R.id.tv_ping);
        helper.addOnClickListener(R.id.tv_zan);
        //昵称头像
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike, item.getNickName());
        //时间
        helper.setText(R.id.tv_time, item.getAddTime());
        //图片
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getMedia().getImgURL()).into((ImageView) helper.getView(R.id.iv_pic));
        //内容
        if (item.getMedia().getIsTopic() == 1) {
            // A topic post gets its topic name wrapped in hash signs ahead of the text. For
            // example, topic "Run" and content "Hi" show "#Run#  Hi".
            helper.setText(R.id.tv_m_content, "#" + item.getMedia().getTopicName() + "#  " + item.getMedia().getContent());
        } else {
            helper.setText(R.id.tv_m_content, item.getMedia().getContent());
        }
        StringBuffer sb = new StringBuffer();
        // Joins every at-member as "@name" plus two spaces. Two members A and B give "@A  @B  ",
        // and a post with no at-members leaves the buffer empty.
        for (GetMediaRemindBean.DataBean.MediaRemindInfosBean.MediaBean.AtMembersBeanX atMembersBean : item.getMedia().getAtMembers()) {
            sb.append("@").append(atMembersBean.getNickName()).append("  ");
        }
        // Both branches set visibility, so a recycled row that showed mentions is hidden again
        // when this item has none.
        if (NullStr.isEmpty(sb.toString())) {
            helper.setVisible(R.id.tv_m_name, false);
        } else {
            helper.setVisible(R.id.tv_m_name, true);
            helper.setText(R.id.tv_m_name, sb.toString());
        }
        //转发 评论 赞
        helper.setText(R.id.tv_zhuan, "" + item.getMedia().getForwardCount());
        // Counts are concatenated onto "" so setText receives a String and not an int, which
        // TextView would otherwise read as a resource id.
        helper.setText(R.id.tv_ping, "" + item.getMedia().getComment());
        helper.setText(R.id.tv_zan, "" + item.getMedia().getPraise());
        TextView tv_zan = helper.getView(R.id.tv_zan);
        // A praise status of 1 shows the filled like icon. Any other value shows the outline icon,
        // with the drawable on the left of the count.
        if (item.getMedia().getPraiseStatus() == 1) {//已赞
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
            helper.addOnClickListener(R.id.tv_zan);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);
        }

        //关注
        if (item.getMedia().getIsFollow() == 1) {//关注
            // A followed author shows the settings icon in place of the follow button, and the
            // opposite when not followed. Exactly one of the two is visible per row.
            helper.setVisible(R.id.tv_guanzhu, false);
            helper.setVisible(R.id.iv_set, true);
        } else {//未关注
            helper.setVisible(R.id.tv_guanzhu, true);
            helper.setVisible(R.id.iv_set, false);
        }


        // Type 1 echoes the sender's nickname as a mention, type 2 shows the comment's content,
        // and type 3 shows a fixed invitation-to-answer text.
        if (item.getType() == 1)
            helper.setText(R.id.tv_content, "@" + item.getNickName());
        else if (item.getType() == 2)
            helper.setText(R.id.tv_content, item.getComment().getContent());
        else if (item.getType() == 3)
            helper.setText(R.id.tv_content, "邀请您回答");
    }
}
