/*
 * Binds the fragment_platform_no layout, a LinearLayout root holding one CommonButton, one
 * ImageView and one TextView. inflate builds the view tree and hands it to bind. bind resolves the
 * three required ids in order and fails with a NullPointerException naming the first one that is
 * absent. The constructor is private, so bind is the only way an instance is made.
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
import com.evrinix.component.views.CommonButton;

public final class FragmentPlatformNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView tipsText;

  private FragmentPlatformNoBinding(@NonNull LinearLayout rootView, @NonNull CommonButton btnOk,
      @NonNull ImageView ivNo, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivNo = ivNo;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Adding the root to it is
    // done separately below, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_platform_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformNoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each id may sit at any depth of
      // the tree.
      id = R.id.btn_ok;
      CommonButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A view of another type passed to bind throws
      // ClassCastException here, after all three ids have been found.
      return new FragmentPlatformNoBinding((LinearLayout) rootView, btnOk, ivNo, tipsText);
    }
    // getResourceName turns the int id left by the failing lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
