/*
 * Binds system notices with a type icon, time, title, content and an optional thumbnail. Rows
 * without a thumbnail actively clear the image view, so a recycled row never shows another
 * notice's picture.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetSystemInfoBean;
import com.evrinix.ccser.util.NullStr;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<GetSystemInfoBean.DataBean.SystemInfosBean, BaseViewHolder> {
    public SystemMsgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSystemInfoBean.DataBean.SystemInfosBean item) {
        // Type 1 gets the first system icon and every other type falls through to the second.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.iv_type, R.drawable.icon_msg_sys_1);
        } else {
            helper.setImageResource(R.id.iv_type, R.drawable.icon_msg_sys_2);
        }
        helper.setText(R.id.rtv_time,item.getAddTime());

        helper.setText(R.id.tv_title, item.getTitle());
        TextView tv_content = helper.getView(R.id.tv_content);
        tv_content.setText(item.getContent());

        // A thumbnail path is loaded through Picasso from the image base URL only when NullStr
        // reports it non-empty.
        if (!NullStr.isEmpty(item.getThumbnail())) {
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_pic));
        } else {
            ImageView iv_pic = helper.getView(R.id.iv_pic);
            // Cancelling first stops an earlier load started for this recycled view from landing
            // after the image has been cleared.
            Picasso.with(mContext).cancelRequest(iv_pic);
            iv_pic.setImageDrawable(null);
        }
    }
}
