/*
 * Wraps the fragment_way layout, whose ConstraintLayout root must contain one RecyclerView with id
 * share_recycler. inflate builds the tree and bind checks that single id, so shareRecycler is
 * non-null on any returned binding.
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

public final class FragmentWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is held. The list's adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView shareRecycler;

  private FragmentWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView shareRecycler) {
    this.rootView = rootView;
    this.shareRecycler = shareRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ConstraintLayout itself is what gets bound. It is added to
    // the parent by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.share_recycler;
      RecyclerView shareRecycler = rootView.findViewById(id);
      if (shareRecycler == null) {
        break missingId;
      }

      // A root of another layout type makes this cast throw ClassCastException even though
      // share_recycler was found.
      return new FragmentWayBinding((ConstraintLayout) rootView, shareRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
