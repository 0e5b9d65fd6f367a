/*
 * Binds the fragment_cardvoucherqr layout, whose root is a ScrollView holding coupon details, a QR
 * image, a card code text, a copy area and a CommonButton. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. bind resolves the
 * twelve children by id in order and stores them, with the cast root, in final fields. The first
 * missing id stops the lookup and is reported by resource name in a NullPointerException.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentCardvoucherqrBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cardVoucherqrId;

  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final TextView couponBrief;

  @NonNull
  public final ImageView couponImg;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponName;

  /**
   * This field is the custom CommonButton rather than a platform Button, so the view with this id
   * must be of that class or a subclass.
   */
  @NonNull
  public final CommonButton goUse;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView operatHints;

  @NonNull
  public final ImageView phoneMerchants;

  @NonNull
  public final ImageView qrcodeImg;

  /**
   * This field holds the card code text, which is a separate view from both cardVoucherqrId and
   * the QR image.
   */
  @NonNull
  public final TextView tvCardCode;

  private FragmentCardvoucherqrBinding(@NonNull ScrollView rootView,
      @NonNull TextView cardVoucherqrId, @NonNull LinearLayout copyLayout,
      @NonNull TextView couponBrief, @NonNull ImageView couponImg,
      @NonNull LinearLayout couponLayout, @NonNull TextView couponName,
      @NonNull CommonButton goUse, @NonNull ImageView ivMore, @NonNull TextView operatHints,
      @NonNull ImageView phoneMerchants, @NonNull ImageView qrcodeImg,
      @NonNull TextView tvCardCode) {
    this.rootView = rootView;
    this.cardVoucherqrId = cardVoucherqrId;
    this.copyLayout = copyLayout;
    this.couponBrief = couponBrief;
    this.couponImg = couponImg;
    this.couponLayout = couponLayout;
    this.couponName = couponName;
    this.goUse = goUse;
    this.ivMore = ivMore;
    this.operatHints = operatHints;
    this.phoneMerchants = phoneMerchants;
    this.qrcodeImg = qrcodeImg;
    this.tvCardCode = tvCardCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardvoucherqrBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is returned unattached, and layout attributes on the root element
    // get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardvoucherqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asked for it, so the parent only supplies
    // layout params; the manual addView below handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cardvoucherqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardvoucherqrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a failed search leaves id pointing at exactly
      // the view that could not be found.
      id = R.id.card_voucherqr_id;
      TextView cardVoucherqrId = rootView.findViewById(id);
      if (cardVoucherqrId == null) {
        break missingId;
      }

      id = R.id.copy_layout;
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.coupon_brief;
      TextView couponBrief = rootView.findViewById(id);
      if (couponBrief == null) {
        break missingId;
      }

      id = R.id.coupon_img;
      ImageView couponImg = rootView.findViewById(id);
      if (couponImg == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = rootView.findViewById(id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.go_use;
      CommonButton goUse = rootView.findViewById(id);
      if (goUse == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.operat_hints;
      TextView operatHints = rootView.findViewById(id);
      if (operatHints == null) {
        break missingId;
      }

      id = R.id.phone_merchants;
      ImageView phoneMerchants = rootView.findViewById(id);
      if (phoneMerchants == null) {
        break missingId;
      }

      id = R.id.qrcode_img;
      ImageView qrcodeImg = rootView.findViewById(id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.tv_card_code;
      TextView tvCardCode = rootView.findViewById(id);
      if (tvCardCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; it runs only after all twelve
      // children have been found.
      return new FragmentCardvoucherqrBinding((ScrollView) rootView, cardVoucherqrId, copyLayout,
          couponBrief, couponImg, couponLayout, couponName, goUse, ivMore, operatHints,
          phoneMerchants, qrcodeImg, tvCardCode);
    }
    // Example: if every view up to go_use is found but iv_more is absent, id still holds
    // R.id.iv_more, so the message names that resource rather than a later one such as qrcode_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
