/*
 * Holds typed references into the view_sex_guide layout: an ImageView, a RadioGroup and five
 * RadioButtons under a RelativeLayout root. inflate creates the tree from XML, and bind resolves
 * seven ids in a fixed order, building the holder only if all seven resolve.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ViewSexGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBabySex;

  @NonNull
  public final RadioGroup radioLayout;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton redioPrince;

  @NonNull
  public final RadioButton redioPrincess;

  private ViewSexGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBabySex,
      @NonNull RadioGroup radioLayout, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton redioPrince,
      @NonNull RadioButton redioPrincess) {
    this.rootView = rootView;
    this.ivBabySex = ivBabySex;
    this.radioLayout = radioLayout;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.redioPrince = redioPrince;
    this.redioPrincess = redioPrincess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's XML layout attributes have nothing to build params from; the
   * caller has to attach and size the view itself.
   */
  @NonNull
  public static ViewSexGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSexGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match it; attachment is done by addView, so the
    // inflater returns the RelativeLayout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.view_sex_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSexGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup first writes its id into id, so whichever break fires, the code below reports
    // that exact view; with rb_2 and rb_3 both absent the message names rb_2, since rb_2 is
    // checked first and the later lookups never run.
    missingId: {
      id = R.id.iv_baby_sex;
      ImageView ivBabySex = rootView.findViewById(id);
      if (ivBabySex == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      RadioGroup radioLayout = rootView.findViewById(id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.redio_prince;
      RadioButton redioPrince = rootView.findViewById(id);
      if (redioPrince == null) {
        break missingId;
      }

      id = R.id.redio_princess;
      RadioButton redioPrincess = rootView.findViewById(id);
      if (redioPrincess == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root cast throws ClassCastException if the
      // bound view is not a RelativeLayout.
      return new ViewSexGuideBinding((RelativeLayout) rootView, ivBabySex, radioLayout, rb1, rb2,
          rb3, redioPrince, redioPrincess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
