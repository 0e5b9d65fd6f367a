/*
 * Binds follower rows with avatar, nickname, signature and follower count, plus a follow button
 * whose image reflects the mutual value. Taps on the avatar and the button go to the host as child
 * clicks.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberFollowFsByMidBean;

import java.util.List;

public class FenSiAdapter extends BaseQuickAdapter<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {
    public FenSiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_sign,item.getSign());
        helper.setText(R.id.tv_count,"粉丝："+String.valueOf(item.getFsCount()));
        // A mutual value of 1 shows icon_guanzhu_1. Every other value, including 0, shows
        // icon_guanzhu_3.
        if (item.getMutual()==1){
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_1);
        }else{
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_3);
        }
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ib_guanzhu);
    }
}
