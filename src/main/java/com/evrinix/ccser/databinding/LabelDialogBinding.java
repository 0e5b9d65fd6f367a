/*
 * Binds the label_dialog layout, rooted at a LinearLayout, to typed fields. inflate creates the
 * tree, and bind pulls out five children by id: two ClearableEditText fields, two ImageViews and a
 * RelativeLayout. If any of the five is missing, bind throws instead of returning a partial
 * binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;

/**
 * 标签对话框
 */
public final class LabelDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearableEditText etConfirmPwd;

  @NonNull
  public final ClearableEditText etLoginPwd;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivEyeConfirm;

  @NonNull
  public final RelativeLayout pwdLayout;

  private LabelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText etConfirmPwd, @NonNull ClearableEditText etLoginPwd,
      @NonNull ImageView ivEye, @NonNull ImageView ivEyeConfirm,
      @NonNull RelativeLayout pwdLayout) {
    this.rootView = rootView;
    this.etConfirmPwd = etConfirmPwd;
    this.etLoginPwd = etLoginPwd;
    this.ivEye = ivEye;
    this.ivEyeConfirm = ivEyeConfirm;
    this.pwdLayout = pwdLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the layout root
    // rather than the parent. The manual addView then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.label_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelDialogBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // Checks run in the order listed and stop at the first gap. For example, if iv_eye is missing,
    // the two edit fields already found are discarded and the message names iv_eye.
    missingId: {
      id = R.id.et_confirm_pwd;
      // findViewById infers ClearableEditText here, so a view with this id but of another class
      // fails with ClassCastException rather than returning null.
      ClearableEditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      ClearableEditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_eye_confirm;
      ImageView ivEyeConfirm = rootView.findViewById(id);
      if (ivEyeConfirm == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      RelativeLayout pwdLayout = rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new LabelDialogBinding((LinearLayout) rootView, etConfirmPwd, etLoginPwd, ivEye,
          ivEyeConfirm, pwdLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
