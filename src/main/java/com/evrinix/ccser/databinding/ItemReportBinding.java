/*
 * Binds the item_report layout, a ConstraintLayout root with a single CommonListItemView, to a
 * typed field. With only one required child, bind skips the labelled-block pattern and throws
 * directly when report_item is absent. Both inflate overloads route through bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public final class ItemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonListItemView reportItem;

  private ItemReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonListItemView reportItem) {
    this.rootView = rootView;
    this.reportItem = reportItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the ConstraintLayout root that
    // bind casts.
    View root = inflater.inflate(R.layout.item_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportBinding bind(@NonNull View rootView) {
    CommonListItemView reportItem = rootView.findViewById(R.id.report_item);
    if (reportItem == null) {
      // The message carries the resource name of report_item, looked up from the root's resources,
      // so the failing view can be identified from the stack trace.
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.report_item)));
    }

    return new ItemReportBinding((ConstraintLayout) rootView, reportItem);
  }
}
