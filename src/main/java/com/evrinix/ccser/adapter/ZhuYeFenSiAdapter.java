/*
 * Binds one row of a profile's fans list, showing the avatar, nickname, signature, fan count and a
 * follow button whose icon follows the mutual flag. Avatar and follow-button clicks are reported
 * as child clicks to the owning screen.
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

public class ZhuYeFenSiAdapter extends BaseQuickAdapter<GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean,
        BaseViewHolder> {
    public ZhuYeFenSiAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowFsByMidBean.DataBean.MediaMemberFollowsBean item) {
        //加载图片
        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.addOnClickListener(R.id.iv_head);
        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_sign, item.getSign());
        // A fan count of 5 displays as 粉丝：5.
        helper.setText(R.id.tv_count, "粉丝：" + item.getFsCount());
        // Only mutual 1 selects icon_guanzhu_2, and every other value, including 0, selects
        // icon_guanzhu_1.
        if (item.getMutual() == 1)//1是,0否
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_2);
        else
            helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_1);
        helper.addOnClickListener(R.id.ib_guanzhu);
    }
}
