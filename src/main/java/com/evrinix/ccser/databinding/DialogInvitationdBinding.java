/*
 * Binds the dialog_invitationd layout, a LinearLayout root with two LinearLayout rows and a cancel
 * TextView, to typed fields. The inflate overloads produce the tree, and bind checks
 * layout_on_site, layout_wechat and tv_cancel in that order. bind returns the binding or throws
 * for the first absent id.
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

public final class DialogInvitationdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutOnSite;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvCancel;

  private DialogInvitationdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutOnSite, @NonNull LinearLayout layoutWechat,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutOnSite = layoutOnSite;
    this.layoutWechat = layoutWechat;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params here; attachToParent true adds the root once below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invitationd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.layout_on_site;
      // Cast to LinearLayout on assignment, so a different view class under layout_on_site throws
      // ClassCastException before the null check.
      LinearLayout layoutOnSite = rootView.findViewById(id);
      if (layoutOnSite == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must itself be a LinearLayout for this
      // cast.
      return new DialogInvitationdBinding((LinearLayout) rootView, layoutOnSite, layoutWechat,
          tvCancel);
    }
    // With layout_on_site present and layout_wechat missing, id is layout_wechat and tv_cancel is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
