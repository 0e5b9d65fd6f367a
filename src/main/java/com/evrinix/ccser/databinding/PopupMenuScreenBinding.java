/*
 * Binds popup_menu_screen, exposing its root RelativeLayout and six required TextViews:
 * tvAllMonth, tvOneMonth, tvPic, tvSixMonth, tvThreeMonth and tvVideo. Callers inflate through one
 * of the two overloads, both ending in bind, or bind an existing view directly. bind checks the
 * six IDs in a fixed order and returns a binding only if all are found.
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

public final class PopupMenuScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAllMonth;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvPic;

  @NonNull
  public final TextView tvSixMonth;

  @NonNull
  public final TextView tvThreeMonth;

  @NonNull
  public final TextView tvVideo;

  private PopupMenuScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAllMonth,
      @NonNull TextView tvOneMonth, @NonNull TextView tvPic, @NonNull TextView tvSixMonth,
      @NonNull TextView tvThreeMonth, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.tvAllMonth = tvAllMonth;
    this.tvOneMonth = tvOneMonth;
    this.tvPic = tvPic;
    this.tvSixMonth = tvSixMonth;
    this.tvThreeMonth = tvThreeMonth;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only shapes the root's layout params, and the root is
    // added to parent below when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_menu_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The lookup order is tv_all_month, tv_one_month, tv_pic, tv_six_month, tv_three_month,
    // tv_video, which differs from the order the fields are declared in. With tv_pic and tv_video
    // both absent, the break at tv_pic fires first, so only tv_pic is named.
    missingId: {
      id = R.id.tv_all_month;
      TextView tvAllMonth = rootView.findViewById(id);
      if (tvAllMonth == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = rootView.findViewById(id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      TextView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_six_month;
      TextView tvSixMonth = rootView.findViewById(id);
      if (tvSixMonth == null) {
        break missingId;
      }

      id = R.id.tv_three_month;
      TextView tvThreeMonth = rootView.findViewById(id);
      if (tvThreeMonth == null) {
        break missingId;
      }

      // This is the last check. If it passes, all six TextViews are non-null.
      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, even after every child
      // lookup succeeded.
      return new PopupMenuScreenBinding((RelativeLayout) rootView, tvAllMonth, tvOneMonth, tvPic,
          tvSixMonth, tvThreeMonth, tvVideo);
    }
    // Reached only after a break. id names the lookup that returned null, converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
