/*
 * Holds typed references to the sixteen required child views of a layout rooted in a
 * RelativeLayout, among them three ClearableEditText fields, a HaloButton and a plain Button.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up each ID in
 * a fixed order and either builds the binding or throws for the first absent ID. After that the
 * fields stay fixed for the life of the binding.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final RelativeLayout codeBtnLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ClearableEditText editCode;

  @NonNull
  public final ClearableEditText etLoginPwd;

  @NonNull
  public final ClearableEditText etUserPhone;

  @NonNull
  public final HaloButton halobtnLogin;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout pwdLayout;

  /**
   * Declared as plain View, as is the field view below, so the lookup accepts whatever class
   * carries this ID and callers must cast to use anything beyond View.
   */
  @NonNull
  public final View titlebar;

  @NonNull
  public final TextView tvDuan;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRepwd;

  @NonNull
  public final TextView tvWei;

  @NonNull
  public final View view;

  /**
   * Private: instances come only from bind, after all sixteen lookups have returned non-null.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetCode,
      @NonNull RelativeLayout codeBtnLayout, @NonNull LinearLayout codeLayout,
      @NonNull ClearableEditText editCode, @NonNull ClearableEditText etLoginPwd,
      @NonNull ClearableEditText etUserPhone, @NonNull HaloButton halobtnLogin,
      @NonNull ImageView ivEye, @NonNull ImageView ivIcon, @NonNull LinearLayout pwdLayout,
      @NonNull View titlebar, @NonNull TextView tvDuan, @NonNull TextView tvPwd,
      @NonNull TextView tvRepwd, @NonNull TextView tvWei, @NonNull View view) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeBtnLayout = codeBtnLayout;
    this.codeLayout = codeLayout;
    this.editCode = editCode;
    this.etLoginPwd = etLoginPwd;
    this.etUserPhone = etUserPhone;
    this.halobtnLogin = halobtnLogin;
    this.ivEye = ivEye;
    this.ivIcon = ivIcon;
    this.pwdLayout = pwdLayout;
    this.titlebar = titlebar;
    this.tvDuan = tvDuan;
    this.tvPwd = tvPwd;
    this.tvRepwd = tvRepwd;
    this.tvWei = tvWei;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams for the root, so its layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when a parent is given, because inflating with attach true
    // would return the parent, and bind needs the layout's own root. The parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before searching, so when a break leaves the block, id still
      // names the view that was not found.
      id = R.id.btn_get_code;
      // findViewById searches rootView and all of its descendants and returns null when none
      // matches. A match of another class throws ClassCastException on assignment instead of
      // reaching the break.
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.code_btn_layout;
      RelativeLayout codeBtnLayout = rootView.findViewById(id);
      if (codeBtnLayout == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_code;
      ClearableEditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      ClearableEditText etLoginPwd = rootView.findViewById(id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      ClearableEditText etUserPhone = rootView.findViewById(id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.halobtn_login;
      HaloButton halobtnLogin = rootView.findViewById(id);
      if (halobtnLogin == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      LinearLayout pwdLayout = rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_duan;
      TextView tvDuan = rootView.findViewById(id);
      if (tvDuan == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tv_pwd were absent, tv_repwd, tv_wei and view would
      // never be searched, and the exception would name only tv_pwd.
      id = R.id.tv_pwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_repwd;
      TextView tvRepwd = rootView.findViewById(id);
      if (tvRepwd == null) {
        break missingId;
      }

      id = R.id.tv_wei;
      TextView tvWei = rootView.findViewById(id);
      if (tvWei == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; a different root type fails
      // here with ClassCastException.
      return new FragmentLoginBinding((RelativeLayout) rootView, btnGetCode, codeBtnLayout,
          codeLayout, editCode, etLoginPwd, etUserPhone, halobtnLogin, ivEye, ivIcon, pwdLayout,
          titlebar, tvDuan, tvPwd, tvRepwd, tvWei, view);
    }
    // Reached only through a break. The message uses the full name, for example
    // "com.evrinix.ccser:id/btn_get_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
