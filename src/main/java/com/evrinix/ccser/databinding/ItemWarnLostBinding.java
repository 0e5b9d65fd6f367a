/*
 * Turns the item_warn_lost layout into typed references. inflate builds the view tree and passes
 * its root to bind. bind finds seven child views by id and hands them, with the root, to the
 * private constructor. Callers then read the public final fields, and an instance keeps no state
 * beyond references into its own tree.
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

/**
 * 失联预警Item
 */
public final class ItemWarnLostBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvGuardian;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView tvWarnType;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ItemWarnLostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull TextView tvAddress, @NonNull TextView tvAge, @NonNull TextView tvGuardian,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull ImageView tvWarnType) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.tvAddress = tvAddress;
    this.tvAge = tvAge;
    this.tvGuardian = tvGuardian;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvWarnType = tvWarnType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarnLostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarnLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which is what
    // bind needs. The parent only supplies layout params here. With attachToParent true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_warn_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarnLostBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to the id just tried. For example, if tv_age is
    // absent, the message names tv_age and the two views already found are dropped.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_guardian;
      TextView tvGuardian = rootView.findViewById(id);
      if (tvGuardian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warn_type;
      ImageView tvWarnType = rootView.findViewById(id);
      if (tvWarnType == null) {
        break missingId;
      }

      // Throws ClassCastException when the given view is not a RelativeLayout.
      return new ItemWarnLostBinding((RelativeLayout) rootView, ivPhoto, tvAddress, tvAge,
          tvGuardian, tvName, tvTime, tvWarnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
