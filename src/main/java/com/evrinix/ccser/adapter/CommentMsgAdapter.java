/*
 * Binds each comment-message row. It shows the commenter's avatar, nickname, time and text, and
 * under them a preview of the commented media: its image, its content with a topic prefix, and a
 * line of @-mentioned members. Taps on the send button, the media block and the avatar are
 * registered as child clicks, so the hosting screen handles them through the adapter's child-click
 * listener.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaCommentInfoBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class CommentMsgAdapter extends BaseQuickAdapter<GetMediaCommentInfoBean.DataBean.MediaCommentsBean, BaseViewHolder> {
    public CommentMsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaCommentInfoBean.DataBean.MediaCommentsBean item) {
        helper.addOnClickListener(R.id.tv_send);
        helper.addOnClickListener(R.id.rl_media);
        helper.addOnClickListener(R.id.iv_head);
        // Avatar and media image paths are relative, so each is prefixed with the shared image
        // base URL before loading.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_time,item.getAddTime());
        helper.setText(R.id.tv_content,item.getContent());

        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getMedia().getImgURL()).into((ImageView) helper.getView(R.id.iv_pic));
        // An isTopic of 1 wraps the topic name in # marks ahead of the content, e.g. topic "A" and
        // content "hi" give "#A#  hi".
        if (item.getMedia().getIsTopic()==1){
            helper.setText(R.id.tv_m_content,"#"+item.getMedia().getTopicName()+"#  "+item.getMedia().getContent());
        }else{
            helper.setText(R.id.tv_m_content,item.getMedia().getContent());
        }
        // Each mention adds "@name  ", so two members give "@a  @b  ". With no members the buffer
        // stays empty and the name line is hidden; it is set on every bind because rows are
        // recycled.
        StringBuffer sb=new StringBuffer();
        for (GetMediaCommentInfoBean.DataBean.MediaCommentsBean.MediaBean.AtMembersBean atMembersBean : item.getMedia().getAtMembers()) {
            sb.append("@").append(atMembersBean.getNickName()).append("  ");
        }
        if (NullStr.isEmpty(sb.toString())){
            helper.setVisible(R.id.tv_m_name,false);
        }else{
            helper.setVisible(R.id.tv_m_name,true);
            helper.setText(R.id.tv_m_name,sb.toString());
        }
    }
}
