/*
 * Binds the report_dialog layout, whose root is a ConstraintLayout, and exposes its one required
 * child, a RecyclerView. The inflate overloads build the tree and pass it to bind, which looks up
 * that child and creates the binding.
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

public final class ReportDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportRecycler;

  private ReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportRecycler) {
    this.rootView = rootView;
    this.reportRecycler = reportRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned, with parent only
    // supplying layout params. attachToParent then adds it through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.report_recycler;
      RecyclerView reportRecycler = rootView.findViewById(id);
      if (reportRecycler == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means report_recycler was found. The cast
      // requires the layout's root to be a ConstraintLayout.
      return new ReportDialogBinding((ConstraintLayout) rootView, reportRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
