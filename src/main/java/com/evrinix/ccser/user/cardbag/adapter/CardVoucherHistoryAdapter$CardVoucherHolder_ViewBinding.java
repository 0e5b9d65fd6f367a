/*
 * Wires a CardVoucherHistoryAdapter.CardVoucherHolder to the views of its row, then releases them
 * again. The constructor looks up each of the twelve view ids in the source view and assigns the
 * result to the matching package-visible field of the holder. unbind clears those same fields and
 * the stored target. unbind can succeed only once per binding, because a second call finds the
 * target already null and throws.
 */
package com.evrinix.ccser.user.cardbag.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CornerLabelView;

public class CardVoucherHistoryAdapter$CardVoucherHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CardVoucherHistoryAdapter.CardVoucherHolder target;

  public CardVoucherHistoryAdapter$CardVoucherHolder_ViewBinding(
      CardVoucherHistoryAdapter.CardVoucherHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.mCouponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'mCouponName'", TextView.class);
    target.mCouponImg = Utils.findRequiredViewAsType(source, R.id.coupon_img, "field 'mCouponImg'", QMUIRadiusImageView.class);
    target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    target.mVidAclLabel = Utils.findRequiredViewAsType(source, R.id.vid_acl_labelview, "field 'mVidAclLabel'", CornerLabelView.class);
    target.mItemCoupon = Utils.findRequiredViewAsType(source, R.id.item_coupon, "field 'mItemCoupon'", LinearLayout.class);
    target.mMsgLayout = Utils.findRequiredViewAsType(source, R.id.msg_layout, "field 'mMsgLayout'", RelativeLayout.class);
    target.mImgLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mImgLayout'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mCouponUserName = Utils.findRequiredViewAsType(source, R.id.coupon_user_name, "field 'mCouponUserName'", TextView.class);
    target.mDisMoney = Utils.findRequiredViewAsType(source, R.id.dis_money, "field 'mDisMoney'", TextView.class);
    target.mPlatformName = Utils.findRequiredViewAsType(source, R.id.platform_name, "field 'mPlatformName'", TextView.class);
    target.mUseBtn = Utils.findRequiredViewAsType(source, R.id.use_btn, "field 'mUseBtn'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    CardVoucherHistoryAdapter.CardVoucherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared first, any later unbind call fails at the check above instead
    // of nulling the fields a second time.
    this.target = null;

    // Drops each view reference so the holder no longer keeps the row's views reachable.
    target.mCouponName = null;
    target.mCouponImg = null;
    target.mTvTerm = null;
    target.mVidAclLabel = null;
    target.mItemCoupon = null;
    target.mMsgLayout = null;
    target.mImgLayout = null;
    target.mIvHead = null;
    target.mCouponUserName = null;
    target.mDisMoney = null;
    target.mPlatformName = null;
    target.mUseBtn = null;
  }
}
