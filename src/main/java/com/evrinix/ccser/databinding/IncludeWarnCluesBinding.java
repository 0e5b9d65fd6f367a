/*
 * Binds the include_warn_clues layout: a CommonButton, a CommonListItemView and a TextView found
 * by id. It also exposes the root RelativeLayout a second time as headLayout. bind resolves the
 * three ids in order and throws naming the first absent one. inflate creates the tree and always
 * ends in bind.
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
import com.evrinix.component.views.CommonButton;
import com.evrinix.component.views.CommonListItemView;

public final class IncludeWarnCluesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonButton btnCloseWarn;

  /**
   * Same object as the one getRoot returns, taken from the root without any lookup.
   */
  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final CommonListItemView rlXian;

  @NonNull
  public final TextView tvGuardianNum;

  private IncludeWarnCluesBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonButton btnCloseWarn, @NonNull RelativeLayout headLayout,
      @NonNull CommonListItemView rlXian, @NonNull TextView tvGuardianNum) {
    this.rootView = rootView;
    this.btnCloseWarn = btnCloseWarn;
    this.headLayout = headLayout;
    this.rlXian = rlXian;
    this.tvGuardianNum = tvGuardianNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWarnCluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWarnCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the returned view is the layout root. Adding to
    // parent happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_warn_clues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWarnCluesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close_warn;
      CommonButton btnCloseWarn = rootView.findViewById(id);
      if (btnCloseWarn == null) {
        break missingId;
      }

      // The root itself serves as headLayout, so there is no lookup or null check here. id keeps
      // its btn_close_warn value through this step, because nothing here can break out.
      RelativeLayout headLayout = (RelativeLayout) rootView;

      id = R.id.rl_xian;
      CommonListItemView rlXian = rootView.findViewById(id);
      if (rlXian == null) {
        break missingId;
      }

      id = R.id.tv_guardian_num;
      TextView tvGuardianNum = rootView.findViewById(id);
      if (tvGuardianNum == null) {
        break missingId;
      }

      // Reached only when btn_close_warn, rl_xian and tv_guardian_num were all found; rootView is
      // cast to RelativeLayout for both the root and headLayout.
      return new IncludeWarnCluesBinding((RelativeLayout) rootView, btnCloseWarn, headLayout,
          rlXian, tvGuardianNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
