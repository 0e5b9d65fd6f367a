/*
 * Binds the map_infowindow layout, rooted at a RelativeLayout, to two HaloButton fields and one
 * TextView. inflate builds the tree and hands the root to bind, which checks the three ids in
 * turn. bind builds an instance only when all three are present; otherwise it throws, naming the
 * first missing id.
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
import com.evrinix.component.views.HaloButton;

/**
 * 地图标记onclick弹窗
 */
public final class MapInfowindowBinding implements ViewBinding {
  /**
   * Private, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton halobtnEdit;

  @NonNull
  public final HaloButton halobtnOk;

  @NonNull
  public final TextView tvAddress;

  private MapInfowindowBinding(@NonNull RelativeLayout rootView, @NonNull HaloButton halobtnEdit,
      @NonNull HaloButton halobtnOk, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.halobtnEdit = halobtnEdit;
    this.halobtnOk = halobtnOk;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfowindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfowindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects.
    // Attaching happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.map_infowindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfowindowBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // If halobtn_ok is absent, id still holds its value when the break runs. halobtn_edit's lookup
    // result is thrown away, and the message reports halobtn_ok.
    missingId: {
      id = R.id.halobtn_edit;
      // The lookup's type is inferred as HaloButton, so a view with this id but of another class
      // causes ClassCastException.
      HaloButton halobtnEdit = rootView.findViewById(id);
      if (halobtnEdit == null) {
        break missingId;
      }

      id = R.id.halobtn_ok;
      HaloButton halobtnOk = rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MapInfowindowBinding((RelativeLayout) rootView, halobtnEdit, halobtnOk, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
