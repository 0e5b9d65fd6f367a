/*
 * Holds typed references to the views of the fragment_website_login layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up the four required children by ID in a fixed order and throws on the first one that is
 * absent. If all four are found, it wraps them with the ConstraintLayout root in an instance whose
 * fields are final.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentWebsiteLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnAuthorization;

  @NonNull
  public final CommonButton btnNotAuthorization;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView loginTest;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentWebsiteLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnAuthorization, @NonNull CommonButton btnNotAuthorization,
      @NonNull ImageView ivIcon, @NonNull TextView loginTest) {
    this.rootView = rootView;
    this.btnAuthorization = btnAuthorization;
    this.btnNotAuthorization = btnNotAuthorization;
    this.ivIcon = ivIcon;
    this.loginTest = loginTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebsiteLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebsiteLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false defers attaching.
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_website_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebsiteLoginBinding bind(@NonNull View rootView) {
    // id holds the ID looked up last, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.btn_authorization;
      CommonButton btnAuthorization = (CommonButton) rootView.findViewById(id);
      if (btnAuthorization == null) {
        break missingId;
      }

      id = R.id.btn_not_authorization;
      CommonButton btnNotAuthorization = (CommonButton) rootView.findViewById(id);
      if (btnNotAuthorization == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.login_test;
      TextView loginTest = (TextView) rootView.findViewById(id);
      if (loginTest == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentWebsiteLoginBinding((ConstraintLayout) rootView, btnAuthorization,
          btnNotAuthorization, ivIcon, loginTest);
    }
    // For example, if btn_authorization is found but btn_not_authorization is not, id still holds
    // R.id.btn_not_authorization here, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
