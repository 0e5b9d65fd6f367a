/*
 * Wraps a layout rooted in a LinearLayout and exposes six TextViews and an UnderLineLinearLayout
 * as final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the seven IDs in declaration order and either constructs the binding or throws, naming the
 * first ID it could not find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.UnderLineLinearLayout;

public final class FragmentLogisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGong;

  @NonNull
  public final TextView tvGuardian;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvTell;

  @NonNull
  public final UnderLineLinearLayout underlineLayout;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private FragmentLogisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGong,
      @NonNull TextView tvGuardian, @NonNull TextView tvOrderNo, @NonNull TextView tvStatus,
      @NonNull TextView tvStatus1, @NonNull TextView tvTell,
      @NonNull UnderLineLinearLayout underlineLayout) {
    this.rootView = rootView;
    this.tvGong = tvGong;
    this.tvGuardian = tvGuardian;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvTell = tvTell;
    this.underlineLayout = underlineLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated with attach true, because that would return parent. Adding root
    // by hand afterwards lets bind receive the inflated root itself. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so the failure path after the block can report which lookup
      // returned null.
      id = R.id.tv_gong;
      TextView tvGong = rootView.findViewById(id);
      if (tvGong == null) {
        break missingId;
      }

      id = R.id.tv_guardian;
      TextView tvGuardian = rootView.findViewById(id);
      if (tvGuardian == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status1;
      TextView tvStatus1 = rootView.findViewById(id);
      if (tvStatus1 == null) {
        break missingId;
      }

      id = R.id.tv_tell;
      TextView tvTell = rootView.findViewById(id);
      if (tvTell == null) {
        break missingId;
      }

      id = R.id.underline_layout;
      UnderLineLinearLayout underlineLayout = rootView.findViewById(id);
      if (underlineLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown here.
      return new FragmentLogisticsBinding((LinearLayout) rootView, tvGong, tvGuardian, tvOrderNo,
          tvStatus, tvStatus1, tvTell, underlineLayout);
    }
    // getResourceName turns the int ID into its package, type and entry name, so a missing
    // tv_status1 is reported by a name ending in id/tv_status1 rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
