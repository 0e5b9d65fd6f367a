/*
 * Binds the ten view fields of a recommendation item holder to the views found by id in an
 * inflated item view, and releases them again. The constructor fills every field at once, and
 * unbind clears them. After unbind the binding is spent, so a second unbind throws.
 */
package com.evrinix.ccser.mediashop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class GoodsRecommendAdapter$GoodsRecommendHolder_ViewBinding implements Unbinder {
    private GoodsRecommendAdapter.GoodsRecommendHolder target;

    public GoodsRecommendAdapter$GoodsRecommendHolder_ViewBinding(GoodsRecommendAdapter.GoodsRecommendHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the source view or the view is
        // not of the given class. The quoted field name is only used in that error message.
        target.mExchangeImg = Utils.findRequiredViewAsType(source, R.id.exchange_img, "field 'mExchangeImg'", ImageView.class);
        target.mExchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'mExchangeNum'", TextView.class);
        target.mGoogdsName = Utils.findRequiredViewAsType(source, R.id.googds_name, "field 'mGoogdsName'", TextView.class);
        target.mExchangePrice = Utils.findRequiredViewAsType(source, R.id.exchange_price, "field 'mExchangePrice'", TextView.class);
        target.mShopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'mShopPrice'", TextView.class);
        target.mExchangeIntegral = Utils.findRequiredViewAsType(source, R.id.exchange_integral, "field 'mExchangeIntegral'", TextView.class);
        target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'mCouponLayout'", LinearLayout.class);
        target.mCouponIntegral = Utils.findRequiredViewAsType(source, R.id.coupon_integral, "field 'mCouponIntegral'", TextView.class);
        target.mCouponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'mCouponPrice'", TextView.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'mPriceLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GoodsRecommendAdapter.GoodsRecommendHolder target = this.target;
        // Reading target before nulling it makes unbind one-shot: a second call finds null here
        // and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the item's views. Code that touches
        // these fields after unbind will hit null.
        target.mExchangeImg = null;
        target.mExchangeNum = null;
        target.mGoogdsName = null;
        target.mExchangePrice = null;
        target.mShopPrice = null;
        target.mExchangeIntegral = null;
        target.mCouponLayout = null;
        target.mCouponIntegral = null;
        target.mCouponPrice = null;
        target.mPriceLayout = null;
    }
}
