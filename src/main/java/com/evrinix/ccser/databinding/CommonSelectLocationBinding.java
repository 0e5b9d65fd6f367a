/*
 * Binds a common_select_location tree rooted at a LinearLayout to a SearchBar and two TextView
 * fields. bind looks up search_view_bar, tv_location and tv_no_location in that order and builds
 * the binding only when all three are found, so the fields are never null on a constructed
 * instance. inflate produces the tree and delegates to bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.SearchBar;

public final class CommonSelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBar searchViewBar;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNoLocation;

  private CommonSelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull SearchBar searchViewBar, @NonNull TextView tvLocation,
      @NonNull TextView tvNoLocation) {
    this.rootView = rootView;
    this.searchViewBar = searchViewBar;
    this.tvLocation = tvLocation;
    this.tvNoLocation = tvNoLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout's root rather than parent, which is
    // what bind must receive to search and cast.
    View root = inflater.inflate(R.layout.common_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectLocationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is declared outside the block so its last value survives the break and names the lookup
    // that returned null.
    missingId: {
      id = R.id.search_view_bar;
      SearchBar searchViewBar = rootView.findViewById(id);
      if (searchViewBar == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_no_location;
      TextView tvNoLocation = rootView.findViewById(id);
      if (tvNoLocation == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new CommonSelectLocationBinding((LinearLayout) rootView, searchViewBar, tvLocation,
          tvNoLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
