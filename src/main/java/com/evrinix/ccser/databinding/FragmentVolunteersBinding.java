/*
 * Binds the views of the fragment_volunteers layout to typed, final fields. Both inflate overloads
 * inflate the layout and then call bind. bind finds 11 required ids under a RelativeLayout root in
 * a fixed order and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first id it could not find.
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

public final class FragmentVolunteersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView exchangeAddress;

  @NonNull
  public final TextView exchangeMoney;

  @NonNull
  public final ImageView exchangeSign;

  @NonNull
  public final TextView exchangeTime;

  @NonNull
  public final TextView exchangeType;

  @NonNull
  public final TextView exchangeValue;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final RelativeLayout rlEntrust;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView userName;

  /**
   * Reached only from bind after each of the 11 lookups has succeeded, so no public field can be
   * null.
   */
  private FragmentVolunteersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull TextView exchangeAddress, @NonNull TextView exchangeMoney,
      @NonNull ImageView exchangeSign, @NonNull TextView exchangeTime,
      @NonNull TextView exchangeType, @NonNull TextView exchangeValue,
      @NonNull LinearLayout informationLayout, @NonNull RelativeLayout rlEntrust,
      @NonNull ImageView signImg, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.exchangeAddress = exchangeAddress;
    this.exchangeMoney = exchangeMoney;
    this.exchangeSign = exchangeSign;
    this.exchangeTime = exchangeTime;
    this.exchangeType = exchangeType;
    this.exchangeValue = exchangeValue;
    this.informationLayout = informationLayout;
    this.rlEntrust = rlEntrust;
    this.signImg = signImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attachment is
    // done explicitly below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_volunteers, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolunteersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below names the first missing view.
    int id;
    // The return inside the block is the only success exit; every break falls through to the
    // resource-name lookup and the throw.
    missingId: {
      // A view found under this id but of another class throws ClassCastException at this typed
      // assignment, not the missing-view exception.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.exchange_address;
      TextView exchangeAddress = rootView.findViewById(id);
      if (exchangeAddress == null) {
        break missingId;
      }

      id = R.id.exchange_money;
      TextView exchangeMoney = rootView.findViewById(id);
      if (exchangeMoney == null) {
        break missingId;
      }

      id = R.id.exchange_sign;
      ImageView exchangeSign = rootView.findViewById(id);
      if (exchangeSign == null) {
        break missingId;
      }

      id = R.id.exchange_time;
      TextView exchangeTime = rootView.findViewById(id);
      if (exchangeTime == null) {
        break missingId;
      }

      id = R.id.exchange_type;
      TextView exchangeType = rootView.findViewById(id);
      if (exchangeType == null) {
        break missingId;
      }

      id = R.id.exchange_value;
      TextView exchangeValue = rootView.findViewById(id);
      if (exchangeValue == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = rootView.findViewById(id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.rl_entrust;
      RelativeLayout rlEntrust = rootView.findViewById(id);
      if (rlEntrust == null) {
        break missingId;
      }

      id = R.id.sign_img;
      ImageView signImg = rootView.findViewById(id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentVolunteersBinding((RelativeLayout) rootView, btnOk, exchangeAddress,
          exchangeMoney, exchangeSign, exchangeTime, exchangeType, exchangeValue, informationLayout,
          rlEntrust, signImg, userName);
    }
    // The id still holds the value set just before the failed lookup, so the name is that of the
    // first absent view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // If several views are missing, later ones go unchecked and unreported until the first one is
    // restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
