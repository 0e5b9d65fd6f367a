/*
 * Binds privacy_dialog, exposing its root RelativeLayout and three required TextViews: text3,
 * tvClean and tvOk. Both inflate overloads end in bind. bind looks up each TextView by ID and
 * returns a binding whose fields are all non-null, or throws a NullPointerException naming the
 * first absent ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvOk;

  private PrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView text3,
      @NonNull TextView tvClean, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.text3 = text3;
    this.tvClean = tvClean;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent's layout params but not attached. attachToParent
    // triggers the explicit addView below, which fails if parent is null.
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The checks run in the order text_3, tv_clean, tv_ok. For example, if text_3 is present and
    // tv_clean is absent, the message names tv_clean and tv_ok is never searched for.
    missingId: {
      id = R.id.text_3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // All three TextViews were found. The cast still requires the root itself to be a
      // RelativeLayout.
      return new PrivacyDialogBinding((RelativeLayout) rootView, text3, tvClean, tvOk);
    }
    // id is whichever ID was assigned immediately before the break, given here as its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
