/*
 * Wraps the coupon_group_header layout, whose root is a LinearLayout, and exposes its one TextView
 * as a field. Both inflate overloads funnel into bind, which looks that TextView up and fails fast
 * if the layout lacks it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class CouponGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponGroupName;

  private CouponGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponGroupName) {
    this.rootView = rootView;
    this.couponGroupName = couponGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left to addView below, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.coupon_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponGroupHeaderBinding bind(@NonNull View rootView) {
    TextView couponGroupName = rootView.findViewById(R.id.coupon_group_name);
    if (couponGroupName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.coupon_group_name)));
    }

    // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
    return new CouponGroupHeaderBinding((LinearLayout) rootView, couponGroupName);
  }
}
