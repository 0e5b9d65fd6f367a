/*
 * Shows each clue image by prefixing its path with BASE_IMG_URL and loading it with Picasso into
 * iv_img. No click listeners are registered, so any tap handling is left to the host.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.CommonImgBean;

import java.util.List;

public class XianSuoImgAdapter extends BaseQuickAdapter<CommonImgBean.DataBean, BaseViewHolder> {
    public XianSuoImgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    //适配器填充Item项
    @Override
    protected void convert(BaseViewHolder helper, CommonImgBean.DataBean item) {

        // The path is relative, and an empty or missing one still produces a request for the bare
        // base URL.
        Picasso.with(mContext) //传入Activity
                .load(RetrofitClient.BASE_IMG_URL + item.getImgUrl()) //图片URL
                .into(((ImageView) helper.getView(R.id.iv_img)));

    }
}
