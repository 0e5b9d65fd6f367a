/*
 * Inflates or wraps the item_commonimg layout and holds its RelativeLayout root, an ImageButton
 * under ib_del and ImageViews under iv_add and iv_img. Both inflate overloads end in bind, which
 * checks the three ids in that order. It constructs the binding only when all exist. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class ItemCommonimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under ib_del must be an ImageButton, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageButton ibDel;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivImg;

  private ItemCommonimgBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibDel,
      @NonNull ImageView ivAdd, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ibDel = ibDel;
    this.ivAdd = ivAdd;
    this.ivImg = ivImg;
  }

  /**
   * Returns the root as a RelativeLayout, so no cast is needed at call sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonimgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent generates the root's LayoutParams without attaching it. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_commonimg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonimgBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If iv_img alone is missing, ib_del and iv_add are found first and the message names iv_img.
    missingId: {
      id = R.id.ib_del;
      ImageButton ibDel = rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a RelativeLayout, or this cast throws
      // ClassCastException after all three children were found.
      return new ItemCommonimgBinding((RelativeLayout) rootView, ibDel, ivAdd, ivImg);
    }
    // Reached only through a break. getResourceName produces the package:type/entry form shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
