/*
 * Binds recommended users to rows with the recommended user's avatar, nickname and signature, plus
 * a label naming who already follows them. A fixed add icon is shown, and the avatar and follow
 * button are registered as child clicks for the host.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;

import java.util.List;

public class TuiJianAdapter extends BaseQuickAdapter<GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean, BaseViewHolder> {

    public TuiJianAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean item) {

        // Both the avatar and the nickname use the Tj-prefixed fields of the recommended user, not
        // nickName.
        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getTjIcons()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_head)));

        helper.setText(R.id.tv_nike, item.getTjNickName());//推荐用户昵称
        helper.setText(R.id.tv_sign, item.getSign());//推荐用户签名

        // nickName here is the follower shown in the label, e.g. nickName "A" and count 3 give
        // "A等3人关注了".
        helper.setText(R.id.tv_label, item.getNickName() + "等" + item.getCount() + "人关注了");//谁关注了这个用户


        // The icon does not depend on the item, so every row shows icon_guanzhu_1 until the host
        // changes it.
        helper.setImageResource(R.id.ib_guanzhu, R.drawable.icon_guanzhu_1);//添加按钮

        helper.addOnClickListener(R.id.iv_head);//用户头像点击
        helper.addOnClickListener(R.id.ib_guanzhu);//关注
    }

}
