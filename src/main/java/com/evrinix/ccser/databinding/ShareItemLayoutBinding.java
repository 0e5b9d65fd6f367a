/*
 * Gives typed access to the share_item_layout views. The inflate overloads build the view tree
 * from that layout and hand its root to bind. bind looks up the icon and name views once and keeps
 * them in final fields. bind can also be called on its own with a root that was inflated
 * elsewhere. It throws if either required view is missing, so a returned binding always holds all
 * three views.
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

public final class ShareItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shareItemIcon;

  @NonNull
  public final TextView shareItemName;

  private ShareItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareItemIcon,
      @NonNull TextView shareItemName) {
    this.rootView = rootView;
    this.shareItemIcon = shareItemIcon;
    this.shareItemName = shareItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so inflate returns the new root
    // rather than the parent and bind searches the right tree; parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.share_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.share_item_icon;
      ImageView shareItemIcon = rootView.findViewById(id);
      if (shareItemIcon == null) {
        break missingId;
      }

      id = R.id.share_item_name;
      TextView shareItemName = rootView.findViewById(id);
      if (shareItemName == null) {
        break missingId;
      }

      return new ShareItemLayoutBinding((LinearLayout) rootView, shareItemIcon, shareItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
