/*
 * Binds the fragment_scan_results layout, a ConstraintLayout root with a single TextView,
 * tvScanResult. inflate passes the inflated root to bind. bind finds the TextView by ID and either
 * returns a binding holding both views or throws a NullPointerException that names the missing ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

/**
 * 扫描结果页
 */
public final class FragmentScanResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScanResult;

  private FragmentScanResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScanResult) {
    this.rootView = rootView;
    this.tvScanResult = tvScanResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs. Attaching
    // happens afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always leaves id as R.id.tv_scan_result.
    missingId: {
      id = R.id.tv_scan_result;
      TextView tvScanResult = rootView.findViewById(id);
      if (tvScanResult == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentScanResultsBinding((ConstraintLayout) rootView, tvScanResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
