/*
 * Holds typed references to the thirteen child views of the item_coupon layout and its
 * LinearLayout root, so callers reach them as fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each child by id inside the given root and passes them all
 * to the private constructor. The first id that is not found stops the lookup with a
 * NullPointerException naming that id's resource. Because bind is the only path to an instance, a
 * returned binding has every field set exactly once and none of them null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.CornerLabelView;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot hands back this same object, so it is
   * the view to place in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView couponImg;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponUserName;

  @NonNull
  public final TextView disMoney;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final LinearLayout itemCoupon;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final QMUIRoundButton useBtn;

  @NonNull
  public final CornerLabelView vidAclLabelview;

  /**
   * Stores the views exactly as bind found them and checks nothing itself, which is why it stays
   * private and bind is its only caller.
   */
  private ItemCouponBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView couponImg, @NonNull TextView couponName,
      @NonNull TextView couponUserName, @NonNull TextView disMoney,
      @NonNull LinearLayout headLayout, @NonNull RelativeLayout imgLayout,
      @NonNull LinearLayout itemCoupon, @NonNull CircleImageView ivHead,
      @NonNull RelativeLayout msgLayout, @NonNull TextView platformName, @NonNull TextView tvTerm,
      @NonNull QMUIRoundButton useBtn, @NonNull CornerLabelView vidAclLabelview) {
    this.rootView = rootView;
    this.couponImg = couponImg;
    this.couponName = couponName;
    this.couponUserName = couponUserName;
    this.disMoney = disMoney;
    this.headLayout = headLayout;
    this.imgLayout = imgLayout;
    this.itemCoupon = itemCoupon;
    this.ivHead = ivHead;
    this.msgLayout = msgLayout;
    this.platformName = platformName;
    this.tvTerm = tvTerm;
    this.useBtn = useBtn;
    this.vidAclLabelview = vidAclLabelview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent, while
    // a non-null parent still supplies layout params. Attaching is left to the addView below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in a fixed order, so when several are absent the exception names the
   * first in that order. For example, with both coupon_img and use_btn gone, only coupon_img is
   * reported.
   */
  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // under the root. Its generic result is cast on assignment, so a view of another type at
      // this id fails with ClassCastException instead.
      id = R.id.coupon_img;
      QMUIRadiusImageView couponImg = rootView.findViewById(id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_user_name;
      TextView couponUserName = rootView.findViewById(id);
      if (couponUserName == null) {
        break missingId;
      }

      id = R.id.dis_money;
      TextView disMoney = rootView.findViewById(id);
      if (disMoney == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.item_coupon;
      LinearLayout itemCoupon = rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      RelativeLayout msgLayout = rootView.findViewById(id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = rootView.findViewById(id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.use_btn;
      QMUIRoundButton useBtn = rootView.findViewById(id);
      if (useBtn == null) {
        break missingId;
      }

      id = R.id.vid_acl_labelview;
      CornerLabelView vidAclLabelview = rootView.findViewById(id);
      if (vidAclLabelview == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout ends in
      // ClassCastException rather than in the missing-view exception below.
      return new ItemCouponBinding((LinearLayout) rootView, couponImg, couponName, couponUserName,
          disMoney, headLayout, imgLayout, itemCoupon, ivHead, msgLayout, platformName, tvTerm,
          useBtn, vidAclLabelview);
    }
    // Reached only through a break, with id left at the lookup that returned null. getResourceName
    // turns that number into its full resource name for the message. The String may share the
    // label's name because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
