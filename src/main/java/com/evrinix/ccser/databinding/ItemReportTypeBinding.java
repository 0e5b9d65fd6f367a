/*
 * Binds the item_report_type layout, a LinearLayout holding one TextView for the type name, to a
 * typed field. bind checks the single id and throws if it is absent; otherwise it wraps the root
 * and the text view. Both inflate overloads end in bind.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemReportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reportTypeName;

  private ItemReportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reportTypeName) {
    this.rootView = rootView;
    this.reportTypeName = reportTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTypeBinding bind(@NonNull View rootView) {
    // A lookup that returns null is the only failure checked here. A view of the wrong class under
    // this id instead fails with ClassCastException at this assignment.
    TextView reportTypeName = rootView.findViewById(R.id.report_type_name);
    if (reportTypeName == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.report_type_name)));
    }

    return new ItemReportTypeBinding((LinearLayout) rootView, reportTypeName);
  }
}
