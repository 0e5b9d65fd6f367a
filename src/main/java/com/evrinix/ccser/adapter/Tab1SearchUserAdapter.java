/*
 * Binds one member from a search result into a row: the avatar from the image base URL plus the
 * icon path, the nickname, the signature, and a label followed by the follower count. The avatar
 * and the follow button are registered as child clicks for the host to handle.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetSearchMemberBean;

import java.util.List;

public class Tab1SearchUserAdapter extends BaseQuickAdapter<GetSearchMemberBean.DataBean.MembersBean, BaseViewHolder> {

    public Tab1SearchUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchMemberBean.DataBean.MembersBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_sign, item.getSign());
        helper.setText(R.id.tv_count, "粉丝：" + item.getCount());

        // A followStatus of 1 shows icon_guanzhu_2; any other value, including 0, shows
        // icon_guanzhu_1. Both branches set the image, so a recycled row takes on the current
        // item's state.
        if (item.getFollowStatus() == 1) {//已关注
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_2);
        } else {
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_1);
        }

        helper.addOnClickListener(R.id.iv_head);
        helper.addOnClickListener(R.id.ib_guanzhu);

    }
}
