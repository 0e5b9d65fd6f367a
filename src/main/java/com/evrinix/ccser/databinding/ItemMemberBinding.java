/*
 * Wraps the item_member layout, giving typed access to a LinearLayout root and seven required
 * children: two RelativeLayouts, an ImageView, two TextViews, a CircleImageView and a
 * LinearLayout. inflate creates the hierarchy and always delegates to bind. bind looks the
 * children up in a fixed order and either builds the binding in one constructor call or throws,
 * naming the first missing ID. Because the constructor is private and every field final, each
 * instance is complete and never rebinds.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CircleImageView;

public final class ItemMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView contactMerchants;

  @NonNull
  public final RelativeLayout membercardLayout;

  @NonNull
  public final TextView membercardName;

  @NonNull
  public final TextView membercardType;

  @NonNull
  public final CircleImageView titleHead;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The compiler cannot tell the two RelativeLayout parameters apart, nor the two TextView
   * parameters, so the argument order in bind must follow this list exactly.
   */
  private ItemMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView contactMerchants,
      @NonNull RelativeLayout membercardLayout, @NonNull TextView membercardName,
      @NonNull TextView membercardType, @NonNull CircleImageView titleHead,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.contactMerchants = contactMerchants;
    this.membercardLayout = membercardLayout;
    this.membercardName = membercardName;
    this.membercardType = membercardType;
    this.titleHead = titleHead;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the explicit addView below is the only attach path, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order bottom_layout, contact_merchants, membercard_layout and so on. Only
    // the first failure is reported, so fixing it may reveal another.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.contact_merchants;
      ImageView contactMerchants = rootView.findViewById(id);
      if (contactMerchants == null) {
        break missingId;
      }

      id = R.id.membercard_layout;
      RelativeLayout membercardLayout = rootView.findViewById(id);
      if (membercardLayout == null) {
        break missingId;
      }

      id = R.id.membercard_name;
      TextView membercardName = rootView.findViewById(id);
      if (membercardName == null) {
        break missingId;
      }

      id = R.id.membercard_type;
      TextView membercardType = rootView.findViewById(id);
      if (membercardType == null) {
        break missingId;
      }

      id = R.id.title_head;
      CircleImageView titleHead = rootView.findViewById(id);
      if (titleHead == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout is declared LinearLayout, so a view of another class with this ID throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ItemMemberBinding((LinearLayout) rootView, bottomLayout, contactMerchants,
          membercardLayout, membercardName, membercardType, titleHead, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
