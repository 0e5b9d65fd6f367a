/*
 * Binds the item_sync_family layout, a LinearLayout root with a HaloButton, two ImageViews and a
 * TextView, to typed fields. Either inflate overload produces the view tree and passes its root to
 * bind. bind can also be called on a tree inflated elsewhere. bind checks the four ids in order
 * and builds the object only when each is found; otherwise it reports the first missing id by
 * name.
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
import com.evrinix.component.views.HaloButton;

public final class ItemSyncFamilyBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which keeps the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton haloPic;

  @NonNull
  public final ImageView iconPic;

  @NonNull
  public final ImageView ivIsCheck;

  @NonNull
  public final TextView tvName;

  private ItemSyncFamilyBinding(@NonNull LinearLayout rootView, @NonNull HaloButton haloPic,
      @NonNull ImageView iconPic, @NonNull ImageView ivIsCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.haloPic = haloPic;
    this.iconPic = iconPic;
    this.ivIsCheck = ivIsCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyncFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyncFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the item root. The flag is applied
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sync_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyncFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // halo_pic is assigned to a HaloButton. A view of another class under that id fails with
      // ClassCastException rather than with the missing-view message.
      id = R.id.halo_pic;
      HaloButton haloPic = rootView.findViewById(id);
      if (haloPic == null) {
        break missingId;
      }

      id = R.id.icon_pic;
      ImageView iconPic = rootView.findViewById(id);
      if (iconPic == null) {
        break missingId;
      }

      id = R.id.iv_is_check;
      ImageView ivIsCheck = rootView.findViewById(id);
      if (ivIsCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSyncFamilyBinding((LinearLayout) rootView, haloPic, iconPic, ivIsCheck,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
