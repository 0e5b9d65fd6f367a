/*
 * Binds the item_popup_menu layout, a LinearLayout with two texts under trm_menu_item_text and
 * tv_msg. Instances come only from bind, directly or through an inflate overload. bind looks up
 * both texts in order and throws naming the first one not found.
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

public final class ItemPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView trmMenuItemText;

  @NonNull
  public final TextView tvMsg;

  /**
   * Takes views that bind has already checked non-null; the two TextView parameters share a type,
   * so their order must match the call in bind.
   */
  private ItemPopupMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView trmMenuItemText,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.trmMenuItemText = trmMenuItemText;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_menu, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; the row is then appended as the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trm_menu_item_text;
      TextView trmMenuItemText = rootView.findViewById(id);
      if (trmMenuItemText == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new ItemPopupMenuBinding((LinearLayout) rootView, trmMenuItemText, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
