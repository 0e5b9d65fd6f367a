/*
 * Holds the three required child views of the fragment_termination layout, a CheckBox, a
 * HaloButton and a TextView, under a LinearLayout root. Both inflate overloads end in bind, which
 * looks the children up by ID in declaration order and throws on the first absent one, naming its
 * resource.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class FragmentTerminationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkYes;

  @NonNull
  public final HaloButton halobtnOk;

  @NonNull
  public final TextView tvXieyi;

  private FragmentTerminationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkYes,
      @NonNull HaloButton halobtnOk, @NonNull TextView tvXieyi) {
    this.rootView = rootView;
    this.checkYes = checkYes;
    this.halobtnOk = halobtnOk;
    this.tvXieyi = tvXieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTerminationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a ViewGroup and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTerminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params for it while keeping the
    // returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_termination, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTerminationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it identifies which of
    // the three children is missing.
    missingId: {
      id = R.id.check_yes;
      CheckBox checkYes = (CheckBox) rootView.findViewById(id);
      if (checkYes == null) {
        break missingId;
      }

      id = R.id.halobtn_ok;
      HaloButton halobtnOk = (HaloButton) rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other class fails with
      // ClassCastException.
      return new FragmentTerminationBinding((LinearLayout) rootView, checkYes, halobtnOk, tvXieyi);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
