/*
 * Binds the item_myfocus row, a LinearLayout with a cb_select image, an avatar image and a
 * nickname text, to typed fields. The inflate overloads inflate the layout, optionally attach it,
 * and hand the root to bind, which requires all three children and throws if any is missing.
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

public final class ItemMyfocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView although its id starts with cb, so it has no checked state of its own and
   * any selection must be shown through its image.
   */
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNick;

  private ItemMyfocusBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbSelect,
      @NonNull ImageView ivHead, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivHead = ivHead;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyfocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyfocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row itself; the parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_myfocus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyfocusBinding bind(@NonNull View rootView) {
    int id;
    // The first absent id among cb_select, iv_head and tv_nick, in that order, is the one reported
    // after the break.
    missingId: {
      id = R.id.cb_select;
      ImageView cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or a ClassCastException
      // follows even though all three children were found.
      return new ItemMyfocusBinding((LinearLayout) rootView, cbSelect, ivHead, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
