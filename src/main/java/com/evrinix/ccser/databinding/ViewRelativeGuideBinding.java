/*
 * Wraps the view_relative_guide layout, whose FrameLayout root must contain a TextView with id
 * tv_commint. Callers either inflate a fresh tree or pass an existing one to bind, and in both
 * cases the holder exists only after that TextView is found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ViewRelativeGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCommint;

  private ViewRelativeGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCommint) {
    this.rootView = rootView;
    this.tvCommint = tvCommint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelativeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelativeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_relative_guide, parent, false);
    // Adding the view here rather than inside inflate keeps the inflater returning the layout
    // root; with attachToRoot true it would return the parent, and bind would then cast the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout root itself: the lookup searches it and its descendants, and a
   * non-FrameLayout root fails the cast with ClassCastException.
   */
  @NonNull
  public static ViewRelativeGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_commint;
      TextView tvCommint = rootView.findViewById(id);
      if (tvCommint == null) {
        break missingId;
      }

      return new ViewRelativeGuideBinding((FrameLayout) rootView, tvCommint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
