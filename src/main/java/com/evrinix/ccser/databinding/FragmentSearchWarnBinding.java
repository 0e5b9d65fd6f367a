/*
 * Wraps the fragment_search_warn layout, whose root must be a LinearLayout, and exposes its header
 * list item and a linear container as typed fields. inflate builds the view tree and hands it to
 * bind, and bind can also be called on an existing tree. bind checks both views in order and
 * either returns an instance with every field set or throws, naming the ID it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSearchWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemHeader;

  @NonNull
  public final LinearLayout searchWarnLayot;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private FragmentSearchWarnBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemHeader, @NonNull LinearLayout searchWarnLayot) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.searchWarnLayot = searchWarnLayot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent lends only its layout parameters; attaching happens
    // below, and only when asked for.
    View root = inflater.inflate(R.layout.fragment_search_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWarnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any missing view into a jump to the error path. id keeps the failing
    // ID: if item_header is missing, search_warn_layot is never looked up, and the message names
    // item_header.
    missingId: {
      id = R.id.item_header;
      CommonListItemView itemHeader = (CommonListItemView) rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.search_warn_layot;
      LinearLayout searchWarnLayot = (LinearLayout) rootView.findViewById(id);
      if (searchWarnLayot == null) {
        break missingId;
      }

      // The root cast succeeds only for a LinearLayout root.
      return new FragmentSearchWarnBinding((LinearLayout) rootView, itemHeader, searchWarnLayot);
    }
    // getResourceName turns the numeric ID into its resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
