/*
 * Wraps the include_dang_btn layout, whose root is a LinearLayout, and exposes one nested
 * LinearLayout plus four TextViews as final fields. Callers either inflate a new tree through one
 * of the two inflate overloads or pass an existing one to bind. Both paths end in bind, which
 * resolves the five IDs in order and throws for the first one not found.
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

public final class IncludeDangBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDaoTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDaoTime;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null.
   */
  private IncludeDangBtnBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDaoTime,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvDaoTime) {
    this.rootView = rootView;
    this.llDaoTime = llDaoTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDaoTime = tvDaoTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDangBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDangBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the same flag instead triggers the explicit
    // addView below.
    View root = inflater.inflate(R.layout.include_dang_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDangBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_dao_time;
      LinearLayout llDaoTime = (LinearLayout) rootView.findViewById(id);
      if (llDaoTime == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_dao_time;
      TextView tvDaoTime = (TextView) rootView.findViewById(id);
      if (tvDaoTime == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a root of any
      // other type, even when all five children were found.
      return new IncludeDangBtnBinding((LinearLayout) rootView, llDaoTime, tv1, tv2, tv3,
          tvDaoTime);
    }
    // Reached only by a break; the message names the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
