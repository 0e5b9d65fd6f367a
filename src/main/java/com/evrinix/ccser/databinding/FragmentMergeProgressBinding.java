/*
 * Binds the six child views of the fragment_merge_progress layout, whose root is a RelativeLayout,
 * to non-null fields. Both inflate overloads end in bind, which looks up each ID in order and
 * builds the binding only when all are present; otherwise it throws, naming the first absent ID.
 * The class sets no view state, such as progress or visibility; callers do that through the
 * fields.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentMergeProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton halobtnGoLogin;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout progressbarLayout;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind constructs instances. The arguments must arrive in this order, and each has already
   * been checked for null.
   */
  private FragmentMergeProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull HaloButton halobtnGoLogin, @NonNull ImageView ivSuccess,
      @NonNull ProgressBar progressView, @NonNull LinearLayout progressbarLayout,
      @NonNull RelativeLayout successLayout, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.halobtnGoLogin = halobtnGoLogin;
    this.ivSuccess = ivSuccess;
    this.progressView = progressView;
    this.progressbarLayout = progressbarLayout;
    this.successLayout = successLayout;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from ViewBinding's View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the root itself comes back. Attaching is done below only on request,
    // and a null parent with attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_merge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root. Any of the six IDs may sit anywhere under it, because
   * findViewById searches all descendants.
   */
  @NonNull
  public static FragmentMergeProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.halobtn_go_login;
      HaloButton halobtnGoLogin = rootView.findViewById(id);
      if (halobtnGoLogin == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // progress_view must be a ProgressBar or a subclass; a view of another class there throws
      // ClassCastException rather than reaching the missing-ID report.
      ProgressBar progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      LinearLayout progressbarLayout = rootView.findViewById(id);
      if (progressbarLayout == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      return new FragmentMergeProgressBinding((RelativeLayout) rootView, halobtnGoLogin, ivSuccess,
          progressView, progressbarLayout, successLayout, tvProgress);
    }
    // Example: if success_layout is absent, the checks for halobtn_go_login through
    // progressbar_layout pass, id is left as R.id.success_layout, and tv_progress is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
