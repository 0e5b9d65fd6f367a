/*
 * Gives typed access to the view_nexus_guide layout: a FrameLayout root holding one RecyclerView
 * found under R.id.guide_nexus_recler. Both ways in share one path, inflate producing the view
 * tree and bind checking for the child before the holder is built.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ViewNexusGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView guideNexusRecler;

  private ViewNexusGuideBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView guideNexusRecler) {
    this.rootView = rootView;
    this.guideNexusRecler = guideNexusRecler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build params from and drops the root's layout
   * attributes, so the caller must size and attach the view.
   */
  @NonNull
  public static ViewNexusGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNexusGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_nexus_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNexusGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.guide_nexus_recler;
      RecyclerView guideNexusRecler = rootView.findViewById(id);
      if (guideNexusRecler == null) {
        break missingId;
      }

      return new ViewNexusGuideBinding((FrameLayout) rootView, guideNexusRecler);
    }
    // Turns the failed id into its full resource name so the exception text names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
