/*
 * Binds the fragment_pwd_verify layout, a LinearLayout root with a Button, a RelativeLayout, two
 * ClearableEditTexts and a HaloButton. Both inflate overloads finish by calling bind on the new
 * tree. bind resolves the five ids in order, constructs the binding only when all are found, and
 * otherwise throws naming the first absent id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentPwdVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final RelativeLayout codeLayout;

  /**
   * editCode and editPhone share the ClearableEditText type and are told apart only by their ids,
   * edit_code and edit_phone.
   */
  @NonNull
  public final ClearableEditText editCode;

  @NonNull
  public final ClearableEditText editPhone;

  @NonNull
  public final HaloButton halobtnNext;

  private FragmentPwdVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull RelativeLayout codeLayout, @NonNull ClearableEditText editCode,
      @NonNull ClearableEditText editPhone, @NonNull HaloButton halobtnNext) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeLayout = codeLayout;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.halobtnNext = halobtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view to be shown for this layout.
    return rootView;
  }

  @NonNull
  public static FragmentPwdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and false, which leaves the root
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only. Attaching happens in the following step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pwd_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported first. btn_get_code is checked before
      // code_layout, so if both are absent only btn_get_code is named.
      id = R.id.btn_get_code;
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.code_layout;
      RelativeLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_code;
      ClearableEditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      ClearableEditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.halobtn_next;
      HaloButton halobtnNext = rootView.findViewById(id);
      if (halobtnNext == null) {
        break missingId;
      }

      // All five views exist at this point. The cast additionally requires the view passed to bind
      // to be a LinearLayout.
      return new FragmentPwdVerifyBinding((LinearLayout) rootView, btnGetCode, codeLayout, editCode,
          editPhone, halobtnNext);
    }
    // Only a break leads here. id holds the failing id, for example the halobtn_next entry when
    // that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
