/*
 * Binds the fragment_interest_label layout, whose root is itself the only bound view: a
 * RecyclerView. bind therefore does no child lookups and has no missing-id path; it only rejects a
 * null root and casts.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentInterestLabelBinding implements ViewBinding {
  /**
   * Set from the same cast object as labelRecycler, so both fields refer to one RecyclerView.
   */
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView labelRecycler;

  private FragmentInterestLabelBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView labelRecycler) {
    this.rootView = rootView;
    this.labelRecycler = labelRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than during inflation, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interest_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestLabelBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only explicit error path, and its message is
    // just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a RecyclerView.
    RecyclerView labelRecycler = (RecyclerView) rootView;

    return new FragmentInterestLabelBinding((RecyclerView) rootView, labelRecycler);
  }
}
