/*
 * Inflates or wraps the app_upgrade_dialog layout and resolves fourteen child views into final
 * public fields over a RelativeLayout root: image views, image buttons, linear layouts, text views
 * and a NumberProgressBar. Both inflate overloads end in bind, which looks the ids up one by one
 * in field order and throws on the first one absent, naming it. The binding is built only if all
 * fourteen are found, so no field is ever null, and nothing here reassigns them after
 * construction.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.NumberProgressBar;

public final class AppUpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgAngleClose;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final LinearLayout bottomCloseLayout;

  @NonNull
  public final ImageButton ibFourButton;

  @NonNull
  public final ImageButton ibUpButton;

  @NonNull
  public final ImageView ivUpgradeBg;

  @NonNull
  public final NumberProgressBar npb;

  @NonNull
  public final ImageView topClose;

  @NonNull
  public final LinearLayout topCloseLayout;

  @NonNull
  public final TextView tvPackageSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView upContent;

  @NonNull
  public final LinearLayout upContentLayout;

  @NonNull
  public final LinearLayout upgradeLayout;

  private AppUpgradeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgAngleClose, @NonNull ImageView bottomClose,
      @NonNull LinearLayout bottomCloseLayout, @NonNull ImageButton ibFourButton,
      @NonNull ImageButton ibUpButton, @NonNull ImageView ivUpgradeBg, @NonNull NumberProgressBar npb,
      @NonNull ImageView topClose, @NonNull LinearLayout topCloseLayout,
      @NonNull TextView tvPackageSize, @NonNull TextView tvVersion, @NonNull TextView upContent,
      @NonNull LinearLayout upContentLayout, @NonNull LinearLayout upgradeLayout) {
    this.rootView = rootView;
    this.bgAngleClose = bgAngleClose;
    this.bottomClose = bottomClose;
    this.bottomCloseLayout = bottomCloseLayout;
    this.ibFourButton = ibFourButton;
    this.ibUpButton = ibUpButton;
    this.ivUpgradeBg = ivUpgradeBg;
    this.npb = npb;
    this.topClose = topClose;
    this.topCloseLayout = topCloseLayout;
    this.tvPackageSize = tvPackageSize;
    this.tvVersion = tvVersion;
    this.upContent = upContent;
    this.upContentLayout = upContentLayout;
    this.upgradeLayout = upgradeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with a null parent and false, the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflating keeps the returned view the layout's own RelativeLayout, which
    // bind then casts.
    View root = inflater.inflate(R.layout.app_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpgradeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bg_angle_close;
      // findViewById has a generic return type, so if the view under an id has a different class,
      // the assignment throws ClassCastException instead of breaking to the missing-id path.
      ImageView bgAngleClose = rootView.findViewById(id);
      if (bgAngleClose == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView bottomClose = rootView.findViewById(id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_close_layout;
      LinearLayout bottomCloseLayout = rootView.findViewById(id);
      if (bottomCloseLayout == null) {
        break missingId;
      }

      id = R.id.ib_four_button;
      ImageButton ibFourButton = rootView.findViewById(id);
      if (ibFourButton == null) {
        break missingId;
      }

      id = R.id.ib_up_button;
      ImageButton ibUpButton = rootView.findViewById(id);
      if (ibUpButton == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_bg;
      ImageView ivUpgradeBg = rootView.findViewById(id);
      if (ivUpgradeBg == null) {
        break missingId;
      }

      id = R.id.npb;
      NumberProgressBar npb = rootView.findViewById(id);
      if (npb == null) {
        break missingId;
      }

      id = R.id.top_close;
      ImageView topClose = rootView.findViewById(id);
      if (topClose == null) {
        break missingId;
      }

      id = R.id.top_close_layout;
      LinearLayout topCloseLayout = rootView.findViewById(id);
      if (topCloseLayout == null) {
        break missingId;
      }

      id = R.id.tv_package_size;
      TextView tvPackageSize = rootView.findViewById(id);
      if (tvPackageSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.up_content;
      TextView upContent = rootView.findViewById(id);
      if (upContent == null) {
        break missingId;
      }

      id = R.id.up_content_layout;
      LinearLayout upContentLayout = rootView.findViewById(id);
      if (upContentLayout == null) {
        break missingId;
      }

      id = R.id.upgrade_layout;
      // This is the last lookup; only when it also succeeds does control reach the constructor
      // call, so any earlier break skips it.
      LinearLayout upgradeLayout = rootView.findViewById(id);
      if (upgradeLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; since many share a type, swapping
      // two ImageViews or two LinearLayouts would still compile.
      return new AppUpgradeDialogBinding((RelativeLayout) rootView, bgAngleClose, bottomClose,
          bottomCloseLayout, ibFourButton, ibUpButton, ivUpgradeBg, npb, topClose, topCloseLayout,
          tvPackageSize, tvVersion, upContent, upContentLayout, upgradeLayout);
    }
    // For example, if tv_version is absent, the ten lookups before it succeed, id is left at
    // R.id.tv_version, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
