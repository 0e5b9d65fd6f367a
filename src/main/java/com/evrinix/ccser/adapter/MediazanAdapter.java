/*
 * Fills each row of the list of people who liked a post with an avatar and a nickname. The avatar
 * is loaded from the image base URL joined with the item's icon path. No child click listeners are
 * registered here, so any click handling has to come from a listener the caller sets.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaPraiseByWmidBean;

import java.util.List;

public class MediazanAdapter extends BaseQuickAdapter<GetMediaPraiseByWmidBean.DataBean.MediaPraisesBean,BaseViewHolder> {
    public MediazanAdapter(int layoutResId, List<GetMediaPraiseByWmidBean.DataBean.MediaPraisesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaPraiseByWmidBean.DataBean.MediaPraisesBean item) {

        Picasso.with(mContext)
                .load(RetrofitClient.BASE_IMG_URL + item.getIcons())
                .into((ImageView) helper.getView(R.id.iv_head));

        helper.setText(R.id.tv_nike,item.getNickName());
    }
}
