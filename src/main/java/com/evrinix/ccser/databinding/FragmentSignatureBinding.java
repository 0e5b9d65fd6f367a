/*
 * Wraps an inflated fragment_signature layout in an object holding direct references to its
 * LinearLayout root and five required child views. Callers either use inflate, which builds the
 * view tree and then delegates to bind, or call bind on a view they already have. On both paths
 * bind looks up each child by ID and fails fast if any is absent, so a binding never exists with a
 * child left unset.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;
import com.evrinix.component.views.LinePathView;

public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton halobtnOk;

  @NonNull
  public final HaloButton halobtnRewrite;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinePathView linePathView;

  @NonNull
  public final RelativeLayout rl;

  private FragmentSignatureBinding(@NonNull LinearLayout rootView, @NonNull HaloButton halobtnOk,
      @NonNull HaloButton halobtnRewrite, @NonNull LinearLayout layoutData,
      @NonNull LinePathView linePathView, @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.halobtnOk = halobtnOk;
    this.halobtnRewrite = halobtnRewrite;
    this.layoutData = layoutData;
    this.linePathView = linePathView;
    this.rl = rl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflater has no ViewGroup to build layout
    // params for the root; whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params that match it;
    // attachToRoot stays false so inflate returns the layout's own root, not the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view that was not found; the lookups run in this order, so only that
    // first absence is reported.
    missingId: {
      id = R.id.halobtn_ok;
      HaloButton halobtnOk = (HaloButton) rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.halobtn_rewrite;
      HaloButton halobtnRewrite = (HaloButton) rootView.findViewById(id);
      if (halobtnRewrite == null) {
        break missingId;
      }

      id = R.id.layout_data;
      LinearLayout layoutData = (LinearLayout) rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.line_path_view;
      LinePathView linePathView = (LinePathView) rootView.findViewById(id);
      if (linePathView == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = (RelativeLayout) rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another class ends in a
      // ClassCastException instead of the missing-view error.
      return new FragmentSignatureBinding((LinearLayout) rootView, halobtnOk, halobtnRewrite,
          layoutData, linePathView, rl);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
