/*
 * Binds the member_token_dialog layout, rooted at a RelativeLayout, to three TextViews. inflate
 * creates the view tree and passes its root to bind. bind looks up copy_to_wechat, no_share and
 * tv_member_token in that order and builds the binding only if all three exist.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class MemberTokenDialogBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyToWechat;

  @NonNull
  public final TextView noShare;

  @NonNull
  public final TextView tvMemberToken;

  private MemberTokenDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyToWechat, @NonNull TextView noShare, @NonNull TextView tvMemberToken) {
    this.rootView = rootView;
    this.copyToWechat = copyToWechat;
    this.noShare = noShare;
    this.tvMemberToken = tvMemberToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberTokenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberTokenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the result so bind sees it. The later addView attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.member_token_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberTokenDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // The first lookup returning null ends the block. For example, a missing no_share leaves id at
    // no_share's value, so the exception names it even though copy_to_wechat was found.
    missingId: {
      id = R.id.copy_to_wechat;
      TextView copyToWechat = rootView.findViewById(id);
      if (copyToWechat == null) {
        break missingId;
      }

      id = R.id.no_share;
      TextView noShare = rootView.findViewById(id);
      if (noShare == null) {
        break missingId;
      }

      id = R.id.tv_member_token;
      TextView tvMemberToken = rootView.findViewById(id);
      if (tvMemberToken == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MemberTokenDialogBinding((RelativeLayout) rootView, copyToWechat, noShare,
          tvMemberToken);
    }
    // Only reached via a break; the numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
