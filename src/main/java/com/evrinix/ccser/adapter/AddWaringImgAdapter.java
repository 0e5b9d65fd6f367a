/*
 * Shows a list of image entries, each row loading one picture into its single image view.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;

import java.util.List;

public class AddWaringImgAdapter extends BaseQuickAdapter<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean, BaseViewHolder> {
    public AddWaringImgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean item) {
        // The stored image path is relative. Putting the shared base image URL in front gives the
        // full address that Picasso loads.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getImg_url()).into((ImageView) helper.getView(R.id.iv_img));
    }
}
