/*
 * Wraps the fragment_search_user layout, with a LinearLayout root, and exposes its header list
 * item and a RecyclerView as typed fields. The inflate methods build the tree and hand it to bind,
 * or a caller can call bind on a tree it already has. bind looks the views up in order and either
 * returns a fully filled instance or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView itemHeader;

  @NonNull
  public final RecyclerView searchUserRecycler;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView itemHeader, @NonNull RecyclerView searchUserRecycler) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.searchUserRecycler = searchUserRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout parameters apply without
    // attaching the view yet.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    // The view is attached only on request, so the same method serves callers that attach it
    // themselves.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the break skips the return, and id is left on the failing ID. For example, a
    // tree without search_user_recycler fails on the second lookup and reports that name.
    missingId: {
      id = R.id.item_header;
      CommonListItemView itemHeader = (CommonListItemView) rootView.findViewById(id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.search_user_recycler;
      // The cast throws ClassCastException if the view with this ID is not a RecyclerView.
      RecyclerView searchUserRecycler = (RecyclerView) rootView.findViewById(id);
      if (searchUserRecycler == null) {
        break missingId;
      }

      return new FragmentSearchUserBinding((LinearLayout) rootView, itemHeader,
          searchUserRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
