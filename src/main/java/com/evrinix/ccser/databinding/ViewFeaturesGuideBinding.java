/*
 * Binds the view_features_guide layout, a LinearLayout root with two required image views, to
 * typed fields. inflate creates the tree and passes it to bind. bind finds both images by ID and
 * throws, naming the first missing one, so a returned binding never holds a null view.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ViewFeaturesGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddBaby;

  @NonNull
  public final ImageView ivBabyName;

  private ViewFeaturesGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddBaby,
      @NonNull ImageView ivBabyName) {
    this.rootView = rootView;
    this.ivAddBaby = ivAddBaby;
    this.ivBabyName = ivBabyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeaturesGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeaturesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_features_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so attaching to a parent that already holds
    // views with these IDs cannot return the wrong ones.
    return bind(root);
  }

  @NonNull
  public static ViewFeaturesGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_baby;
      ImageView ivAddBaby = rootView.findViewById(id);
      if (ivAddBaby == null) {
        break missingId;
      }

      // Reached only when iv_add_baby was found; if iv_baby_name is missing instead, id now holds
      // its value and the exception names it.
      id = R.id.iv_baby_name;
      ImageView ivBabyName = rootView.findViewById(id);
      if (ivBabyName == null) {
        break missingId;
      }

      return new ViewFeaturesGuideBinding((LinearLayout) rootView, ivAddBaby, ivBabyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
