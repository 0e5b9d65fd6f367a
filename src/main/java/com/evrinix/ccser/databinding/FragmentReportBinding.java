/*
 * Gives typed access to the three views of the fragment_report layout: a CommonButton, an
 * EmojiconEditText and a RecyclerView. inflate builds the layout and passes its root to bind,
 * which looks up each view by ID. bind creates the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import com.evrinix.component.views.CommonButton;

import io.github.rockerhieu.emojicon.EmojiconEditText;

/**
 * 举报
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnReport;

  @NonNull
  public final EmojiconEditText editReportContent;

  @NonNull
  public final RecyclerView reportTypeRecycler;

  private FragmentReportBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnReport, @NonNull EmojiconEditText editReportContent,
      @NonNull RecyclerView reportTypeRecycler) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.editReportContent = editReportContent;
    this.reportTypeRecycler = reportTypeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params while the
    // returned view stays the layout's own root, which is what bind must receive. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_report, edit_report_content, report_type_recycler, and id is
    // reassigned before each one. A break therefore leaves id holding the ID that failed, and only
    // that first missing view is reported.
    missingId: {
      id = R.id.btn_report;
      CommonButton btnReport = rootView.findViewById(id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.edit_report_content;
      EmojiconEditText editReportContent = rootView.findViewById(id);
      if (editReportContent == null) {
        break missingId;
      }

      id = R.id.report_type_recycler;
      RecyclerView reportTypeRecycler = rootView.findViewById(id);
      if (reportTypeRecycler == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or a ClassCastException is thrown.
      return new FragmentReportBinding((LinearLayout) rootView, btnReport, editReportContent,
          reportTypeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
