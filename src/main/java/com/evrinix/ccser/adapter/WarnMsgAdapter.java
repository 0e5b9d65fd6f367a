/*
 * Binds warning messages of three types: 1 is a system notice with a fixed icon and label, 2 is a
 * clue-follow notice, and 3 is a comment with a visible reply button. Every row then shows the
 * same missing-person block: content text, a picture, a name and a summary built into one string.
 * The whole row and the button are registered as child clicks for the host.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetWarningInfoBean;
import com.evrinix.ccser.util.ThanksGold;

import java.util.List;

public class WarnMsgAdapter extends BaseQuickAdapter<GetWarningInfoBean.DataBean.WarningInfosBean, BaseViewHolder> {

    //----------------------------------------------------------------------------------------------
    public WarnMsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWarningInfoBean.DataBean.WarningInfosBean item) {

        // The whole row is a click target, whatever its type.
        helper.addOnClickListener(R.id.rl_warn);//跳转。。父布局

        // A type other than 1, 2 or 3 skips the header setup, and only the common block below is
        // filled.
        if (item.getType() == 1) {
            //提示信息
            helper.setVisible(R.id.tv_send, false); //是否显示回复按钮 - 否
            // System notices use a bundled icon instead of loading the sender's avatar.
            helper.setImageResource(R.id.iv_head, R.drawable.icon_warn_sysmsg);// 头像

            helper.setText(R.id.tv_nike, "系统提示");//用户昵称
            helper.setText(R.id.tv_time, item.getAdd_time() + "  " + "来自守护者平台");//时间

        } else if (item.getType() == 2) {
            //线索关注的信息
            helper.setVisible(R.id.tv_send, false); //是否显示回复按钮 - 否
            helper.setText(R.id.tv_send, "确定"); //按钮文字
            helper.addOnClickListener(R.id.tv_send); //按钮点击

            Picasso.with(mContext) //传入Activity
                    .load(RetrofitClient.BASE_IMG_URL + item.getIcons()) //图片URL
                    .into(((ImageView) helper.getView(R.id.iv_head)));

            helper.setText(R.id.tv_nike, item.getNick_name());//用户昵称
            helper.setText(R.id.tv_time, item.getAdd_time());//时间

        } else if (item.getType() == 3) {
            //评论
            helper.setVisible(R.id.tv_send, true); //是否显示回复按钮 - 是
            helper.setText(R.id.tv_send, "回复"); //按钮文字
            helper.addOnClickListener(R.id.tv_send); //按钮点击

            Picasso.with(mContext) //传入Activity
                    .load(RetrofitClient.BASE_IMG_URL + item.getIcons()) //图片URL
                    .into(((ImageView) helper.getView(R.id.iv_head)));

            helper.setText(R.id.tv_nike, item.getNick_name());//用户昵称
            helper.setText(R.id.tv_time, item.getAdd_time());//时间

        }


        helper.setText(R.id.tv_content, item.getContent());//内容


        // The missing person's picture uses imgUrl, which is separate from the sender avatar in
        // icons.
        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getImgUrl()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_pic)));

        helper.setText(R.id.tv_m_name, item.getName());//走失者 - 名字

        // For example, name "A", age 70, gender 1, thanks_gold 0, address "B" and information "C"
        // give " 基本信息：A  70岁  男  \n走失地点：B  走失详情C".
        StringBuffer sb = new StringBuffer();
        sb.append(" 基本信息：").append(item.getName()).append("  ").append(item.getAge()).append("岁");

        // A gender of 1 shows 男, and any other value shows 女.
        if (item.getGender() == 1) {
            //男
            sb.append("  ").append("男").append("  ");
        } else {
            //女
            sb.append("  ").append("女").append("  ");
        }


        // A positive amount is passed as a string to ThanksGold.Chu and shown after ￥. Zero or a
        // negative amount adds only the line break.
        if (item.getThanks_gold() > 0) {
            sb.append("感谢金 ￥").append(ThanksGold.Chu("" + item.getThanks_gold())).append("\n");
        } else {
            sb.append("\n");
        }


        sb.append("走失地点：").append(item.getLost_address()).append("  ").append("走失详情").append(item.getInformation());

        helper.setText(R.id.tv_m_content, sb.toString());//走失者 - 描述

    }


}
