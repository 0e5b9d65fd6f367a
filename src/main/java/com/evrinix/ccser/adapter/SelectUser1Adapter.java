/*
 * Lists followed members with an avatar, a nickname and a selection mark. The mark follows each
 * bean's check flag, so the host changes selection by editing the bean and notifying the adapter.
 * Avatar paths are resolved against the shared image base URL and loaded with Picasso.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaMemberFollowByMidBean;

import java.util.List;

public class SelectUser1Adapter extends BaseQuickAdapter<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {
    public SelectUser1Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean item) {
        // The icon path is prefixed with RetrofitClient.BASE_IMG_URL, so it must be a relative
        // path on the image server.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into(((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_nike, item.getNickName());
        // Every bind sets one of the two marks, so a recycled row always matches its current
        // item's flag.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_check);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_uncheck);
        }
    }
}
