/*
 * Binds a layout rooted in a LinearLayout to a Button, a GridPasswordView, a TextView and six
 * views held as plain View. Either inflate overload ends in bind, which searches the nine IDs in a
 * fixed order. The first ID not found stops the search and raises NullPointerException. Otherwise
 * all nine references are stored once and never reassigned.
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
import com.evrinix.component.edittext.GridPasswordView;

public final class FragmentLogoutCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestVerifyCode;

  @NonNull
  public final GridPasswordView etVerifyCode;

  /**
   * llD1 through llD6 are typed as plain View, so a view of any class under these IDs passes the
   * lookup, and callers need a cast to use more than View methods.
   */
  @NonNull
  public final View llD1;

  @NonNull
  public final View llD2;

  @NonNull
  public final View llD3;

  @NonNull
  public final View llD4;

  @NonNull
  public final View llD5;

  @NonNull
  public final View llD6;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; reached only from bind, once every lookup has succeeded.
   */
  private FragmentLogoutCheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRequestVerifyCode, @NonNull GridPasswordView etVerifyCode,
      @NonNull View llD1, @NonNull View llD2, @NonNull View llD3, @NonNull View llD4,
      @NonNull View llD5, @NonNull View llD6, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnRequestVerifyCode = btnRequestVerifyCode;
    this.etVerifyCode = etVerifyCode;
    this.llD1 = llD1;
    this.llD2 = llD2;
    this.llD3 = llD3;
    this.llD4 = llD4;
    this.llD5 = llD5;
    this.llD6 = llD6;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so in this path the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever attachToParent says, so that root is the layout's own root,
    // which bind then casts. The addView below performs the attach and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_logout_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_request_verify_code;
      Button btnRequestVerifyCode = rootView.findViewById(id);
      if (btnRequestVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      GridPasswordView etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // If ll_d1 is missing, the lookups for ll_d2 through tv_phone never run, and the thrown
      // message names ll_d1 because id was set just before this search.
      id = R.id.ll_d1;
      View llD1 = rootView.findViewById(id);
      if (llD1 == null) {
        break missingId;
      }

      id = R.id.ll_d2;
      View llD2 = rootView.findViewById(id);
      if (llD2 == null) {
        break missingId;
      }

      id = R.id.ll_d3;
      View llD3 = rootView.findViewById(id);
      if (llD3 == null) {
        break missingId;
      }

      id = R.id.ll_d4;
      View llD4 = rootView.findViewById(id);
      if (llD4 == null) {
        break missingId;
      }

      id = R.id.ll_d5;
      View llD5 = rootView.findViewById(id);
      if (llD5 == null) {
        break missingId;
      }

      id = R.id.ll_d6;
      View llD6 = rootView.findViewById(id);
      if (llD6 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root is of any other
      // class.
      return new FragmentLogoutCheckBinding((LinearLayout) rootView, btnRequestVerifyCode,
          etVerifyCode, llD1, llD2, llD3, llD4, llD5, llD6, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
