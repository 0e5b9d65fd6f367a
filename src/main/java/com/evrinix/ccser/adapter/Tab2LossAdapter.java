/*
 * Binds one warning entry into a row: photo, name, age with a gender icon, optional reward, lost
 * time, lost address and description. The photo loads asynchronously. Once it loads, a status-4
 * entry shows the tv_photo overlay and gets a blurred, tinted copy of its own photo drawn back
 * into the same view. Other statuses keep the overlay hidden and the photo sharp.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.util.FormatUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.viewutil.blurimg.Blurry;

import java.util.List;

public class Tab2LossAdapter extends BaseQuickAdapter<AllWarningBean.DataBean.WarningBean, BaseViewHolder> {

    public Tab2LossAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWarningBean.DataBean.WarningBean item) {
        String imgUrl = item.getImgUrl();
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // tv_photo starts hidden. With an empty URL nothing is loaded and the photo is cleared.
        helper.setVisible(R.id.tv_photo, false);
        if (!NullStr.isEmpty(imgUrl)) {
            // ARGB_8888 decodes the photo with full colour and alpha, and the blur later captures
            // that image straight from the view.
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + imgUrl)
                    .config(Bitmap.Config.ARGB_8888).into(iv_photo,new Callback() {
                @Override
                public void onSuccess() {
                    // Status is checked only after a successful load. On error nothing runs, so
                    // tv_photo stays hidden as set above.
                    if (item.getStatusX() == 4) {//成功
                        // The blur captures what iv_photo is currently drawing, so it runs after
                        // onSuccess and 50 ms later on this looper. Its result then replaces the
                        // sharp photo in the same view, with a tint whose alpha is 0x33.
                        helper.setVisible(R.id.tv_photo, true);
                        //加载高斯模糊背景
                        new Handler().postDelayed(() -> Blurry.with(mContext)
                                .radius(10)
                                .sampling(2)
                                .color(0x33ff9c00)
                                .async()
                                .capture(iv_photo)
                                .into(iv_photo), 50);
                    } else {
                        helper.setVisible(R.id.tv_photo, false);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            // With no URL, any request still pending for this recycled ImageView is cancelled
            // before clearing it, so a late image from an earlier row cannot land here.
            Picasso.with(mContext).cancelRequest(iv_photo);
            iv_photo.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_age = helper.getView(R.id.tv_age);
        helper.setText(R.id.tv_age, item.getAge() + "岁");
        // "1".equals keeps a null gender from throwing. "1" picks icon_yu_detail_nan; every other
        // value, null included, picks icon_yu_detail_nv.
        if ("1".equals(item.getGender())) {//男
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }
        // A reward of 0 hides tv_shang. Any other amount is turned into a string and formatted by
        // ThanksGold.Chu before it is shown.
        if (item.getThanksGold() == 0) {
            helper.setVisible(R.id.tv_shang, false);
        } else {
            helper.setVisible(R.id.tv_shang, true);
            helper.setText(R.id.tv_shang, ThanksGold.Chu("" + item.getThanksGold()));
        }

        // lostTime is concatenated into a string and passed to FormatUtils, which produces the
        // displayed time text.
        helper.setText(R.id.tv_time, FormatUtils.getDescriptionTimeFromDateString("" + item.getLostTime()));
        helper.setText(R.id.tv_lossaddress, item.getLostAddress());
        helper.setText(R.id.tv_tezheng, item.getInformation());
    }
}
