/*
 * Binds missing-person warning entries with a photo, name, age with a gender icon, optional
 * reward, time since loss, loss address and description. The photo is fetched through Picasso with
 * a completion callback. For entries with status 4 that callback shows a label over the photo and
 * blurs the loaded image in place. Rows without an image cancel any load and clear the photo so
 * recycled views stay correct.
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
import com.evrinix.ccser.bean.GetSearchWarningBean;
import com.evrinix.ccser.util.FormatUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ThanksGold;
import com.evrinix.ccser.viewutil.blurimg.Blurry;

import java.util.List;

public class Tab1SeacherWarnAdapter extends BaseQuickAdapter<GetSearchWarningBean.DataBean.WarningBean, BaseViewHolder> {
    public Tab1SeacherWarnAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GetSearchWarningBean.DataBean.WarningBean item) {
        // The image URL is read once and reused for both the emptiness check and the request.
        String imgUrl = item.getImgUrl();
        ImageView iv_photo = helper.getView(R.id.iv_photo);
        // No image request is made when the url is empty; any pending request is cancelled and
        // the photo view is cleared.
        if (!NullStr.isEmpty(imgUrl)) {
            // ARGB_8888 decoding keeps full colour and alpha in the bitmap that the blur later
            // captures from the view.
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + imgUrl).
                    config(Bitmap.Config.ARGB_8888).into(iv_photo, new Callback() {
                @Override
                public void onSuccess() {
                    // Runs only after a successful load, so the label and the blur apply only when
                    // a photo is actually shown. Any status other than 4 hides the label again.
                    if (item.getStatusX() == 4) {
                        helper.setVisible(R.id.tv_photo, true);
                        // The Handler binds to the looper of the thread running the callback, and
                        // Picasso delivers callbacks on the main thread.
                        Handler handler = new Handler();
                        // Blurry captures the current contents of iv_photo and writes the result
                        // back into the same view, with radius 10, downsampling by 2 and a
                        // translucent orange tint. The 50 ms delay moves the capture to a later
                        // message rather than running it inside the load callback.
                        handler.postDelayed(() -> Blurry.with(mContext).radius(10).sampling(2).color(0x33ff9c00).async().capture(iv_photo).into(iv_photo), 50);
                    } else {
                        helper.setVisible(R.id.tv_photo, false);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            Picasso.with(mContext).cancelRequest(iv_photo);
            iv_photo.setImageDrawable(null);
            // Hiding the status label here stops a recycled row from keeping the label of a
            // previous status-4 entry.
            helper.setVisible(R.id.tv_photo, false);
        }
        helper.setText(R.id.tv_name, item.getName());
        TextView tv_age = helper.getView(R.id.tv_age);
        helper.setText(R.id.tv_age, item.getAge() + "岁");
        // Only the string "1" selects the male icon, and any other gender value, including null,
        // gets the female icon.
        if ("1".equals(item.getGender())) {//男
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan, 0, 0, 0);
        } else {
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv, 0, 0, 0);
        }

        // A reward of 0 hides the reward view. Otherwise the amount's string form is passed to
        // ThanksGold.Chu and the result is displayed.
        if (item.getThanks_gold() == 0) {
            helper.setVisible(R.id.tv_shang, false);
        } else {
            helper.setVisible(R.id.tv_shang, true);
            helper.setText(R.id.tv_shang, ThanksGold.Chu(item.getThanks_gold() + ""));
        }

        // The loss time is turned into a string and FormatUtils builds the relative description
        // from it.
        helper.setText(R.id.tv_time, FormatUtils.getDescriptionTimeFromDateString(item.getLost_time() + ""));
        helper.setText(R.id.tv_lossaddress, item.getLost_address());
        helper.setText(R.id.tv_tezheng, item.getInformation());
    }
}
