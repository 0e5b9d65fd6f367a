/*
 * Fills each forward record with the avatar, nickname, publish time and content text, all taken
 * from the item as they are. The avatar comes from the image base URL joined with the icon path.
 * No child clicks are registered, and the time string is shown without any formatting.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaForwardByIdBean;

import java.util.List;

/**
 * 转
 */

public class MediazhuanAdapter extends BaseQuickAdapter<GetMediaForwardByIdBean.DataBean.ForwardsBean,BaseViewHolder> {
    public MediazhuanAdapter(int layoutResId, List<GetMediaForwardByIdBean.DataBean.ForwardsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaForwardByIdBean.DataBean.ForwardsBean item) {


        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_nike,item.getNickName());
        helper.setText(R.id.tv_time,item.getPublishTime());
        helper.setText(R.id.tv_content,item.getContent());

    }
}
