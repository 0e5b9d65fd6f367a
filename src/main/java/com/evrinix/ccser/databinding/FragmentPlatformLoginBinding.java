/*
 * Gives typed access to the views of the fragment_platform_login layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and callers holding an already inflated
 * view can call bind directly. bind looks up all seven required ids and constructs the binding
 * only once every lookup has succeeded. As a result, an instance never holds a null view, and
 * every field is fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentPlatformLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnLogin;

  @NonNull
  public final CommonButton btnNotLogin;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final TextView tipsContent;

  @NonNull
  public final LinearLayout tipsLayout;

  private FragmentPlatformLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnLogin, @NonNull CommonButton btnNotLogin, @NonNull ImageView ivIcon,
      @NonNull ImageView ivNo, @NonNull TextView platformName, @NonNull TextView tipsContent,
      @NonNull LinearLayout tipsLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnNotLogin = btnNotLogin;
    this.ivIcon = ivIcon;
    this.ivNo = ivNo;
    this.platformName = platformName;
    this.tipsContent = tipsContent;
    this.tipsLayout = tipsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters generated from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters are built for that
    // container. Attaching is done by hand in the next step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_platform_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      CommonButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_not_login;
      CommonButton btnNotLogin = rootView.findViewById(id);
      if (btnNotLogin == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_no;
      ImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.tips_content;
      TextView tipsContent = rootView.findViewById(id);
      if (tipsContent == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast still requires the view passed to bind
      // to be a ConstraintLayout.
      return new FragmentPlatformLoginBinding((ConstraintLayout) rootView, btnLogin, btnNotLogin,
          ivIcon, ivNo, platformName, tipsContent, tipsLayout);
    }
    // Only a break reaches this line, with id holding the first id not found. For example, if
    // btn_login, btn_not_login and iv_icon resolve but iv_no does not, the message ends with the
    // package:type/entry name for iv_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
