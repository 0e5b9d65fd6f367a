/*
 * Wraps the fragment_setpwd layout, with a LinearLayout root, and exposes five typed views: a
 * button, two eye icons and two clearable text fields. The inflate methods build the tree and pass
 * it to bind, and bind can also be called on a tree that already exists. bind resolves the five
 * views in order and either returns an instance with all of them set or throws, naming the first
 * ID not found.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentSetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HaloButton halobtnSetpwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeAgin;

  @NonNull
  public final ClearableEditText setLoginPwd;

  @NonNull
  public final ClearableEditText setPwdAgin;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private FragmentSetpwdBinding(@NonNull LinearLayout rootView, @NonNull HaloButton halobtnSetpwd,
      @NonNull ImageView ivEye, @NonNull ImageView ivEyeAgin,
      @NonNull ClearableEditText setLoginPwd, @NonNull ClearableEditText setPwdAgin) {
    this.rootView = rootView;
    this.halobtnSetpwd = halobtnSetpwd;
    this.ivEye = ivEye;
    this.ivEyeAgin = ivEyeAgin;
    this.setLoginPwd = setLoginPwd;
    this.setPwdAgin = setPwdAgin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout parameters; the view is attached
    // below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetpwdBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order the statements are written: halobtn_setpwd, iv_eye, iv_eye_agin,
    // set_login_pwd, set_pwd_agin. The first null breaks out with id still on that entry, so if
    // only set_pwd_agin is missing, all four earlier lookups succeed and the message names
    // set_pwd_agin.
    missingId: {
      id = R.id.halobtn_setpwd;
      HaloButton halobtnSetpwd = (HaloButton) rootView.findViewById(id);
      if (halobtnSetpwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = (ImageView) rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_eye_agin;
      ImageView ivEyeAgin = (ImageView) rootView.findViewById(id);
      if (ivEyeAgin == null) {
        break missingId;
      }

      id = R.id.set_login_pwd;
      // This cast, like the others, throws ClassCastException if the layout gives this ID a
      // different view type.
      ClearableEditText setLoginPwd = (ClearableEditText) rootView.findViewById(id);
      if (setLoginPwd == null) {
        break missingId;
      }

      id = R.id.set_pwd_agin;
      ClearableEditText setPwdAgin = (ClearableEditText) rootView.findViewById(id);
      if (setPwdAgin == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new FragmentSetpwdBinding((LinearLayout) rootView, halobtnSetpwd, ivEye, ivEyeAgin,
          setLoginPwd, setPwdAgin);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
