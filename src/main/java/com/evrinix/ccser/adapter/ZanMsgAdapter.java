/*
 * Binds one row of the likes-received list, showing who liked, when, and what was liked. A
 * commentPraiseId of 0 means a post was liked, so the row shows the post's image, its text
 * (topic-prefixed for topic posts) and its @-mentions. Any other value means a comment was liked,
 * so the image is hidden and the comment's mentions and text are shown. Clicks on the send button,
 * media area and avatar are reported as child clicks.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaPraiseInfoBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class ZanMsgAdapter extends BaseQuickAdapter<GetMediaPraiseInfoBean.DataBean.MediaPraiseInfosBean,
        BaseViewHolder> {
    public ZanMsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaPraiseInfoBean.DataBean.MediaPraiseInfosBean item) {
        // Any exception during binding is printed and swallowed, so the row keeps whatever was set
        // before the failing step, possibly including values from a recycled row.
        try {
            helper.addOnClickListener(R.id.tv_send);
            helper.addOnClickListener(R.id.rl_media);
            helper.addOnClickListener(R.id.iv_head);
            Picasso.with(mContext)
                    .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                    .into((ImageView) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_nike, item.getNickName());
            helper.setText(R.id.tv_time, item.getAddTime());

            if (item.getCommentPraiseId() == 0) {
                helper.setText(R.id.tv_content, "赞了这条动态");

                if (NullStr.isEmpty(item.getMedia().getImgURL()))
                    helper.setVisible(R.id.iv_pic, false);
                else {
                    helper.setVisible(R.id.iv_pic, true);
                    Picasso.with(mContext)
                            .load(RetrofitClient.BASE_IMG_URL + item.getMedia().getImgURL())
                            .into((ImageView) helper.getView(R.id.iv_pic));
                }

                if (item.getMedia().getIsTopic() == 1) {
                    helper.setText(R.id.tv_m_content, "#" + item.getMedia().getTopicName() + "#  " + item.getMedia().getContent());
                } else {
                    helper.setText(R.id.tv_m_content, item.getMedia().getContent());
                }

                // Mentions are joined as "@" + nickname + two spaces, so Ann and Bo give "@Ann
                // @Bo  ". An empty mention list leaves the buffer empty, which hides the name
                // view.
                StringBuffer sb = new StringBuffer();
                for (GetMediaPraiseInfoBean.DataBean.MediaPraiseInfosBean.MediaBean.AtMembersBean atMembersBean : item.getMedia().getAtMembers()) {
                    sb.append("@").append(atMembersBean.getNickName()).append("  ");
                }
                if (NullStr.isEmpty(sb.toString()))
                    helper.setVisible(R.id.tv_m_name, false);
                else {
                    helper.setVisible(R.id.tv_m_name, true);
                    helper.setText(R.id.tv_m_name, sb.toString());
                }
            } else {
                helper.setText(R.id.tv_content, "赞了这条评论");
                // Hidden explicitly because the recycled holder may still show a post image from
                // an earlier bind.
                helper.setVisible(R.id.iv_pic, false);
                StringBuffer sb = new StringBuffer();
                for (GetMediaPraiseInfoBean.DataBean.MediaPraiseInfosBean.CommentBean.AtMembersBean atMembersBean : item.getComment().getAtMembers()) {
                    sb.append("@").append(atMembersBean.getNickName()).append("  ");
                }
                if (NullStr.isEmpty(sb.toString()))
                    helper.setVisible(R.id.tv_m_name, false);
                else {
                    helper.setVisible(R.id.tv_m_name, true);
                    helper.setText(R.id.tv_m_name, sb.toString());
                }
                helper.setText(R.id.tv_m_content, item.getComment().getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
