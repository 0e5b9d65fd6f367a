/*
 * Binds and releases the view fields of a coupon list holder. The constructor looks up ten child
 * views of the row by resource id, casts each to its widget type and stores it on the holder;
 * unbind later clears them. ButterKnife.bind on the holder constructs this class, so the holder's
 * fields are filled before its own constructor continues.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CornerLabelView;

public class CouponAdapter$CouponHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private CouponAdapter.CouponHolder target;

  public CouponAdapter$CouponHolder_ViewBinding(CouponAdapter.CouponHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so the row layout must contain every one of these ids.
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
    target.mCouponImg = Utils.findRequiredViewAsType(source, R.id.coupon_img, "field 'mCouponImg'", ImageView.class);
    target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    target.mVidAclLabel = Utils.findRequiredViewAsType(source, R.id.vid_acl_labelview, "field 'mVidAclLabel'", CornerLabelView.class);
    target.mItemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'mItemCoupon'", LinearLayout.class);
    target.mMsgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'mMsgLayout'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mCouponUserName = Utils.findRequiredViewAsType(source, R.id.coupon_user_name, "field 'mCouponUserName'", TextView.class);
    target.mDisMoney = Utils.findRequiredViewAsType(source, R.id.dis_money, "field 'mDisMoney'", TextView.class);
    target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponName = null;
    target.mCouponImg = null;
    target.mTvTerm = null;
    target.mVidAclLabel = null;
    target.mItemCoupon = null;
    target.mMsgLayout = null;
    target.mIvHead = null;
    target.mCouponUserName = null;
    target.mDisMoney = null;
    target.mPlatformName = null;
  }
}
