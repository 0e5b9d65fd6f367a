/*
 * Binds the seven views of the fragment_add_card layout, which is rooted in a RelativeLayout.
 * Either inflate overload passes the new root to bind. bind finds each view by id in a fixed
 * order, stops at the first one absent and reports it in a NullPointerException, and otherwise
 * builds the binding.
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

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonButton;

public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final CommonButton btnOk;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconCameraBack;

  @NonNull
  public final ImageView idcardBack;

  @NonNull
  public final ImageView idcardJust;

  @NonNull
  public final RelativeLayout justLayout;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private FragmentAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backLayout, @NonNull CommonButton btnOk,
      @NonNull ImageView iconCamera, @NonNull ImageView iconCameraBack,
      @NonNull ImageView idcardBack, @NonNull ImageView idcardJust,
      @NonNull RelativeLayout justLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.btnOk = btnOk;
    this.iconCamera = iconCamera;
    this.iconCameraBack = iconCameraBack;
    this.idcardBack = idcardBack;
    this.idcardJust = idcardJust;
    this.justLayout = justLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // still returning the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    // Requires a non-null parent when true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.back_layout;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CommonButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // R.id.icon_camera is the same app-wide constant used for the add-baby layout. The search is
      // scoped to this rootView, so only the view inside this layout is found.
      id = R.id.icon_camera;
      ImageView iconCamera = rootView.findViewById(id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_camera_back;
      ImageView iconCameraBack = rootView.findViewById(id);
      if (iconCameraBack == null) {
        break missingId;
      }

      id = R.id.idcard_back;
      ImageView idcardBack = rootView.findViewById(id);
      if (idcardBack == null) {
        break missingId;
      }

      id = R.id.idcard_just;
      ImageView idcardJust = rootView.findViewById(id);
      if (idcardJust == null) {
        break missingId;
      }

      id = R.id.just_layout;
      RelativeLayout justLayout = rootView.findViewById(id);
      if (justLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentAddCardBinding((RelativeLayout) rootView, backLayout, btnOk, iconCamera,
          iconCameraBack, idcardBack, idcardJust, justLayout);
    }
    // Builds the message from the resource name of the id that failed. For example, a layout
    // without idcard_back but with back_layout, btn_ok, icon_camera and icon_camera_back reports
    // idcard_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
