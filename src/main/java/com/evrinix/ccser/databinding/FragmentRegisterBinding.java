/*
 * Binds the views of the fragment_register layout to typed fields so callers need no lookups of
 * their own. Both inflate overloads inflate the layout and hand its root to bind, which finds
 * seventeen views by id and throws a NullPointerException naming the first id it cannot find. A
 * caller holding an already inflated view can call bind directly. Every field is final and set
 * once, and getRoot returns the ConstraintLayout root.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentRegisterBinding implements ViewBinding {
/**
 * Root of the inflated layout. It is not looked up by id but is the view passed to bind, cast to
 * ConstraintLayout, and exposed only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Each public field from here on is the view bind found under the id of matching snake_case name
 * (btnGetCode comes from R.id.btn_get_code), so none is null once a binding exists.
 */
@NonNull
public final Button btnGetCode;

@NonNull
public final CheckBox checkYes;

@NonNull
public final RelativeLayout codeBtnLayout;

@NonNull
public final LinearLayout codeLayout;

@NonNull
public final ClearableEditText editCode;

@NonNull
public final TextView errorMessage;

@NonNull
public final ClearableEditText etUserNick;

@NonNull
public final ClearableEditText etUserPhone;

@NonNull
public final HaloButton halobtnRegister;

@NonNull
public final ImageView ivEye;

@NonNull
public final ImageView ivEyeAgin;

@NonNull
public final ImageView ivTop;

@NonNull
public final RelativeLayout rlTop;

@NonNull
public final ClearableEditText setLoginPwd;

@NonNull
public final ClearableEditText setPwdAgin;

@NonNull
public final View titlebar;

@NonNull
public final TextView tvXieyi;

/**
 * Private, so instances come only from bind, which has already checked every argument for null;
 * the constructor only stores references and does no lookup.
 */
private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGetCode,
        @NonNull CheckBox checkYes, @NonNull RelativeLayout codeBtnLayout,
        @NonNull LinearLayout codeLayout, @NonNull ClearableEditText editCode,
        @NonNull TextView errorMessage, @NonNull ClearableEditText etUserNick,
        @NonNull ClearableEditText etUserPhone, @NonNull HaloButton halobtnRegister,
        @NonNull ImageView ivEye, @NonNull ImageView ivEyeAgin, @NonNull ImageView ivTop,
        @NonNull RelativeLayout rlTop, @NonNull ClearableEditText setLoginPwd,
        @NonNull ClearableEditText setPwdAgin, @NonNull View titlebar, @NonNull TextView tvXieyi) {
  this.rootView = rootView;
  this.btnGetCode = btnGetCode;
  this.checkYes = checkYes;
  this.codeBtnLayout = codeBtnLayout;
  this.codeLayout = codeLayout;
  this.editCode = editCode;
  this.errorMessage = errorMessage;
  this.etUserNick = etUserNick;
  this.etUserPhone = etUserPhone;
  this.halobtnRegister = halobtnRegister;
  this.ivEye = ivEye;
  this.ivEyeAgin = ivEyeAgin;
  this.ivTop = ivTop;
  this.rlTop = rlTop;
  this.setLoginPwd = setLoginPwd;
  this.setPwdAgin = setPwdAgin;
  this.titlebar = titlebar;
  this.tvXieyi = tvXieyi;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Shortcut with no parent, so the root is inflated without a parent's layout parameters and left
 * detached.
 */
@NonNull
public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed with false so the inflater can build layout parameters suited to it
  // without attaching; attaching is done separately just below, so when attachToParent is true
  // parent must be non-null for the addView call.
  View root = inflater.inflate(R.layout.fragment_register, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  // bind runs after any attach, so a missing id throws only after the root has already been added
  // to parent.
  return bind(root);
}

@NonNull
public static FragmentRegisterBinding bind(@NonNull View rootView) {
  // Holds the id currently being looked up, so that after a break the throw below can name exactly
  // the view that was missing.
  int id;
  // Any null lookup breaks out of this labelled block past the return and lands on the throw; only
  // a full set of seventeen views reaches the constructor. Lookups run in field name order and
  // stop at the first failure, so if btn_get_code exists but check_yes does not, id is left equal
  // to R.id.check_yes.
  missingId: {
    id = R.id.btn_get_code;
    // findViewById searches rootView and its descendants and returns null when nothing matches;
    // assigning to Button casts the result, so a view of another class under this id throws
    // ClassCastException.
    Button btnGetCode = rootView.findViewById(id);
    if (btnGetCode == null) {
      break missingId;
    }

    id = R.id.check_yes;
    CheckBox checkYes = rootView.findViewById(id);
    if (checkYes == null) {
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

    id = R.id.error_message;
    TextView errorMessage = rootView.findViewById(id);
    if (errorMessage == null) {
      break missingId;
    }

    id = R.id.et_user_nick;
    ClearableEditText etUserNick = rootView.findViewById(id);
    if (etUserNick == null) {
      break missingId;
    }

    id = R.id.et_user_phone;
    ClearableEditText etUserPhone = rootView.findViewById(id);
    if (etUserPhone == null) {
      break missingId;
    }

    id = R.id.halobtn_register;
    HaloButton halobtnRegister = rootView.findViewById(id);
    if (halobtnRegister == null) {
      break missingId;
    }

    id = R.id.iv_eye;
    ImageView ivEye = rootView.findViewById(id);
    if (ivEye == null) {
      break missingId;
    }

    id = R.id.iv_eye_agin;
    ImageView ivEyeAgin = rootView.findViewById(id);
    if (ivEyeAgin == null) {
      break missingId;
    }

    id = R.id.iv_top;
    ImageView ivTop = rootView.findViewById(id);
    if (ivTop == null) {
      break missingId;
    }

    id = R.id.rl_top;
    RelativeLayout rlTop = rootView.findViewById(id);
    if (rlTop == null) {
      break missingId;
    }

    id = R.id.set_login_pwd;
    ClearableEditText setLoginPwd = rootView.findViewById(id);
    if (setLoginPwd == null) {
      break missingId;
    }

    id = R.id.set_pwd_agin;
    ClearableEditText setPwdAgin = rootView.findViewById(id);
    if (setPwdAgin == null) {
      break missingId;
    }

    id = R.id.titlebar;
    // Looked up as a plain View, so any view class under the titlebar id is accepted.
    View titlebar = rootView.findViewById(id);
    if (titlebar == null) {
      break missingId;
    }

    id = R.id.tv_xieyi;
    TextView tvXieyi = rootView.findViewById(id);
    if (tvXieyi == null) {
      break missingId;
    }

    // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
    // after all lookups have passed.
    return new FragmentRegisterBinding((ConstraintLayout) rootView, btnGetCode, checkYes,
        codeBtnLayout, codeLayout, editCode, errorMessage, etUserNick, etUserPhone,
        halobtnRegister, ivEye, ivEyeAgin, ivTop, rlTop, setLoginPwd, setPwdAgin, titlebar,
        tvXieyi);
  }
  // getResourceName turns the numeric id into its package:type/entry name, so the message is the
  // fixed prefix followed by that name, for example ending in id/check_yes.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
