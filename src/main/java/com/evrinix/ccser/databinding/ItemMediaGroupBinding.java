/*
 * Binds the item_media_group layout, whose RelativeLayout root must hold a TextView tv_name and an
 * ImageView view_tip_dot. Inflation routes into bind, which resolves both children and returns an
 * immutable binding, or throws NullPointerException naming the first ID it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemMediaGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView viewTipDot;

  private ItemMediaGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull ImageView viewTipDot) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after tv_name is found, so when both children are missing only tv_name
      // appears in the exception.
      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      return new ItemMediaGroupBinding((RelativeLayout) rootView, tvName, viewTipDot);
    }
    // The label above and this local share the name missingId without conflict, because Java keeps
    // labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
