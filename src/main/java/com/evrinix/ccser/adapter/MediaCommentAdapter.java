/*
 * Fills each comment row with the avatar, nickname, time, content, like count and like icon. It
 * registers child clicks for the avatar, nickname, like, reply button and content. Inside the row
 * it builds a nested list of at most three replies, and adds a made-up summary entry when the
 * total count is over three. A click on a reply nickname opens that replier's profile page. A
 * click on the summary entry opens the comment detail screen with the parent comment and the
 * IsTopic value.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;
import com.evrinix.ccser.view.media.CommentDetailActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */


public class MediaCommentAdapter extends BaseQuickAdapter<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean, BaseViewHolder> {

    /**
     * Set in the constructor and only passed on to the comment detail screen when the summary
     * entry is clicked.
     */
    private int IsTopic;


    public MediaCommentAdapter(int layoutResId, List<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean> data, int IsTopic) {
        super(layoutResId, data);
        this.IsTopic = IsTopic;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaCommentByWmidBean.DataBean.MediaCommentsBean item) {


        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));


        helper.addOnClickListener(R.id.iv_head);  // 头像
        helper.addOnClickListener(R.id.tv_nike);  // 昵称
        helper.addOnClickListener(R.id.tv_zan);   // 赞
        helper.addOnClickListener(R.id.ib_ping);  // 评
        helper.addOnClickListener(R.id.tv_content);   // item


        helper.setText(R.id.tv_zan, "" + item.getPraiseCount());


        TextView tv_zan = helper.getView(R.id.tv_zan);
        // Praise status 1 selects one like icon and any other value selects the other. The icon is
        // drawn to the left of the count text.
        if (item.getPraiseStatus() == 1) {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        } else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);
        }


        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_content, item.getContent());


        RecyclerView rv_recycler = helper.getView(R.id.rv_recycler);
        // A new layout manager, list and nested adapter are made on every bind, so a recycled row
        // never shows another comment's replies.
        rv_recycler.setLayoutManager(new LinearLayoutManager(mContext.getApplicationContext()));

        List<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean> mList = new ArrayList<>();

        if (item.getComments() != null && item.getComments().size() > 0) {
            // For example, five replies with a comment count of 12 give replies 0, 1 and 2 plus a
            // summary entry showing 12. That makes four entries.
            if (item.getComments().size() <= 3) {
                mList.addAll(item.getComments());
            } else {
                mList.add(item.getComments().get(0));
                mList.add(item.getComments().get(1));
                mList.add(item.getComments().get(2));
            }

            // The summary entry depends on getCommentsCount, not on the size of the reply list. It
            // is only added when the reply list is non-empty. The new bean is given only a
            // nickname text, and that text is the label shown.
            if (item.getCommentsCount() > 3) {
                GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean bean = new GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean();
                bean.setNickName("共" + item.getCommentsCount() + "条回复 >");
                mList.add(bean);
            }
        }


        BaseQuickAdapter<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.CommentsBean, BaseViewHolder> mAdapter = new MediaComment2Adapter(R.layout.adapter_media_detail_comment_2, mList);


        mAdapter.setOnItemChildClickListener((quickAdapter, view, position) -> {

            switch (view.getId()) {

                case R.id.tv_nike:
                    // Positions 0 to 2 are real replies with a member id. Position 3 can only be
                    // the summary entry.
                    if (position < 3) {
                        ZhuYeActivity.startActivity(mContext, "" + mList.get(position).getMid());

                    } else {
                        // Passes the whole parent comment, not the clicked entry, together with
                        // IsTopic.
                        CommentDetailActivity.startActivity(mContext.getApplicationContext(), item, IsTopic);
                    }


                    break;

                default:
                    break;
            }


        });


        rv_recycler.setAdapter(mAdapter);


        // Hides the nested list when there are no replies. This matches the case above where
        // nothing was added to mList.
        if (item.getComments() == null || item.getComments().size() == 0) {
            helper.setVisible(R.id.rv_recycler, false);
        } else {
            helper.setVisible(R.id.rv_recycler, true);
        }

    }
}
