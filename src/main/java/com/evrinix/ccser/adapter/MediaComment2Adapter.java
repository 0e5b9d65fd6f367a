/*
 * Shows one reply in the short list nested inside a comment row. The first three positions show
 * the nickname with a separator, plus the content. Later positions show only the nickname text,
 * which is where MediaCommentAdapter puts its summary label.
 */
package com.evrinix.ccser.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;

import java.util.List;

public class MediaComment2Adapter extends BaseQuickAdapter<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean, BaseViewHolder> {
    public MediaComment2Adapter(int layoutResId, List<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean item) {

        // MediaCommentAdapter fills this list with at most three replies and then an optional
        // summary entry, so position 3 can only be that summary entry.
        if(helper.getPosition()<3) {
            helper.setText(R.id.tv_nike, item.getNickName()+"： ");
            helper.setText(R.id.tv_content,item.getContent());
        }else{
            helper.setText(R.id.tv_nike, item.getNickName());
        }
        // Nickname clicks go to the child-click listener set by MediaCommentAdapter. That listener
        // opens a profile for positions 0 to 2 and the full thread for the summary entry.
        helper.addOnClickListener(R.id.tv_nike);

    }
}
