/*
 * Binds one row of a profile's following list with the same fields as the fans list: avatar,
 * nickname, signature, fan count and follow button. Avatar and button clicks are reported as child
 * clicks.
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

public class ZhuYeGuanZhuAdapter extends BaseQuickAdapter<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean,
        BaseViewHolder> {
    public ZhuYeGuanZhuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean item) {
        //加载图片
        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.iv_head);
        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_sign, item.getSign());
        helper.setText(R.id.tv_count, "粉丝：" + item.getFsCount());
        // This mapping is keyed on 2, not 1. Mutual 2 selects icon_guanzhu_1 and every other value
        // selects icon_guanzhu_2, the reverse of the fans list's icon choice.
        if (item.getMutual() == 2)
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_1);
        else
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_2);
        helper.addOnClickListener(R.id.ib_guanzhu);
    }
}
