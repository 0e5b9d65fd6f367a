/*
 * Binds rows from a follow list, showing avatar, nickname, signature and a follower count with a
 * text prefix.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberFollowGtByMidBean;

import java.util.List;

public class GuanZhuGongAdapter extends BaseQuickAdapter<GetMediaMemberFollowGtByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {
    public GuanZhuGongAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowGtByMidBean.DataBean.MediaMemberFollowsBean item) {
        // Only the avatar is registered as a child click, so the host screen decides what a tap on
        // it does. The rest of the row is display-only.
        helper.addOnClickListener(R.id.iv_head);
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_sign,item.getSign());
        helper.setText(R.id.tv_fs,"粉丝："+String.valueOf(item.getFsCount()));
    }
}
