/*
 * Gives typed access to the six views of the view_guide_simple layout: four image views and two
 * text views under a RelativeLayout root. The inflate overloads produce that tree and delegate to
 * bind. bind checks the IDs in declaration order, stops at the first missing one, and constructs
 * the binding only after all six are found. bind can also bind a root inflated elsewhere, as long
 * as it is a RelativeLayout.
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

public final class ViewGuideSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBabyLossmsg;

  @NonNull
  public final ImageView ivBabyName;

  @NonNull
  public final ImageView ivBabyNexus;

  @NonNull
  public final ImageView ivBabyPic;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuideB;

  private ViewGuideSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBabyLossmsg, @NonNull ImageView ivBabyName,
      @NonNull ImageView ivBabyNexus, @NonNull ImageView ivBabyPic,
      @NonNull TextView tvGuide, @NonNull TextView tvGuideB) {
    this.rootView = rootView;
    this.ivBabyLossmsg = ivBabyLossmsg;
    this.ivBabyName = ivBabyName;
    this.ivBabyNexus = ivBabyNexus;
    this.ivBabyPic = ivBabyPic;
    this.tvGuide = tvGuide;
    this.tvGuideB = tvGuideB;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout params be generated for that
    // parent, while inflate still returns the root itself for bind.
    View root = inflater.inflate(R.layout.view_guide_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideSimpleBinding bind(@NonNull View rootView) {
    int id;
    // For example, with iv_baby_lossmsg, iv_baby_name and iv_baby_nexus present but iv_baby_pic
    // absent, three lookups succeed and the fourth breaks out with id set to R.id.iv_baby_pic.
    // tv_guide and tv_guide_b are then never searched.
    missingId: {
      id = R.id.iv_baby_lossmsg;
      ImageView ivBabyLossmsg = rootView.findViewById(id);
      if (ivBabyLossmsg == null) {
        break missingId;
      }

      id = R.id.iv_baby_name;
      ImageView ivBabyName = rootView.findViewById(id);
      if (ivBabyName == null) {
        break missingId;
      }

      id = R.id.iv_baby_nexus;
      ImageView ivBabyNexus = rootView.findViewById(id);
      if (ivBabyNexus == null) {
        break missingId;
      }

      id = R.id.iv_baby_pic;
      ImageView ivBabyPic = rootView.findViewById(id);
      if (ivBabyPic == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_b;
      TextView tvGuideB = rootView.findViewById(id);
      if (tvGuideB == null) {
        break missingId;
      }

      return new ViewGuideSimpleBinding((RelativeLayout) rootView, ivBabyLossmsg, ivBabyName,
          ivBabyNexus, ivBabyPic, tvGuide, tvGuideB);
    }
    // Resource name used in the message, such as com.evrinix.ccser:id/tv_guide_b.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, which surfaces
    // from inflate as well as from bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
