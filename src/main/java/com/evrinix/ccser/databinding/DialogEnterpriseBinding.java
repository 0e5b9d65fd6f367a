/*
 * Binds the dialog_enterprise layout, a RelativeLayout root holding two QMUIRoundButton buttons
 * and an image, to typed fields. Inflation hands the new tree to bind, which looks the three views
 * up in order and throws on the first one that is absent.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;

public final class DialogEnterpriseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnLookDetails;

  @NonNull
  public final QMUIRoundButton btnUse;

  @NonNull
  public final ImageView ivContent;

  private DialogEnterpriseBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnLookDetails, @NonNull QMUIRoundButton btnUse,
      @NonNull ImageView ivContent) {
    this.rootView = rootView;
    this.btnLookDetails = btnLookDetails;
    this.btnUse = btnUse;
    this.ivContent = ivContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params shape the root. A true
    // attachToParent then adds the root once below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterpriseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.btn_look_details;
      // The result is cast to QMUIRoundButton on assignment, so a different view type under this
      // id throws ClassCastException.
      QMUIRoundButton btnLookDetails = rootView.findViewById(id);
      if (btnLookDetails == null) {
        break missingId;
      }

      id = R.id.btn_use;
      QMUIRoundButton btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new DialogEnterpriseBinding((RelativeLayout) rootView, btnLookDetails, btnUse,
          ivContent);
    }
    // id still holds whichever lookup failed, for example btn_use when btn_look_details was found
    // but btn_use was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
