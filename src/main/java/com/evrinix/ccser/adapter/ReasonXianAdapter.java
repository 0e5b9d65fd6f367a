/*
 * Fills each clue row with the avatar, nickname, time and content, plus a check icon chosen from
 * the item's check flag. The selection is stored on the item itself, so a caller changes the flag
 * and rebinds the row to update the icon. No child clicks are registered here.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.WarningCluePhoneByWidBean;

import java.util.List;

public class ReasonXianAdapter extends BaseQuickAdapter<WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean, BaseViewHolder> {
    public ReasonXianAdapter(int layoutResId, List<WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarningCluePhoneByWidBean.DataBean.WarningCluePhoneBean item) {

        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_nike, item.getNickName());
        helper.setText(R.id.tv_time, item.getAddTime());
        helper.setText(R.id.tv_content, item.getContent());

        // Both branches set an icon, so a recycled row never shows the previous item's check
        // state.
        if (item.isCheck()) {
            helper.setImageResource(R.id.ib_check, R.drawable.icon_sex_check);
        } else {
            helper.setImageResource(R.id.ib_check, R.drawable.icon_sex_uncheck);
        }


    }
}
