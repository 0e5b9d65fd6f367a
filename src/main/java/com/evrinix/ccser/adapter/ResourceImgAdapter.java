/*
 * Shows a grid of media resources in which only items of type 1 are rendered as image tiles. Every
 * other type gets a separate view type and no binding. Image tiles are sized from the screen width
 * and loaded from the image base URL. They expose the image and delete button to the host's
 * child-click listener.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.MediaResourcesBean;

import java.util.List;

public class ResourceImgAdapter extends BaseQuickAdapter<MediaResourcesBean.DataBean, BaseViewHolder> {
    public ResourceImgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Type 1 keeps the library's default view type and every other type maps to view type 1.
        // This separates image rows from any other row, such as an add-button cell supplied with a
        // different layout.
        return getData().get(position).getType() == 1 ? super.getDefItemViewType(position) : 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaResourcesBean.DataBean item) {
        // Only image items are bound here, so rows of the other view type keep their layout
        // unchanged.
        if (item.getType() == 1) {
            ImageView iv_img = helper.getView(R.id.iv_img);
            WindowManager wm = (WindowManager) mContext
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            //高度为屏幕宽度的三分之一
            RelativeLayout.LayoutParams para1 = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            // The tile height is a third of the display width, so a 1080-pixel-wide screen gives
            // 360-pixel tiles. The cast requires iv_img's parent to be a RelativeLayout.
            para1.height = width / 3;
            iv_img.setLayoutParams(para1);

            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getUrl()).into(iv_img);
            // Taps on the image and on the delete button are reported to the host's item-child
            // click listener with this row's position.
            helper.addOnClickListener(R.id.iv_img);
            helper.addOnClickListener(R.id.ib_del);
        }
    }
}
