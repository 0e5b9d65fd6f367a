/*
 * Binds child archive records into cards showing a photo, name, gender icon, age and two labelled
 * text fields. The age is worked out on each bind from the birthday string and the device clock.
 */
package com.evrinix.ccser.adapter;

import com.evrinix.baselib.network.RetrofitClient;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.ChildrenArchiveBean;
import com.evrinix.ccser.util.NullStr;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class ChildrenDangAdapter extends BaseQuickAdapter<ChildrenArchiveBean.DataBean, BaseViewHolder> {

    public ChildrenDangAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildrenArchiveBean.DataBean item) {
        String imgUrl=item.getImgs();
        ImageView iv_photo=helper.getView(R.id.iv_photo);
        // With no image path, any pending load for this recycled view is cancelled and the old
        // picture is cleared, so an earlier child's photo cannot show here.
        if(!NullStr.isEmpty(imgUrl)) {
            Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + imgUrl).config(Bitmap.Config.ARGB_8888).into(iv_photo);
        }else {
            Picasso.with(mContext).cancelRequest(iv_photo);
            iv_photo.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getName());
        TextView tv_age=helper.getView(R.id.tv_age);
        // Gender 1 gets the first icon; every other value gets the second.
        if(item.getGender()==1){
            tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nan,0,0,0);
        }else {tv_age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yu_detail_nv,0,0,0);}
        String birth=item.getBirthday();
        if(!NullStr.isEmpty(birth)){
            // Only the first four characters are read, as the birth year, so the string must begin
            // with a four-digit year or this throws. Month and day play no part, so the age is
            // just the difference between the two years.
            BigDecimal bd_birth=new BigDecimal(birth.substring(0,4));
            Calendar c=Calendar.getInstance();
            BigDecimal bd_current=new BigDecimal(String.valueOf(c.get(Calendar.YEAR)));
            BigDecimal bd_age=bd_current.subtract(bd_birth);
            String age=String.valueOf(bd_age.intValue());
            tv_age.setText(String.format("%s岁",age));

        }else {
            tv_age.setText("");
        }
        helper.setText(R.id.tv_jiguan,"籍贯："+item.getNativePlace());
        helper.setText(R.id.tv_tezheng,"特征："+item.getFeatures());
    }
}
