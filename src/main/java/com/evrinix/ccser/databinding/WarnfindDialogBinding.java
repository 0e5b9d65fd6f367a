/*
 * Binds the warnfind_dialog layout: a ConstraintLayout root holding a CommonButton, an
 * ImageButton, a RelativeLayout and a LinearLayout, each found by id. inflate builds the tree, and
 * bind checks btn_i_known, find_layout, iv_btn_ok and thank_layout in that order, constructing the
 * holder only when all four resolve.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class WarnfindDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonButton btnIKnown;

  @NonNull
  public final RelativeLayout findLayout;

  @NonNull
  public final ImageButton ivBtnOk;

  @NonNull
  public final LinearLayout thankLayout;

  private WarnfindDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnIKnown, @NonNull RelativeLayout findLayout,
      @NonNull ImageButton ivBtnOk, @NonNull LinearLayout thankLayout) {
    this.rootView = rootView;
    this.btnIKnown = btnIKnown;
    this.findLayout = findLayout;
    this.ivBtnOk = ivBtnOk;
    this.thankLayout = thankLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root's layout attributes are not applied and the returned tree is
   * left unattached.
   */
  @NonNull
  public static WarnfindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarnfindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.warnfind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarnfindDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // findViewById is generic and the result is cast to the declared type at this assignment, so
      // a view with this id that is not a CommonButton throws ClassCastException instead of the
      // missing-view exception.
      id = R.id.btn_i_known;
      CommonButton btnIKnown = rootView.findViewById(id);
      if (btnIKnown == null) {
        break missingId;
      }

      id = R.id.find_layout;
      RelativeLayout findLayout = rootView.findViewById(id);
      if (findLayout == null) {
        break missingId;
      }

      id = R.id.iv_btn_ok;
      ImageButton ivBtnOk = rootView.findViewById(id);
      if (ivBtnOk == null) {
        break missingId;
      }

      id = R.id.thank_layout;
      LinearLayout thankLayout = rootView.findViewById(id);
      if (thankLayout == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException unless the bound
      // view is a ConstraintLayout.
      return new WarnfindDialogBinding((ConstraintLayout) rootView, btnIKnown, findLayout, ivBtnOk,
          thankLayout);
    }
    // Builds the message from the id of the lookup that broke out, e.g. iv_btn_ok when only the
    // first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
