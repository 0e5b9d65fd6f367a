/*
 * Binds followed members to rows with avatar, nickname, signature, latest-media text and a
 * follow-state icon. Only avatar taps are registered as child clicks for the host.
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

public class Tab4GuanZhuAdapter extends BaseQuickAdapter<MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {

    /**
     * The raw list must hold only MediaMemberFollowsBean items, since convert receives each
     * element as that type.
     */
    public Tab4GuanZhuAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, MediaMemberFollowByMidBean.DataBean.MediaMemberFollowsBean item) {

        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_head)));

        helper.setText(R.id.tv_nike, item.getNickName());//昵称
        helper.setText(R.id.tv_sign, item.getSign());//签名


        // The latest-media value is put into tv_count as plain text.
        helper.setText(R.id.tv_count, item.getLatelyMedia());//最新媒体

        //根据关注状态切换按钮图标
        if(item.getMutual()==2) {
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_3);
        }else{
            helper.setImageResource(R.id.ib_guanzhu,R.drawable.icon_guanzhu_2);
        }

        helper.addOnClickListener(R.id.iv_head);//用户头像点击
    }

}
