/*
 * Binds the fragment_check_phone layout to typed fields. The inflate overloads build the layout
 * and pass its root to bind. bind looks up five child views by ID and builds the binding through
 * the private constructor. Callers holding an already inflated view can call bind directly. The
 * fields only reference views inside the hierarchy returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

/**
 * Two of the stored views are ClearableEditText and HaloButton from the component module, so the
 * layout must use exactly these classes or subclasses of them.
 */
public final class FragmentCheckPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final ClearableEditText editCode;

  @NonNull
  public final HaloButton halobtnNext;

  @NonNull
  public final TextView tvPhone;

  private FragmentCheckPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull LinearLayout codeLayout, @NonNull ClearableEditText editCode,
      @NonNull HaloButton halobtnNext, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.codeLayout = codeLayout;
    this.editCode = editCode;
    this.halobtnNext = halobtnNext;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the value returned is always the layout
    // root; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_check_phone, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the exception below.
    int id;
    // Lookups run in a fixed order, and id tracks the current one, so a break reports the first
    // missing view in this order.
    missingId: {
      id = R.id.btn_get_code;
      Button btnGetCode = (Button) rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = (LinearLayout) rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.edit_code;
      // A view found under edit_code that is not a ClearableEditText throws ClassCastException
      // here rather than the missing-view exception.
      ClearableEditText editCode = (ClearableEditText) rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.halobtn_next;
      HaloButton halobtnNext = (HaloButton) rootView.findViewById(id);
      if (halobtnNext == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentCheckPhoneBinding((LinearLayout) rootView, btnGetCode, codeLayout,
          editCode, halobtnNext, tvPhone);
    }
    // If btn_get_code, the first lookup, is absent, id still equals R.id.btn_get_code, and the
    // message names that entry in package:id/btn_get_code form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
