/*
 * Wraps the warn_baby_item layout, a RelativeLayout root with two ImageViews found as view_tip_dot
 * and warn_baby_head. inflate creates the tree, and bind checks both ids in that order before
 * building the holder; the single-argument inflate leaves attaching to the caller.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class WarnBabyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewTipDot;

  @NonNull
  public final ImageView warnBabyHead;

  private WarnBabyItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewTipDot,
      @NonNull ImageView warnBabyHead) {
    this.rootView = rootView;
    this.viewTipDot = viewTipDot;
    this.warnBabyHead = warnBabyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarnBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params built for that parent but
   * is not added, leaving the container to add it later.
   */
  @NonNull
  public static WarnBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warn_baby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarnBabyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      // Reached only when view_tip_dot exists, so a failure from here on reports warn_baby_head.
      id = R.id.warn_baby_head;
      ImageView warnBabyHead = rootView.findViewById(id);
      if (warnBabyHead == null) {
        break missingId;
      }

      // Both lookups passed; the cast requires the bound view to be a RelativeLayout.
      return new WarnBabyItemBinding((RelativeLayout) rootView, viewTipDot, warnBabyHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
