/*
 * Gives typed access to the home_guide_dialog layout: three RelativeLayouts, a TextView and three
 * plain Views under a RelativeLayout root. The inflate overloads create the tree and pass it to
 * bind. bind checks all seven IDs in a fixed order: the numbered layouts first, then the text,
 * then the plain views. The first missing one ends the lookups and is reported by its resource
 * name.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class HomeGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guideLayout1;

  @NonNull
  public final RelativeLayout guideLayout2;

  @NonNull
  public final RelativeLayout guideLayout3;

  @NonNull
  public final TextView guideText;

  /**
   * Typed only as View, so bind does no cast for the three guideView fields and accepts any view
   * type at those IDs.
   */
  @NonNull
  public final View guideView1;

  @NonNull
  public final View guideView2;

  @NonNull
  public final View guideView3;

  private HomeGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guideLayout1, @NonNull RelativeLayout guideLayout2,
      @NonNull RelativeLayout guideLayout3, @NonNull TextView guideText, @NonNull View guideView1,
      @NonNull View guideView2, @NonNull View guideView3) {
    this.rootView = rootView;
    this.guideLayout1 = guideLayout1;
    this.guideLayout2 = guideLayout2;
    this.guideLayout3 = guideLayout3;
    this.guideText = guideText;
    this.guideView1 = guideView1;
    this.guideView2 = guideView2;
    this.guideView3 = guideView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_guide_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideDialogBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so that, once a break leaves the labeled block, it
    // identifies the lookup that returned null.
    int id;
    missingId: {
      id = R.id.guide_layout_1;
      RelativeLayout guideLayout1 = (RelativeLayout) rootView.findViewById(id);
      if (guideLayout1 == null) {
        break missingId;
      }

      id = R.id.guide_layout_2;
      RelativeLayout guideLayout2 = (RelativeLayout) rootView.findViewById(id);
      if (guideLayout2 == null) {
        break missingId;
      }

      id = R.id.guide_layout_3;
      RelativeLayout guideLayout3 = (RelativeLayout) rootView.findViewById(id);
      if (guideLayout3 == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = (TextView) rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.guide_view_1;
      View guideView1 = rootView.findViewById(id);
      if (guideView1 == null) {
        break missingId;
      }

      id = R.id.guide_view_2;
      View guideView2 = rootView.findViewById(id);
      if (guideView2 == null) {
        break missingId;
      }

      id = R.id.guide_view_3;
      View guideView3 = rootView.findViewById(id);
      if (guideView3 == null) {
        break missingId;
      }

      return new HomeGuideDialogBinding((RelativeLayout) rootView, guideLayout1, guideLayout2,
          guideLayout3, guideText, guideView1, guideView2, guideView3);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
