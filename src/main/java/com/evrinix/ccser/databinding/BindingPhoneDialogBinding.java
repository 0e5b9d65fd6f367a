/*
 * Inflates or wraps the binding_phone_dialog layout and resolves ten children into final fields
 * over a ConstraintLayout root: a Button, two ClearableEditText fields, two LinearLayouts, three
 * TextViews and two plain Views. Both inflate overloads end in bind, which finds each id in field
 * order, stops at the first one absent and throws with its name. Otherwise every field is set and
 * non-null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;

public final class BindingPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  /**
   * Only the presence of a ClearableEditText under et_phone is checked here; its behaviour is
   * defined elsewhere.
   */
  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final ClearableEditText etVerifyCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llYzm;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_line satisfies the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private BindingPhoneDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull ClearableEditText etPhone,
      @NonNull ClearableEditText etVerifyCode, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llYzm, @NonNull TextView tvNo, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llPhone = llPhone;
    this.llYzm = llYzm;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindingPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container layout params, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindingPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching separately means bind gets the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.binding_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindingPhoneDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btn_get_code;
      // The generic return type of findViewById means a view of another class under this id throws
      // ClassCastException rather than breaking out of the block.
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      ClearableEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      ClearableEditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_yzm;
      LinearLayout llYzm = rootView.findViewById(id);
      if (llYzm == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      // This is the last of the ten lookups; reaching the return below means all ten succeeded.
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root cast must also succeed: a root that is not a ConstraintLayout throws
      // ClassCastException even when all ten children exist.
      return new BindingPhoneDialogBinding((ConstraintLayout) rootView, btnGetCode, etPhone,
          etVerifyCode, llPhone, llYzm, tvNo, tvOk, tvTitle, vLine, vLine2);
    }
    // For example, if ll_yzm is missing, btn_get_code through ll_phone are found, id stays at
    // R.id.ll_yzm, and the exception reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
