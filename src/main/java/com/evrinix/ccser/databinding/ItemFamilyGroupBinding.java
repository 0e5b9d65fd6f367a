/*
 * Exposes the item_family_group layout's LinearLayout root and six children: a CommonListItemView,
 * two HaloButtons, two ImageViews and a TextView. inflate creates the tree from the layout and
 * passes its root to bind. bind resolves each child by id in a fixed order. It returns a binding
 * only when all six are found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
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
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

public final class ItemFamilyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonListItemView familyMembers;

  /**
   * haloInvitation and haloMsg share a type, so bind's type checks cannot tell them apart. Only
   * their ids decide which button lands in which field.
   */
  @NonNull
  public final HaloButton haloInvitation;

  @NonNull
  public final HaloButton haloMsg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final TextView tvFamilyInvitation;

  private ItemFamilyGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListItemView familyMembers, @NonNull HaloButton haloInvitation,
      @NonNull HaloButton haloMsg, @NonNull ImageView ivHead, @NonNull ImageView ivMe,
      @NonNull TextView tvFamilyInvitation) {
    this.rootView = rootView;
    this.familyMembers = familyMembers;
    this.haloInvitation = haloInvitation;
    this.haloMsg = haloMsg;
    this.ivHead = ivHead;
    this.ivMe = ivMe;
    this.tvFamilyInvitation = tvFamilyInvitation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root
    // is not given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The inflater itself never attaches, so the view bind receives is always the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.family_members;
      CommonListItemView familyMembers = rootView.findViewById(id);
      if (familyMembers == null) {
        break missingId;
      }

      id = R.id.halo_invitation;
      HaloButton haloInvitation = rootView.findViewById(id);
      if (haloInvitation == null) {
        break missingId;
      }

      id = R.id.halo_msg;
      HaloButton haloMsg = rootView.findViewById(id);
      if (haloMsg == null) {
        break missingId;
      }

      // iv_head is also looked up by ItemCouponBinding, there as a CircleImageView. Each lookup is
      // scoped to its own rootView, so here the id finds only this layout's ImageView.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.tv_family_invitation;
      TextView tvFamilyInvitation = rootView.findViewById(id);
      if (tvFamilyInvitation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout. This
      // check comes after all six lookups.
      return new ItemFamilyGroupBinding((LinearLayout) rootView, familyMembers, haloInvitation,
          haloMsg, ivHead, ivMe, tvFamilyInvitation);
    }
    // Reached only through a break. id names the first lookup that returned null, for example
    // halo_msg when family_members and halo_invitation were found but halo_msg was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
