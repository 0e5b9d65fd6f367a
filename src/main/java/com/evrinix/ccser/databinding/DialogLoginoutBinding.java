/*
 * Binds the dialog_loginout layout, a RelativeLayout root holding a CommonButton, an image and a
 * description TextView, to typed fields. Both inflate overloads hand the new tree to bind. bind
 * looks up halobtn_ok, iv_yichang and tv_desc in that order and throws naming the first one not
 * found.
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
import com.evrinix.component.views.CommonButton;

public final class DialogLoginoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton halobtnOk;

  @NonNull
  public final ImageView ivYichang;

  @NonNull
  public final TextView tvDesc;

  private DialogLoginoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton halobtnOk, @NonNull ImageView ivYichang, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.halobtnOk = halobtnOk;
    this.ivYichang = ivYichang;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done once below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loginout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.halobtn_ok;
      // The result is cast to CommonButton on assignment, so a view of another class under
      // halobtn_ok throws ClassCastException.
      CommonButton halobtnOk = rootView.findViewById(id);
      if (halobtnOk == null) {
        break missingId;
      }

      id = R.id.iv_yichang;
      ImageView ivYichang = rootView.findViewById(id);
      if (ivYichang == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root passed to bind must be a
      // RelativeLayout or this cast throws.
      return new DialogLoginoutBinding((RelativeLayout) rootView, halobtnOk, ivYichang, tvDesc);
    }
    // id holds the failed lookup, for example iv_yichang when halobtn_ok was found but iv_yichang
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
