/*
 * Binds the fragment_history_archives layout, whose root must be a LinearLayout, to its one
 * RecyclerView. Either inflate overload creates the tree and passes its root to bind. bind throws
 * a NullPointerException naming history_recycler if that view is absent, and otherwise returns the
 * binding.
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

public final class FragmentHistoryArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyRecycler;

  private FragmentHistoryArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historyRecycler) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_history_archives, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryArchivesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Only R.id.history_recycler can be carried out of this block by the break.
    missingId: {
      id = R.id.history_recycler;
      RecyclerView historyRecycler = rootView.findViewById(R.id.history_recycler);
      if (historyRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHistoryArchivesBinding((LinearLayout) rootView, historyRecycler);
    }
    // getResourceName turns the int id into its package:id/history_recycler form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
