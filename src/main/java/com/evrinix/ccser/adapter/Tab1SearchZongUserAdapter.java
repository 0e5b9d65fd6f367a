/*
 * Binds a member into a compact row showing only the avatar, loaded from the image base URL plus
 * the icon path, and the nickname; unlike the fuller member row, it registers no child clicks and
 * shows no follow state.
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

public class Tab1SearchZongUserAdapter extends BaseQuickAdapter<GetSearchMemberBean.DataBean.MembersBean, BaseViewHolder> {

    public Tab1SearchZongUserAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchMemberBean.DataBean.MembersBean item) {
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nike, item.getNickName());
    }
}
