/*
 * Binds popup_menu_perfect, exposing its root RelativeLayout and four required children: a
 * HaloButton halobtnPerfect, an ImageButton ibClose, an ImageView ivBg and a CheckBox tvCheck.
 * Both inflate overloads route through bind. bind looks up each child by ID and builds the binding
 * only once all four are present, otherwise it throws naming the first absent ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;
import com.evrinix.component.views.HaloButton;

public final class PopupMenuPerfectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HaloButton halobtnPerfect;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CheckBox tvCheck;

  private PopupMenuPerfectBinding(@NonNull RelativeLayout rootView,
      @NonNull HaloButton halobtnPerfect, @NonNull ImageButton ibClose, @NonNull ImageView ivBg,
      @NonNull CheckBox tvCheck) {
    this.rootView = rootView;
    this.halobtnPerfect = halobtnPerfect;
    this.ibClose = ibClose;
    this.ivBg = ivBg;
    this.tvCheck = tvCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params during inflation. The explicit addView below attaches
    // the root when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.popup_menu_perfect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuPerfectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The checks run in the order halobtn_perfect, ib_close, iv_bg, tv_check. For example, with
    // halobtn_perfect and ib_close present but iv_bg absent, the break leaves id at R.id.iv_bg,
    // and tv_check is never looked up.
    missingId: {
      id = R.id.halobtn_perfect;
      // findViewById infers HaloButton from the assignment. A view of another class under this ID
      // throws ClassCastException rather than being reported as missing.
      HaloButton halobtnPerfect = rootView.findViewById(id);
      if (halobtnPerfect == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_check;
      // The field is typed CheckBox, so the view under tv_check must be a CheckBox or a subclass
      // of it for this assignment to succeed.
      CheckBox tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The root must still be a RelativeLayout for the
      // cast to pass.
      return new PopupMenuPerfectBinding((RelativeLayout) rootView, halobtnPerfect, ibClose, ivBg,
          tvCheck);
    }
    // Reached only by a break. id holds the last ID tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
