/*
 * Wraps an inflated card_voucher_details view tree whose root is a ScrollView and exposes nine of
 * its descendant views as final fields. Callers either use inflate, which inflates the layout and
 * hands the root to bind, or call bind on a tree they already have. bind resolves every field with
 * findViewById before the private constructor runs. An instance therefore exists only when every
 * lookup succeeded, and a tree lacking any of the IDs produces a NullPointerException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class CardVoucherDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView cardContentRecycler;

  @NonNull
  public final TextView couponBrief;

  @NonNull
  public final QMUIRadiusImageView couponImg;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final CommonListItemView goTaCannel;

  @NonNull
  public final CommonListItemView goTaStore;

  @NonNull
  public final LinearLayout itemCoupon;

  @NonNull
  public final ImageView ivContactMerchants;

  @NonNull
  public final QMUIRoundButton useBtn;

  private CardVoucherDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView cardContentRecycler, @NonNull TextView couponBrief,
      @NonNull QMUIRadiusImageView couponImg, @NonNull TextView couponName,
      @NonNull CommonListItemView goTaCannel, @NonNull CommonListItemView goTaStore,
      @NonNull LinearLayout itemCoupon, @NonNull ImageView ivContactMerchants,
      @NonNull QMUIRoundButton useBtn) {
    // The constructor is private, so bind is the only path to an instance; it receives views that
    // bind has already checked for null and stores them as they are.
    this.rootView = rootView;
    this.cardContentRecycler = cardContentRecycler;
    this.couponBrief = couponBrief;
    this.couponImg = couponImg;
    this.couponName = couponName;
    this.goTaCannel = goTaCannel;
    this.goTaStore = goTaStore;
    this.itemCoupon = itemCoupon;
    this.ivContactMerchants = ivContactMerchants;
    this.useBtn = useBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so parent only supplies
    // layout params and the returned View is the layout's own root rather than parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.card_voucher_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVoucherDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the ID of the lookup that failed, because it is assigned just before each
    // findViewById.
    missingId: {
      // The order of these checks decides which ID is reported: if both coupon_brief and use_btn
      // are absent, the break happens at coupon_brief and use_btn is never looked up.
      id = R.id.card_content_recycler;
      RecyclerView cardContentRecycler = rootView.findViewById(id);
      if (cardContentRecycler == null) {
        break missingId;
      }

      id = R.id.coupon_brief;
      TextView couponBrief = rootView.findViewById(id);
      if (couponBrief == null) {
        break missingId;
      }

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

      id = R.id.go_ta_cannel;
      CommonListItemView goTaCannel = rootView.findViewById(id);
      if (goTaCannel == null) {
        break missingId;
      }

      id = R.id.go_ta_store;
      CommonListItemView goTaStore = rootView.findViewById(id);
      if (goTaStore == null) {
        break missingId;
      }

      id = R.id.item_coupon;
      LinearLayout itemCoupon = rootView.findViewById(id);
      if (itemCoupon == null) {
        break missingId;
      }

      id = R.id.iv_contact_merchants;
      ImageView ivContactMerchants = rootView.findViewById(id);
      if (ivContactMerchants == null) {
        break missingId;
      }

      id = R.id.use_btn;
      QMUIRoundButton useBtn = rootView.findViewById(id);
      if (useBtn == null) {
        break missingId;
      }

      // The cast assumes the root of the bound tree is itself a ScrollView; another root type
      // throws ClassCastException here even though every lookup passed.
      return new CardVoucherDetailsBinding((ScrollView) rootView, cardContentRecycler, couponBrief,
          couponImg, couponName, goTaCannel, goTaStore, itemCoupon, ivContactMerchants, useBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
