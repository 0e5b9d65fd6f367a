/*
 * Holds typed references into the item_media_navigation layout: a RelativeLayout root plus
 * navigation_more, navigation_name and a child with ID view. The inflate overloads produce the
 * hierarchy and hand it to bind. bind verifies the three children in order and throws on the first
 * missing one, so any returned binding has every field populated.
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

public final class ItemMediaNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navigationMore;

  @NonNull
  public final TextView navigationName;

  /**
   * Declared as plain View, so whatever widget class carries this ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view;

  private ItemMediaNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navigationMore, @NonNull TextView navigationName, @NonNull View view) {
    this.rootView = rootView;
    this.navigationMore = navigationMore;
    this.navigationName = navigationName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the attach step below runs in one place, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_media_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.navigation_more;
      ImageView navigationMore = rootView.findViewById(id);
      if (navigationMore == null) {
        break missingId;
      }

      id = R.id.navigation_name;
      TextView navigationName = rootView.findViewById(id);
      if (navigationName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting to RelativeLayout happens only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ItemMediaNavigationBinding((RelativeLayout) rootView, navigationMore,
          navigationName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
