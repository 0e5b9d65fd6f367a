/*
 * Binds draft rows and picks one of two layouts from the draft type. Type 1 shows the ll_fa block
 * with the draft's own media, and any other type shows the ll_zhuan block with the referenced
 * media under the draft text. Each branch registers click and long-click only on the views it
 * shows, so the host can tell taps from long presses by view id. The send button is clickable for
 * every type.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaDraftByMidBean;

import java.util.List;

public class DraftAdapter extends BaseQuickAdapter<GetMediaDraftByMidBean.DataBean.MediaDraftVoBean, BaseViewHolder> {

    public DraftAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaDraftByMidBean.DataBean.MediaDraftVoBean item) {
        helper.addOnClickListener(R.id.tv_send);
        helper.setText(R.id.tv_time, item.getAddTime());
        // Both blocks are toggled explicitly because a recycled holder may still show the other
        // layout from a previous item.
        if (item.getType() == 1) {
            helper.setVisible(R.id.ll_fa, true);
            helper.setVisible(R.id.ll_zhuan, false);
            helper.addOnClickListener(R.id.ll_fa);
            helper.addOnLongClickListener(R.id.ll_fa);
            helper.setText(R.id.tv_type, "动态");
            if (item.getMedia().getIsTopic() == 1) {
                helper.setText(R.id.tv_media_content, "#" + item.getMedia().getTopicName() + "#  " + item.getMedia().getContent());
            } else {
                helper.setText(R.id.tv_media_content, item.getMedia().getContent());
            }
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getMedia().getImgURL()).into((ImageView) helper.getView(R.id.iv_media_pic));
        } else {
            helper.setVisible(R.id.ll_zhuan, true);
            helper.setVisible(R.id.ll_fa, false);
            helper.addOnClickListener(R.id.rl_media);
            helper.addOnClickListener(R.id.tv_content);
            helper.addOnLongClickListener(R.id.rl_media);
            helper.addOnLongClickListener(R.id.tv_content);
            // Type 2 takes its label from the media's isTopic flag and shows the comment text, and
            // type 3 shows the forward text. No other type value sets tv_type or tv_content in
            // this branch.
            if (item.getType() == 2) {
                if (item.getMedia().getIsTopic() == 1) {
                    helper.setText(R.id.tv_type, "回答");
                } else {
                    helper.setText(R.id.tv_type, "评论");
                }
                helper.setText(R.id.tv_content, item.getCommentContent());
            } else if (item.getType() == 3) {
                helper.setText(R.id.tv_type, "转发");
                helper.setText(R.id.tv_content, item.getForwardContent());
            }
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getMedia().getImgURL()).into((ImageView) helper.getView(R.id.iv_pic));
            // The referenced media's author is shown as "@name", and its content gets the same #
            // topic prefix as in the type 1 layout.
            helper.setText(R.id.tv_m_name, "@" + item.getMedia().getNickName());
            if (item.getMedia().getIsTopic() == 1) {
                helper.setText(R.id.tv_m_content, "#" + item.getMedia().getTopicName() + "#  " + item.getMedia().getContent());
            } else {
                helper.setText(R.id.tv_m_content, item.getMedia().getContent());
            }
        }
    }
}
