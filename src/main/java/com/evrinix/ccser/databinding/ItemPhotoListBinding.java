/*
 * Binds the item_photo_list layout, a RelativeLayout holding two images under iv_pic and iv_vedio.
 * The inflate overloads inflate and optionally attach the root, then bind resolves both children
 * and builds the binding, throwing when either is absent.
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

public final class ItemPhotoListBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVedio;

  private ItemPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivVedio) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVedio = ivVedio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // iv_pic is checked before iv_vedio, so when both are absent the message names iv_pic.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = rootView.findViewById(id);
      if (ivVedio == null) {
        break missingId;
      }

      return new ItemPhotoListBinding((RelativeLayout) rootView, ivPic, ivVedio);
    }
    // Turns the numeric id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
