/*
 * Builds the small card used as the end-marker icon from a ChannelMerchantsBean, and forwards taps
 * to RouteUtil.showRoute with the caller's travel type. Each getView call inflates a new layout
 * and rebinds it, leaving the text view fields pointing at the newest view.
 */
package com.evrinix.ccser.map.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.media.bean.ChannelMerchantsBean;

public class EndPointView {
    private Context mContext;
    private String mAddress;
    private TextView mEndName,mEndAddress;
    private ChannelMerchantsBean mMerchantsBean;
    public EndPointView(Context context, ChannelMerchantsBean merchantsBean) {
        mContext = context;
        mMerchantsBean = merchantsBean;
    }

    public View getView(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.end_point_view, null);
        mEndName = view.findViewById(R.id.end_name);
        mEndAddress = view.findViewById(R.id.end_address);
        bindData();
        return view;
    }


    private void bindData() {
        mAddress = mMerchantsBean.address;
        // The address view is hidden whenever county is empty, even though its text is still set
        // below.
        if(TextUtils.isEmpty(mMerchantsBean.county)){//县名不存在隐藏县名控件
            mEndAddress.setVisibility(View.GONE);
        }
        mEndName.setText(mMerchantsBean.name);
        // Addresses longer than ten characters keep the first ten plus an ellipsis, so a
        // 14-character address shows as 11 characters.
        if(mMerchantsBean.address.length()>10){
            mAddress = mAddress.substring(0,10)+"…";
        }
        mEndAddress.setText(mAddress);
    }

    public void onClick(int type) {
        RouteUtil.showRoute(mContext, mMerchantsBean, type);
    }
}
