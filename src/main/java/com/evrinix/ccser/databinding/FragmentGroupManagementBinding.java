/*
 * Binds the fragment_group_management layout, whose root must be a ConstraintLayout, to its single
 * RecyclerView. Either inflate overload creates the tree and passes the root to bind. bind throws
 * a NullPointerException naming group_management_recycler if that view is absent, and otherwise
 * builds the binding.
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

public final class FragmentGroupManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView groupManagementRecycler;

  private FragmentGroupManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView groupManagementRecycler) {
    this.rootView = rootView;
    this.groupManagementRecycler = groupManagementRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_management, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only one lookup, the only id that can reach the exception below is
    // R.id.group_management_recycler.
    missingId: {
      id = R.id.group_management_recycler;
      RecyclerView groupManagementRecycler = rootView.findViewById(R.id.group_management_recycler);
      if (groupManagementRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentGroupManagementBinding((ConstraintLayout) rootView,
          groupManagementRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
