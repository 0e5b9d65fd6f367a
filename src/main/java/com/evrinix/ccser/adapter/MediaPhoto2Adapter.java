/*
 * Fills one cell of a three-column media grid. It sets the image view's height from the screen
 * width, then loads either the photo URL or a cover image URL depending on the item type. Items
 * that are not type 1 also show a video marker.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaPhotoBean;
import com.evrinix.ccser.util.UIHelper;

import java.util.List;

public class MediaPhoto2Adapter extends BaseQuickAdapter<GetMediaPhotoBean.DataBean.PhotosBean.ListBean, BaseViewHolder> {
    public MediaPhoto2Adapter(int layoutResId, List<GetMediaPhotoBean.DataBean.PhotosBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMediaPhotoBean.DataBean.PhotosBean.ListBean item) {

        ImageView iv_pic = helper.getView(R.id.iv_pic);


        DisplayMetrics dm =mContext.getResources().getDisplayMetrics();

        // 三列网格，高度取屏幕宽度的三分之一减去间距
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
        // For example, a 1080-pixel-wide screen with dipToPx returning 6 gives a height of 360 - 6
        // = 354 pixels. Only the height is changed. The cast needs the image view to sit in a
        // RelativeLayout.
        params.height=dm.widthPixels/3- UIHelper.dipToPx(mContext,2.0F);

        iv_pic.setLayoutParams(params);

        // Type 1 loads getUrl and hides the marker. Every other type loads getImgURL and shows the
        // marker.
        if (item.getType() == 1) {
            helper.setVisible(R.id.iv_vedio, false);
            Picasso.with(mContext)
                    .load(RetrofitClient.BASE_IMG_URL + item.getUrl())
                    .into(iv_pic);
        } else {
            helper.setVisible(R.id.iv_vedio, true);
            Picasso.with(mContext)
                    .load(RetrofitClient.BASE_IMG_URL + item.getImgURL())
                    .into(iv_pic);
        }


    }
}
