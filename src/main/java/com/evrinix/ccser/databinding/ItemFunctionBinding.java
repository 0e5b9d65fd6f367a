/*
 * Binds the item_function layout, a LinearLayout root holding a nested LinearLayout, an ImageView
 * and two TextViews. The root itself is exposed again as itemLayout. inflate creates the tree and
 * hands its root to bind. bind resolves the children in order and either returns a filled binding
 * or throws a NullPointerException naming the first id not found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root rather than by id, so
   * itemLayout == getRoot().
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView limitExtension;

  @NonNull
  public final TextView tvName;

  private ItemFunctionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iconLayout,
      @NonNull LinearLayout itemLayout, @NonNull ImageView ivIcon,
      @NonNull TextView limitExtension, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.itemLayout = itemLayout;
    this.ivIcon = ivIcon;
    this.limitExtension = limitExtension;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent. Attaching, if
    // requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.icon_layout;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // This cast sits between two lookups, so the failure depends on the layout. If icon_layout
      // is missing, the break comes first and a NullPointerException is thrown. If icon_layout is
      // found but the root is not a LinearLayout, a ClassCastException is thrown here before
      // iv_icon is checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.limit_extension;
      TextView limitExtension = rootView.findViewById(id);
      if (limitExtension == null) {
        break missingId;
      }

      // tv_name is checked last, so the message names it only when icon_layout, iv_icon and
      // limit_extension were all found.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFunctionBinding((LinearLayout) rootView, iconLayout, itemLayout, ivIcon,
          limitExtension, tvName);
    }
    // Reached only by a break; getResourceName turns the failed id into the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
