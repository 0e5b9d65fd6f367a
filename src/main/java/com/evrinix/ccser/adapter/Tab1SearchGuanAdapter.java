/*
 * Binds member search results with an avatar, nickname, signature, fan count and a follow button.
 * The button image depends on whether the follow is mutual. Taps on the avatar and the follow
 * button reach the host's child-click listener, which performs the follow or opens the profile.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetSearchMemberFollowBean;

import java.util.List;

public class Tab1SearchGuanAdapter extends BaseQuickAdapter<GetSearchMemberFollowBean.DataBean.MembersBean, BaseViewHolder> {
    public Tab1SearchGuanAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchMemberFollowBean.DataBean.MembersBean item) {
        // 头像
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        // 昵称
        helper.setText(R.id.tv_nike, item.getNickName());
        // 签名
        helper.setText(R.id.tv_sign, item.getSign());
        // 粉丝数
        helper.setText(R.id.tv_count, "粉丝：" + item.getCount());
        // 关注/共同关注
        if (item.getMutual() == 1) {
            //共同关注
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_2);
        } else {
            //加关注
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_3);
        }

        // Registering both views makes their taps report this row's position through the
        // item-child click listener rather than as a whole-row click.
        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ib_guanzhu);
    }
}
