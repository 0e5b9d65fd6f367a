/*
 * Binds popup_menu_navigation, exposing its root RelativeLayout and a single required
 * RecyclerView, navigationRecycler. Either inflate overload ends in bind, which returns a binding
 * only when navigation_recycler exists under the root.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class PopupMenuNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView navigationRecycler;

  private PopupMenuNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView navigationRecycler) {
    this.rootView = rootView;
    this.navigationRecycler = navigationRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuNavigationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // With a single lookup, any break always reports navigation_recycler. The labeled block keeps
    // the same shape as the multi-view bindings.
    missingId: {
      id = R.id.navigation_recycler;
      RecyclerView navigationRecycler = rootView.findViewById(id);
      if (navigationRecycler == null) {
        break missingId;
      }

      // Reached only when navigationRecycler is non-null. A root that is not a RelativeLayout
      // throws at this cast.
      return new PopupMenuNavigationBinding((RelativeLayout) rootView, navigationRecycler);
    }
    // id is still R.id.navigation_recycler here, since no other lookup ran before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
