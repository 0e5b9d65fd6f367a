/*
 * Wraps the fragment_security layout, with a LinearLayout root, and exposes eight typed views:
 * three clearable text fields, three eye icons, a button and a text view. The inflate methods
 * create the tree and pass it to bind, and bind also accepts a tree built elsewhere. bind finds
 * the eight views one after another and stops at the first one missing. Any instance it returns
 * therefore holds all eight views.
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
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etOldpwd;

  @NonNull
  public final ClearableEditText etPwd;

  @NonNull
  public final ClearableEditText etPwd2;

  @NonNull
  public final ImageView ivEyeBottom;

  @NonNull
  public final ImageView ivEyeOld;

  @NonNull
  public final ImageView ivEyeTop;

  @NonNull
  public final HaloButton replacePwd;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so the nine references always come from a successful bind.
   */
  private FragmentSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etOldpwd, @NonNull ClearableEditText etPwd,
      @NonNull ClearableEditText etPwd2, @NonNull ImageView ivEyeBottom,
      @NonNull ImageView ivEyeOld, @NonNull ImageView ivEyeTop, @NonNull HaloButton replacePwd,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etOldpwd = etOldpwd;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.ivEyeBottom = ivEyeBottom;
    this.ivEyeOld = ivEyeOld;
    this.ivEyeTop = ivEyeTop;
    this.replacePwd = replacePwd;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here, because attachToRoot is false;
    // the add below is the only place the view is attached.
    View root = inflater.inflate(R.layout.fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this fixed order, and the first null breaks out with id still set to that
    // lookup. If the sixth lookup fails, the message names iv_eye_top, and replace_pwd and
    // tv_phone are never looked up.
    missingId: {
      id = R.id.et_oldpwd;
      // Each cast throws ClassCastException if the view with that ID is of another type, so a
      // layout change must keep these types matched.
      ClearableEditText etOldpwd = (ClearableEditText) rootView.findViewById(id);
      if (etOldpwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      ClearableEditText etPwd = (ClearableEditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      ClearableEditText etPwd2 = (ClearableEditText) rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_eye_bottom;
      ImageView ivEyeBottom = (ImageView) rootView.findViewById(id);
      if (ivEyeBottom == null) {
        break missingId;
      }

      id = R.id.iv_eye_old;
      ImageView ivEyeOld = (ImageView) rootView.findViewById(id);
      if (ivEyeOld == null) {
        break missingId;
      }

      id = R.id.iv_eye_top;
      ImageView ivEyeTop = (ImageView) rootView.findViewById(id);
      if (ivEyeTop == null) {
        break missingId;
      }

      id = R.id.replace_pwd;
      HaloButton replacePwd = (HaloButton) rootView.findViewById(id);
      if (replacePwd == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast requires the inflated root to be a LinearLayout.
      return new FragmentSecurityBinding((LinearLayout) rootView, etOldpwd, etPwd, etPwd2,
          ivEyeBottom, ivEyeOld, ivEyeTop, replacePwd, tvPhone);
    }
    // Reached only through a break, so id is always one of the eight IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
