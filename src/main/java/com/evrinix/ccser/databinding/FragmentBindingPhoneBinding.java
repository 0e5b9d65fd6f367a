/*
 * Binds R.layout.fragment_binding_phone, a layout with a LinearLayout root, and holds seven
 * required child views as final fields. The inflate overloads inflate the layout and pass the root
 * to bind, which finds each child by ID in declaration order. Only when all seven are present does
 * bind call the private constructor; the first missing ID raises a NullPointerException that names
 * it.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public final class FragmentBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed android.widget.Button, so the element with ID btn_get_code must be a Button or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final RelativeLayout codeBtnLayout;

  @NonNull
  public final LinearLayout codeLayout;

  /**
   * editCode and etUserPhone are both ClearableEditText and are bound by separate IDs, edit_code
   * and et_user_phone, so the two fields never refer to the same view.
   */
  @NonNull
  public final ClearableEditText editCode;

  @NonNull
  public final ClearableEditText etUserPhone;

  @NonNull
  public final HaloButton halobtnLogin;

  @NonNull
  public final TextView tvContact;

  /**
   * Private; only bind constructs instances, after confirming that no lookup returned null.
   */
  private FragmentBindingPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull RelativeLayout codeBtnLayout, @NonNull LinearLayout codeLayout,
      @NonNull ClearableEditText editCode, @NonNull ClearableEditText etUserPhone,
      @NonNull HaloButton halobtnLogin, @NonNull TextView tvContact) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeBtnLayout = codeBtnLayout;
    this.codeLayout = codeLayout;
    this.editCode = editCode;
    this.etUserPhone = etUserPhone;
    this.halobtnLogin = halobtnLogin;
    this.tvContact = tvContact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; false keeps the returned view the layout root
    // that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_binding_phone, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindingPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to the failing ID. For example, if
    // halobtn_login is missing, the error names halobtn_login and tv_contact is never looked up.
    missingId: {
      id = R.id.btn_get_code;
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

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast to LinearLayout throws
      // ClassCastException if the layout's top element is another class.
      return new FragmentBindingPhoneBinding((LinearLayout) rootView, btnGetCode, codeBtnLayout,
          codeLayout, editCode, etUserPhone, halobtnLogin, tvContact);
    }
    // getResourceName turns the integer ID into its package:id/entry form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
