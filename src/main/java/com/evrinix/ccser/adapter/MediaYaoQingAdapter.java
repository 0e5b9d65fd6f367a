/*
 * Fills each invitation candidate row with the avatar and nickname. The avatar comes from the
 * image base URL joined with the icon path. It also shows a status button. Clicks on the avatar
 * and on the status button are passed to the caller's child-click listener.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMemberFollowInviteAnswerByWmidBean;

import java.util.List;

public class MediaYaoQingAdapter extends BaseQuickAdapter<GetMemberFollowInviteAnswerByWmidBean.DataBean.MemberFollowInviteAnswersBean,BaseViewHolder> {
    public MediaYaoQingAdapter(int layoutResId, List<GetMemberFollowInviteAnswerByWmidBean.DataBean.MemberFollowInviteAnswersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMemberFollowInviteAnswerByWmidBean.DataBean.MemberFollowInviteAnswersBean item) {


        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_nike,item.getNickName());


        helper.addOnClickListener(R.id.iv_head);

        // Status 2 shows the invited label in grey text on one frame. Any other value shows the
        // invite prompt in white text on the other frame. MediaJingYingAdapter tests its own
        // status field for 1 instead.
        if (item.getStatusX() ==2) {
            helper.setText(R.id.tv_status,"已邀请");
            helper.setTextColor(R.id.tv_status,Color.parseColor("#6C6C6C"));
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_kuang_yao_3);
        } else {
            helper.setText(R.id.tv_status,"邀请");
            helper.setTextColor(R.id.tv_status,Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_status,R.drawable.shape_kuang_yao_1);
        }


        helper.addOnClickListener(R.id.tv_status);


    }
}
