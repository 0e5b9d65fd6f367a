/*
 * Binds the fragment_head layout, whose root must be a RelativeLayout, to a HaloButton and an
 * ImageView. Either inflate overload builds the tree and passes its root to bind. bind resolves
 * halo_replace then iv_head and throws a NullPointerException naming the first id it cannot find.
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
import com.evrinix.component.views.HaloButton;

public final class FragmentHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton haloReplace;

  @NonNull
  public final ImageView ivHead;

  /**
   * Private; only bind constructs instances, after both lookups return non-null.
   */
  private FragmentHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull HaloButton haloReplace, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.haloReplace = haloReplace;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_head, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If halo_replace is missing, the break happens before iv_head is searched, so id reports
    // R.id.halo_replace even when iv_head is also absent.
    missingId: {
      id = R.id.halo_replace;
      HaloButton haloReplace = rootView.findViewById(R.id.halo_replace);
      if (haloReplace == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both views are found.
      return new FragmentHeadBinding((RelativeLayout) rootView, haloReplace, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
