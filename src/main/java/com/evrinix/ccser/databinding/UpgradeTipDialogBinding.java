/*
 * Provides typed fields for five views of the upgrade_tip_dialog layout. The inflate overloads
 * inflate that layout and delegate to bind. bind looks the views up under the RelativeLayout root
 * in a fixed order and either returns a fully populated binding or throws for the first ID not
 * found. The fields are final and are set once in the private constructor.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class UpgradeTipDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goPointsmall;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RelativeLayout levelLayout;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTipDot;

  private UpgradeTipDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goPointsmall,
      @NonNull ImageView ivBg, @NonNull RelativeLayout levelLayout, @NonNull TextView tvLevel,
      @NonNull TextView tvTipDot) {
    this.rootView = rootView;
    this.goPointsmall = goPointsmall;
    this.ivBg = ivBg;
    this.levelLayout = levelLayout;
    this.tvLevel = tvLevel;
    this.tvTipDot = tvTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached, with no parent to build its layout params; the caller decides
    // where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upgrade_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeTipDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_pointsmall;
      ImageView goPointsmall = rootView.findViewById(id);
      if (goPointsmall == null) {
        break missingId;
      }

      // R.id.iv_bg is an app-wide constant that other layouts also use. That causes no clash,
      // because findViewById searches only this root and its descendants.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.level_layout;
      RelativeLayout levelLayout = rootView.findViewById(id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tip_dot;
      TextView tvTipDot = rootView.findViewById(id);
      if (tvTipDot == null) {
        break missingId;
      }

      // Built only after all five lookups pass; the cast to RelativeLayout assumes that is the
      // layout's top element.
      return new UpgradeTipDialogBinding((RelativeLayout) rootView, goPointsmall, ivBg,
          levelLayout, tvLevel, tvTipDot);
    }
    // For example, com.evrinix.ccser:id/tv_tip_dot when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
