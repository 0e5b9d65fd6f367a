/*
 * Lists fan members with an avatar, a nickname and a selection mark, in the same layout as the
 * followed-member picker but bound to a different bean type. The selection is read from each
 * bean's check flag on every bind.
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

public class SelectUser2Adapter extends BaseQuickAdapter<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {
    public SelectUser2Adapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean item) {
        // The avatar URL is built by concatenating the image base URL with the member's icon path.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into(((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_nike, item.getNickName());
        // Setting the drawable in both branches makes the mark depend only on this item's check
        // flag and not on a previous occupant of the row.
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_check);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.icon_tousu_uncheck);
        }
    }
}
