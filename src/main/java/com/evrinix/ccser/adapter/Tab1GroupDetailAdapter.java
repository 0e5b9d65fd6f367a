/*
 * Shows the members of a group as avatar tiles in which the first two positions are action tiles
 * using local drawables and the rest are remote avatars. A delete badge appears on tiles whose
 * bean is flagged as checked, and badge taps go to the host's child-click listener.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberFollowByGidBean;

import java.util.List;

public class Tab1GroupDetailAdapter extends BaseQuickAdapter<GetMediaMemberFollowByGidBean.DataBean, BaseViewHolder> {
    public Tab1GroupDetailAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowByGidBean.DataBean item) {
        // For positions 0 and 1 the mutual field is passed to setImageResource, so those beans
        // must carry a drawable resource id there. Later positions load the icon path from the
        // image base URL.
        if (helper.getPosition() == 0 || helper.getPosition() == 1) {
            helper.setImageResource(R.id.iv_head, item.getMutual());
        } else {
            //头像
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getIcons()).into((ImageView) helper.getView(R.id.iv_head));
        }

        helper.setText(R.id.tv_nike, item.getNickName());
        // The delete badge is shown only for checked beans, which lets the host toggle an edit
        // mode by flipping flags and refreshing.
        if (item.isCheck()) {
            helper.setVisible(R.id.iv_del,true);
        } else {
            helper.setVisible(R.id.iv_del,false);
        }
        // The badge is registered on every row, visible or not, so a tap on a shown badge reports
        // this row's position.
        helper.addOnClickListener(R.id.iv_del);
    }
}
