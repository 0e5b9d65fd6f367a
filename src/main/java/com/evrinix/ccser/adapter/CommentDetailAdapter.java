/*
 * Binds the replies under one comment into rows with an avatar, nickname, time, text and a like
 * counter. Avatar and like taps are registered as child clicks, so the hosting screen handles
 * liking and is told the row position.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaCommentByCidBean;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<GetMediaCommentByCidBean.DataBean.MediaCommentsBean, BaseViewHolder> {
    public CommentDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaCommentByCidBean.DataBean.MediaCommentsBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_zan);
        // Joining with an empty string turns the int count into text, so a count of 0 shows as
        // "0".
        helper.setText(R.id.tv_zan,""+item.getPraiseCount());
         TextView tv_zan=helper.getView(R.id.tv_zan);
        // praiseStatus 1 shows the first like icon to the left of the count; any other value shows
        // the second, the same rule the feed cards use.
        if(item.getPraiseStatus()==1){
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1,0,0,0);
        }else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2,0,0,0);
        }
        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_time,item.getAdd_time());
        helper.setText(R.id.tv_content,item.getContent());

    }
}
