/*
 * Binds the fragment_web_view layout, a FrameLayout root with two required children: a
 * WebErrorView under error and an AutoStepProgressBar under progress_bar. inflate builds the tree
 * and passes it to bind. bind checks error first and progress_bar second, so when both are absent
 * the exception names error.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.AutoStepProgressBar;
import com.evrinix.component.views.WebErrorView;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stored as found. Nothing here sets its visibility or content, so showing or hiding it is up to
   * the caller.
   */
  @NonNull
  public final WebErrorView error;

  @NonNull
  public final AutoStepProgressBar progressBar;

  private FragmentWebViewBinding(@NonNull FrameLayout rootView, @NonNull WebErrorView error,
      @NonNull AutoStepProgressBar progressBar) {
    this.rootView = rootView;
    this.error = error;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the FrameLayout comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.error;
      WebErrorView error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AutoStepProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Cast after both lookups; a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new FragmentWebViewBinding((FrameLayout) rootView, error, progressBar);
    }
    // The message carries the full resource name of the absent id, for example
    // "<package>:id/progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
