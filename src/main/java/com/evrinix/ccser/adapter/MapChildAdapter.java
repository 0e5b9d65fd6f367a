/*
 * Fills one warning row with a picture, the name, the collect count, the address and a detail
 * line. The picture comes from the image base URL joined with the item's path. It also builds a
 * summary line from the name, gender, age and an optional reward amount, and picks a status icon.
 * Every holder it binds is written to a shared static field, so that field always points at the
 * row bound last.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.util.ThanksGold;

import java.util.List;

public class MapChildAdapter extends BaseQuickAdapter<AllWarningBean.DataBean.WarningBean, BaseViewHolder> {
    /**
     * Overwritten on each convert call, so it refers to the most recently bound row, not to any
     * fixed one.
     */
    public static BaseViewHolder helper;

    public MapChildAdapter(int layoutResId, List<AllWarningBean.DataBean.WarningBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWarningBean.DataBean.WarningBean item) {
        MapChildAdapter.helper = helper;


        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getImgUrl())
                .into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_count, "" + item.getCollectCount());
        helper.setText(R.id.tv_address, item.getLostAddress());
        helper.setText(R.id.tv_detail, "走失详情：" + item.getInformation());


        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(item.getName()).append("  ");



        // Gender is compared as a string, so a null value is harmless. Only "1" and "2" append a
        // word and the age. Any other value leaves the summary holding just the name and its
        // trailing spaces.
        if ("1".equals(item.getGender())) {
            stringBuffer.append("男").append("  ").append(item.getAge() + "岁  ");
        } else if ("2".equals(item.getGender())) {
            stringBuffer.append("女").append("  ").append(item.getAge() + "岁  ");
        }



        // Only a positive amount is appended, formatted through ThanksGold.Chu. Zero or a negative
        // value appends nothing, so the summary ends after the name or age part.
        if (item.getThanksGold() > 0) {
            stringBuffer.append("感谢金").append(ThanksGold.Chu("" + item.getThanksGold()));
        } else {
            stringBuffer.append("");
        }
        helper.setText(R.id.tv_desc, stringBuffer.toString());


        // Status 2 and status 4 each pick their own icon. Any other value sets resource 0, which
        // clears the image so a recycled row does not keep an earlier icon.
        if (item.getStatusX() == 2) {
            helper.setImageResource(R.id.iv_staus, R.drawable.icon_tab1_xunzhao);
        } else if (item.getStatusX() == 4) {
            helper.setImageResource(R.id.iv_staus, R.drawable.icon_tab1_yizhao);
        } else {
            helper.setImageResource(R.id.iv_staus, 0);
        }

        Glide.with(mContext).load(R.drawable.icon_tab1_up).into((ImageView) helper.getView(R.id.iv_tui));
        Glide.with(mContext).load(R.drawable.icon_tab1_down).into((ImageView) helper.getView(R.id.iv_bu));

    }


}
