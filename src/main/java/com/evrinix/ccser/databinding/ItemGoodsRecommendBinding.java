/*
 * Holds typed references to the views of the item_goods_recommend layout: a LinearLayout root
 * containing coupon, exchange, price and name views. Either inflate overload builds the view tree
 * and passes it to bind, which looks up each child by id and creates the instance. bind can also
 * be called directly on a tree inflated elsewhere, such as a recycled list row. Every field is
 * final and set once in the private constructor, so an instance keeps pointing at the tree it was
 * bound to.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

/**
 * Each public field mirrors one child view and is named after its id, so coupon_integral becomes
 * couponIntegral and googds_name becomes googdsName.
 */
public final class ItemGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponIntegral;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final ImageView exchangeImg;

  @NonNull
  public final TextView exchangeIntegral;

  @NonNull
  public final TextView exchangeNum;

  @NonNull
  public final TextView exchangePrice;

  @NonNull
  public final TextView googdsName;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView shopPrice;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no view is null.
   */
  private ItemGoodsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponIntegral, @NonNull LinearLayout couponLayout,
      @NonNull TextView couponPrice, @NonNull ImageView exchangeImg,
      @NonNull TextView exchangeIntegral, @NonNull TextView exchangeNum,
      @NonNull TextView exchangePrice, @NonNull TextView googdsName,
      @NonNull RelativeLayout priceLayout, @NonNull TextView shopPrice) {
    this.rootView = rootView;
    this.couponIntegral = couponIntegral;
    this.couponLayout = couponLayout;
    this.couponPrice = couponPrice;
    this.exchangeImg = exchangeImg;
    this.exchangeIntegral = exchangeIntegral;
    this.exchangeNum = exchangeNum;
    this.exchangePrice = exchangePrice;
    this.googdsName = googdsName;
    this.priceLayout = priceLayout;
    this.shopPrice = shopPrice;
  }

  /**
   * Returns the same LinearLayout that bind received, the view whose descendants the other fields
   * point to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params. Attaching by hand below means bind
    // always gets the layout's own root, and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_goods_recommend, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores id before its lookup, so a break leaves id holding the view that was not
    // found. Lookups run in field order, so if both coupon_integral and shop_price are absent,
    // coupon_integral is the one reported.
    missingId: {
      id = R.id.coupon_integral;
      TextView couponIntegral = rootView.findViewById(id);
      if (couponIntegral == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      TextView couponPrice = rootView.findViewById(id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.exchange_img;
      ImageView exchangeImg = rootView.findViewById(id);
      if (exchangeImg == null) {
        break missingId;
      }

      id = R.id.exchange_integral;
      TextView exchangeIntegral = rootView.findViewById(id);
      if (exchangeIntegral == null) {
        break missingId;
      }

      id = R.id.exchange_num;
      TextView exchangeNum = rootView.findViewById(id);
      if (exchangeNum == null) {
        break missingId;
      }

      id = R.id.exchange_price;
      TextView exchangePrice = rootView.findViewById(id);
      if (exchangePrice == null) {
        break missingId;
      }

      id = R.id.googds_name;
      TextView googdsName = rootView.findViewById(id);
      if (googdsName == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.shop_price;
      TextView shopPrice = rootView.findViewById(id);
      if (shopPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemGoodsRecommendBinding((LinearLayout) rootView, couponIntegral, couponLayout,
          couponPrice, exchangeImg, exchangeIntegral, exchangeNum, exchangePrice, googdsName,
          priceLayout, shopPrice);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
