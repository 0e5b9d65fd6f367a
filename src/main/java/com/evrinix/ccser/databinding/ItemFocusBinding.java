/*
 * Binds the item_focus layout, a LinearLayout root holding a HaloButton, an ImageView and four
 * TextViews. inflate creates the tree and passes its root to bind. bind finds each child by id in
 * a fixed order and either constructs the binding with all seven views or throws a
 * NullPointerException naming the first id that was missing.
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

public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton haloHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGuanzhu;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private ItemFocusBinding(@NonNull LinearLayout rootView, @NonNull HaloButton haloHead,
      @NonNull ImageView ivHead, @NonNull TextView tvCount, @NonNull TextView tvGuanzhu,
      @NonNull TextView tvNick, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.haloHead = haloHead;
    this.ivHead = ivHead;
    this.tvCount = tvCount;
    this.tvGuanzhu = tvGuanzhu;
    this.tvNick = tvNick;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached, and the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly. The inflater was told not to attach, so bind still gets the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.halo_head;
      HaloButton haloHead = rootView.findViewById(id);
      if (haloHead == null) {
        break missingId;
      }

      // iv_head is resolved only inside this rootView. ItemCouponBinding and
      // ItemFamilyGroupBinding use the same id name, with CircleImageView and ImageView types.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Lookups run halo_head, iv_head, tv_count, tv_guanzhu, tv_nick, tv_sign. With tv_count and
      // tv_sign both absent, the message names only tv_count.
      id = R.id.tv_guanzhu;
      TextView tvGuanzhu = rootView.findViewById(id);
      if (tvGuanzhu == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a non-LinearLayout root throws
      // ClassCastException only once all six children were found.
      return new ItemFocusBinding((LinearLayout) rootView, haloHead, ivHead, tvCount, tvGuanzhu,
          tvNick, tvSign);
    }
    // Reached only through a break; getResourceName converts the numeric id into the resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
