/*
 * Drives an image grid for an archive form. An item flagged as add shows only the add button, and
 * every other item shows a picture with a delete button. Clicks on these child views go through
 * the base adapter's child-click listener, so the hosting screen decides what add, delete and
 * tapping a picture do.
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
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.util.UIHelper;

import java.util.List;

public class ChildrenDangImgAdapter extends BaseQuickAdapter<CommonImgBean.DataBean, BaseViewHolder> {

    public ChildrenDangImgAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonImgBean.DataBean item) {
      if(item.isAdd()){
          helper.setVisible(R.id.iv_add, true);
          helper.setVisible(R.id.ib_del, false);
          helper.setVisible(R.id.iv_img, false);
          helper.addOnClickListener(R.id.iv_add);
      }  else {
          ImageView iv_img=helper.getView(R.id.iv_img);

          WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
          //获取屏幕宽度
          int width = wm.getDefaultDisplay().getWidth();
          RelativeLayout.LayoutParams params_anim = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
          // Makes each thumbnail a third of the screen width after 66dp of margin is taken off.
          // For example, if 66dp comes to 198px, a 1080px screen gives (1080-198)/3 = 294px.
          params_anim.height=(width-UIHelper.dipToPx(mContext,66.0F))/3;
          iv_img.setLayoutParams(params_anim);

          Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + item.getImgUrl()).into(iv_img);
          helper.setVisible(R.id.ib_del, true);
          helper.setVisible(R.id.iv_img, true);
          helper.setVisible(R.id.iv_add, false);
          helper.addOnClickListener(R.id.ib_del);
          helper.addOnClickListener(R.id.iv_img);

      }

    }
}
