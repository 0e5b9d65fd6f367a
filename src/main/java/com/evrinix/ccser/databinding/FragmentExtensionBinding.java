/*
 * Binds R.layout.fragment_extension, a LinearLayout root with six required children: two
 * TextViews, a CommonButton, a RelativeLayout, an ImageView and a plain titlebar View. inflate
 * creates the tree and passes it to bind. bind resolves bottom_text, go_extension, guide_layout,
 * iv_guide, titlebar and tv_guide in that order, builds the binding only if all six are present,
 * and otherwise throws with the first missing id's resource name.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentExtensionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final CommonButton goExtension;

  @NonNull
  public final RelativeLayout guideLayout;

  @NonNull
  public final ImageView ivGuide;

  /**
   * A plain View, so whatever widget carries the titlebar id satisfies the lookup.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvGuide;

  /**
   * Private; only bind calls it, after confirming all six views are non-null.
   */
  private FragmentExtensionBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomText,
      @NonNull CommonButton goExtension, @NonNull RelativeLayout guideLayout,
      @NonNull ImageView ivGuide, @NonNull View titlebar, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.goExtension = goExtension;
    this.guideLayout = guideLayout;
    this.ivGuide = ivGuide;
    this.titlebar = titlebar;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes give no LayoutParams, and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; when attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.fragment_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order matters for the error reported: a root lacking both iv_guide and tv_guide fails on
      // iv_guide, the fourth lookup, after three hits.
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.go_extension;
      CommonButton goExtension = rootView.findViewById(id);
      if (goExtension == null) {
        break missingId;
      }

      id = R.id.guide_layout;
      RelativeLayout guideLayout = rootView.findViewById(id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout; any other root throws ClassCastException
      // even when all six views were found.
      return new FragmentExtensionBinding((LinearLayout) rootView, bottomText, goExtension,
          guideLayout, ivGuide, titlebar, tvGuide);
    }
    // id still holds the failed lookup, turned into its package:id/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
