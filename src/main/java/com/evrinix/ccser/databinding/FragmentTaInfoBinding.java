/*
 * Binds the fragment_ta_info layout, whose root is a RelativeLayout, to an object holding seven
 * required child views: a HaloButton, three CommonListItemView rows, two ImageViews and a
 * TextView. Both inflate overloads finish through bind, which finds each child by ID and throws a
 * NullPointerException naming the first one that is missing. Callers then reach the children
 * through the public final fields and the root through getRoot.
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
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class FragmentTaInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final CommonListItemView itemMessage;

  @NonNull
  public final CommonListItemView itemPermissions;

  @NonNull
  public final CommonListItemView itemRelation;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNick;

  private FragmentTaInfoBinding(@NonNull RelativeLayout rootView, @NonNull HaloButton haloHead,
      @NonNull CommonListItemView itemMessage, @NonNull CommonListItemView itemPermissions,
      @NonNull CommonListItemView itemRelation, @NonNull ImageView ivBg, @NonNull ImageView ivHead,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.haloHead = haloHead;
    this.itemMessage = itemMessage;
    this.itemPermissions = itemPermissions;
    this.itemRelation = itemRelation;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as a RelativeLayout, narrowing the View type declared by
    // ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentTaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a ViewGroup, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching is handled by the following check
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_ta_info, parent, false);
    // If attachToParent is true the parent must be non-null, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID in id, so after a break id points at the child that was
    // absent and the earlier children are known to be present.
    missingId: {
      id = R.id.halo_head;
      HaloButton haloHead = (HaloButton) rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      id = R.id.item_message;
      // The cast assumes the view under this ID is a CommonListItemView; a view of another class
      // throws ClassCastException here rather than the missing-view exception.
      CommonListItemView itemMessage = (CommonListItemView) rootView.findViewById(id);
      if (itemMessage == null) {
        break missingId;
      }

      id = R.id.item_permissions;
      CommonListItemView itemPermissions = (CommonListItemView) rootView.findViewById(id);
      if (itemPermissions == null) {
        break missingId;
      }

      id = R.id.item_relation;
      CommonListItemView itemRelation = (CommonListItemView) rootView.findViewById(id);
      if (itemRelation == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = (TextView) rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires the layout
      // root to be a RelativeLayout.
      return new FragmentTaInfoBinding((RelativeLayout) rootView, haloHead, itemMessage,
          itemPermissions, itemRelation, ivBg, ivHead, tvNick);
    }
    // Converts the ID of the first missing view into its resource name so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
