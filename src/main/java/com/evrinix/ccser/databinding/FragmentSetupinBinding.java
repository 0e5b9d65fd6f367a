/*
 * Wraps the fragment_setupin layout, with a RelativeLayout root, and exposes a status icon, two
 * status text views and a nested binding for the included bottom view. The inflate methods build
 * the tree and pass it to bind, or bind can be called on an existing tree. bind finds each view in
 * order and passes the bottom view's subtree to IncludeDangBtnBinding.bind, which binds that
 * subtree's own views. An instance is returned only after all four lookups succeed.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class FragmentSetupinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object for the included view, not the view itself; its own fields give
   * access to the children of the included view.
   */
  @NonNull
  public final IncludeDangBtnBinding bottomView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentSetupinBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeDangBtnBinding bottomView, @NonNull ImageView ivStatus,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_setupin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_view is looked up as a plain View because it is handed on to the nested binding
      // rather than cast.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces
      // before iv_status is checked.
      IncludeDangBtnBinding binding_bottomView = IncludeDangBtnBinding.bind(bottomView);

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      // As in the other steps, a null here breaks out with id left on tv_status, so the message
      // names that view.
      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = (TextView) rootView.findViewById(id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a RelativeLayout.
      return new FragmentSetupinBinding((RelativeLayout) rootView, binding_bottomView, ivStatus,
          tvStatus, tvStatusDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
