/*
 * Binds the four views of the fragment_home_no layout to typed fields under a RelativeLayout root.
 * Besides its own inflate methods, FragmentHomeHeadBinding.bind calls bind on the view found under
 * no_baby_view, so the same checks cover both a standalone inflation and that included subtree.
 * bind throws a NullPointerException naming the first missing id, and it casts the root only after
 * all lookups succeed.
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

public final class FragmentHomeNoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; when the binding is nested, this is the view the head layout found
   * under no_baby_view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton halobtnAddbaby;

  @NonNull
  public final ImageView ivNobabyBg;

  @NonNull
  public final RelativeLayout layoutNoLogin;

  @NonNull
  public final TextView tvNobaby;

  /**
   * Private, so bind is the only caller and all four views were found first.
   */
  private FragmentHomeNoBinding(@NonNull RelativeLayout rootView,
      @NonNull HaloButton halobtnAddbaby, @NonNull ImageView ivNobabyBg,
      @NonNull RelativeLayout layoutNoLogin, @NonNull TextView tvNobaby) {
    this.rootView = rootView;
    this.halobtnAddbaby = halobtnAddbaby;
    this.ivNobabyBg = ivNobabyBg;
    this.layoutNoLogin = layoutNoLogin;
    this.tvNobaby = tvNobaby;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the explicit addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNoBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Lookups run in this order and the first miss breaks out. If tv_nobaby is the only absent id,
    // the three earlier views are found and discarded before the throw.
    missingId: {
      id = R.id.halobtn_addbaby;
      HaloButton halobtnAddbaby = rootView.findViewById(id);
      if (halobtnAddbaby == null) {
        break missingId;
      }

      id = R.id.iv_nobaby_bg;
      ImageView ivNobabyBg = rootView.findViewById(id);
      if (ivNobabyBg == null) {
        break missingId;
      }

      id = R.id.layout_no_login;
      RelativeLayout layoutNoLogin = rootView.findViewById(id);
      if (layoutNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_nobaby;
      TextView tvNobaby = rootView.findViewById(id);
      if (tvNobaby == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type gets through every
      // lookup and then fails with ClassCastException.
      return new FragmentHomeNoBinding((RelativeLayout) rootView, halobtnAddbaby, ivNobabyBg,
          layoutNoLogin, tvNobaby);
    }
    // Reached only through a break, with id naming the missing view; the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
