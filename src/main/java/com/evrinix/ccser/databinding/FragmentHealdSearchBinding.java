/*
 * Binds the fragment_heald_search layout, whose root must be a ConstraintLayout, to a
 * CommonEmptyView and a RecyclerView. Either inflate overload creates the tree and hands the root
 * to bind. bind looks up empty_view then heald_search_recycler and throws a NullPointerException
 * naming the first missing one.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonEmptyView;

public final class FragmentHealdSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEmptyView emptyView;

  @NonNull
  public final RecyclerView healdSearchRecycler;

  /**
   * Private and used only by bind, which has already checked both views for null.
   */
  private FragmentHealdSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEmptyView emptyView, @NonNull RecyclerView healdSearchRecycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.healdSearchRecycler = healdSearchRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealdSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealdSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_heald_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealdSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // When empty_view is present but heald_search_recycler is not, the break leaves id at
    // R.id.heald_search_recycler for the message below.
    missingId: {
      id = R.id.empty_view;
      CommonEmptyView emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.heald_search_recycler;
      RecyclerView healdSearchRecycler = rootView.findViewById(R.id.heald_search_recycler);
      if (healdSearchRecycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed.
      return new FragmentHealdSearchBinding((ConstraintLayout) rootView, emptyView,
          healdSearchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
