/*
 * Wraps the fragment_cancel_warn_ok layout so callers can reach its button, top image and two text
 * views through typed fields instead of repeated findViewById calls. Both inflate overloads build
 * the layout and pass its root to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout and stores everything in final fields. Callers that already hold an inflated view
 * can call bind directly.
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
import com.evrinix.component.views.HaloButton;

public final class FragmentCancelWarnOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton halobtnSubmmint;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGong;

  private FragmentCancelWarnOkBinding(@NonNull RelativeLayout rootView,
      @NonNull HaloButton halobtnSubmmint, @NonNull ImageView ivTop, @NonNull TextView tvContent,
      @NonNull TextView tvGong) {
    this.rootView = rootView;
    this.halobtnSubmmint = halobtnSubmmint;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvGong = tvGong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelWarnOkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout attributes
    // against, so the view comes back without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelWarnOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params but attach is forced to false; the view is added
    // below only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_warn_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelWarnOkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.halobtn_submmint;
      HaloButton halobtnSubmmint = rootView.findViewById(id);
      if (halobtnSubmmint == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gong;
      TextView tvGong = rootView.findViewById(id);
      if (tvGong == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentCancelWarnOkBinding((RelativeLayout) rootView, halobtnSubmmint, ivTop,
          tvContent, tvGong);
    }
    // Example: if halobtn_submmint is found but iv_top is not, the break leaves id at R.id.iv_top,
    // and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
