/*
 * Binds clue replies to rows with avatar, nickname, time, an optional reply prefix and the
 * content. Phone and image buttons are shown only when the clue has them, and four views are
 * registered as child clicks for the host.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class WarningClueAdapter extends BaseQuickAdapter<WarningClueListBean.DataBean.WarningClueBean, BaseViewHolder> {
    public WarningClueAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, WarningClueListBean.DataBean.WarningClueBean item) {

        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_nike, item.getNickName());//线索人昵称
        helper.setText(R.id.tv_time, item.getAddTime());//线索时间

        // A parentId of 0 is a top-level clue with no prefix. Otherwise the prefix names the
        // parent, e.g. "回复A：".
        if(item.getParentId()==0){
            // The empty text is set explicitly so a recycled row does not keep an old prefix.
            helper.setText(R.id.tv_huifu, "");
        }else{
            helper.setText(R.id.tv_huifu, "回复"+item.getParentNickName()+"：");
        }


        helper.setText(R.id.tv_content, item.getContent());//内容描述

        // The phone button shows only when isPhone is 1 and NullStr.isEmpty reports the phone as
        // non-empty. In every other case it is hidden.
        if (item.getIsPhone() == 1) {
            //公开可见
            if (NullStr.isEmpty(item.getPhone())) {
                helper.setVisible(R.id.ib_phone, false);
            } else {
                helper.setVisible(R.id.ib_phone, true);
            }


        } else {
            helper.setVisible(R.id.ib_phone, false);//不公开
        }


        // getImgUrls() is called without a null check, so it must return a list, which may be
        // empty.
        if (item.getImgUrls().size() > 0) {
            helper.setVisible(R.id.ib_imgs, true);
        } else {
            helper.setVisible(R.id.ib_imgs, false);
        }

        // The host tells these clicks apart by view id. A tap on the content opens a reply to this
        // clue.
        helper.addOnClickListener(R.id.iv_head);//用户头像点击
        helper.addOnClickListener(R.id.ib_imgs);//图片点击
        helper.addOnClickListener(R.id.ib_phone);//拨打电话
        helper.addOnClickListener(R.id.tv_content);//点击主内容，帖子回复
    }
}
