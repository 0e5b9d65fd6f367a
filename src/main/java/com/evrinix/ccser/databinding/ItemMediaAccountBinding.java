/*
 * Inflates or wraps the item_media_account layout and keeps typed references to its LinearLayout
 * root and the children account_pic and btn_follow. Both inflate overloads end in bind, which
 * resolves each child once and either returns a fully populated binding or throws, so no
 * half-filled instance exists.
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
import com.evrinix.component.views.CircleImageView;

public final class ItemMediaAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final CircleImageView accountPic;

  @NonNull
  public final TextView btnFollow;

  private ItemMediaAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accountLayout, @NonNull CircleImageView accountPic,
      @NonNull TextView btnFollow) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountPic = accountPic;
    this.btnFollow = btnFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the parent supply layout params while
    // attachment happens explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    LinearLayout accountLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.account_pic;
      CircleImageView accountPic = rootView.findViewById(id);
      if (accountPic == null) {
        break missingId;
      }

      id = R.id.btn_follow;
      TextView btnFollow = rootView.findViewById(id);
      if (btnFollow == null) {
        break missingId;
      }

      return new ItemMediaAccountBinding((LinearLayout) rootView, accountLayout, accountPic,
          btnFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
