/*
 * Gives typed access to the two required children of the fragment_wechat_refuse layout, a
 * CommonButton and an ImageButton, under a RelativeLayout root. The inflate overloads build the
 * tree and pass it to bind. bind resolves each ID in order and throws on the first one it cannot
 * find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentWechatRefuseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnGoOpen;

  @NonNull
  public final ImageButton ibClose;

  private FragmentWechatRefuseBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton btnGoOpen, @NonNull ImageButton ibClose) {
    this.rootView = rootView;
    this.btnGoOpen = btnGoOpen;
    this.ibClose = ibClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here. When attachToParent is true it is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wechat_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatRefuseBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error after the block reports whichever ID failed, for
    // example R.id.ib_close when only btn_go_open was found.
    int id;
    missingId: {
      id = R.id.btn_go_open;
      CommonButton btnGoOpen = (CommonButton) rootView.findViewById(id);
      if (btnGoOpen == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentWechatRefuseBinding((RelativeLayout) rootView, btnGoOpen, ibClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
