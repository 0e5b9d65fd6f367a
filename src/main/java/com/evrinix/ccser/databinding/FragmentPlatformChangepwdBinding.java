/*
 * Binds the small fragment_platform_changepwd layout, a ConstraintLayout with two CommonButtons,
 * an ImageView and a TextView, to typed fields. inflate builds the tree and calls bind. bind
 * checks the four ids in order and either returns a fully populated object or throws naming the
 * first missing id.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentPlatformChangepwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCancel and btnOk share the CommonButton type and differ only by the ids btn_cancel and
   * btn_ok.
   */
  @NonNull
  public final CommonButton btnCancel;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView platformName;

  /**
   * Reachable only through bind, which has already found every view.
   */
  private FragmentPlatformChangepwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonButton btnCancel, @NonNull CommonButton btnOk, @NonNull ImageView ivIcon,
      @NonNull TextView platformName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.platformName = platformName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.fragment_platform_changepwd, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformChangepwdBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go btn_cancel, btn_ok, iv_icon, platform_name; if btn_ok and platform_name are
      // both missing, the error names btn_ok.
      id = R.id.btn_cancel;
      CommonButton btnCancel = (CommonButton) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = (CommonButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.platform_name;
      TextView platformName = (TextView) rootView.findViewById(id);
      if (platformName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPlatformChangepwdBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          ivIcon, platformName);
    }
    // The id of the first missing view is turned into a package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
