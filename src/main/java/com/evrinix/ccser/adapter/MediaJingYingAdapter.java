/*
 * Fills each staff row with the avatar, the nickname, the labels joined into one line, and an
 * invite button. The button's text and style follow the item's invite status. Clicks on the avatar
 * and on the invite button go to the child-click listener set by the caller.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberLabelByLidBean;

import java.util.List;

/**
 * 经营人员adapter
 */


public class MediaJingYingAdapter extends BaseQuickAdapter<GetMediaMemberLabelByLidBean.DataBean, BaseViewHolder> {


    public MediaJingYingAdapter(int layoutResId, List<GetMediaMemberLabelByLidBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberLabelByLidBean.DataBean item) {

        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_nike, item.getNickName());


        StringBuffer stringBuffer = new StringBuffer();
        int i = 0;
        // This is the index of the last label; the loop puts the separator after every label
        // except that one. For example, ["a","b","c"] becomes a、b、c. An empty list gives -1, the
        // loop body never runs, and the text is empty.
        int length = item.getLabels().size() - 1;
        for (String sign : item.getLabels()) {
            if (i == length) {
                stringBuffer.append(sign);

            } else {
                stringBuffer.append(sign).append("、");

            }
            i++;
        }

        helper.setText(R.id.tv_sign, stringBuffer.toString());


        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.tv_status);


        // Status 1 shows the invited state in grey text on one frame. Any other value shows the
        // invite prompt in white text on the other frame.
        if (item.getInviteStatus() == 1) {
            helper.setText(R.id.tv_status, "已邀请");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#6C6C6C"));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_3);
        } else {
            helper.setText(R.id.tv_status, "邀请");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_status, R.drawable.shape_kuang_yao_1);
        }


        // Registers the same view that was already registered a few lines above.
        helper.addOnClickListener(R.id.tv_status);


    }
}
