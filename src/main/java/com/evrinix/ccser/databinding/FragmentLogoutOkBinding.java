/*
 * Gives typed access to three TextViews inside a layout rooted in a RelativeLayout. inflate builds
 * the view tree and passes its root to bind, which requires all three IDs and throws for the first
 * one it cannot find.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentLogoutOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView logoutDescribe;

  @NonNull
  public final TextView logoutType;

  private FragmentLogoutOkBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView logoutDescribe, @NonNull TextView logoutType) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.logoutDescribe = logoutDescribe;
    this.logoutType = logoutType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoutOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that root is the layout root and not parent.
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_logout_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutOkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // btn_ok is looked up as a TextView; a view of an unrelated class under this ID throws
      // ClassCastException on assignment.
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.logout_describe;
      TextView logoutDescribe = rootView.findViewById(id);
      if (logoutDescribe == null) {
        break missingId;
      }

      id = R.id.logout_type;
      TextView logoutType = rootView.findViewById(id);
      if (logoutType == null) {
        break missingId;
      }

      return new FragmentLogoutOkBinding((RelativeLayout) rootView, btnOk, logoutDescribe,
          logoutType);
    }
    // id still holds whichever of btn_ok, logout_describe or logout_type failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
