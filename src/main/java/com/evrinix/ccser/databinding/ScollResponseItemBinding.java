/*
 * Binds the scoll_response_item layout: a RelativeLayout root containing an icon, a view with id
 * points_line, two text views and a tip-dot image. Either inflate overload inflates the layout and
 * defers to bind. bind looks up the five children one after another and creates the binding only
 * if every one is found, throwing with the name of the first that is not.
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

public final class ScollResponseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Held as a plain View, so any view class with id points_line satisfies the lookup and no
   * widget-specific API is exposed for it.
   */
  @NonNull
  public final View pointsLine;

  @NonNull
  public final TextView tvReaponseNum;

  @NonNull
  public final TextView viewReaponseClues;

  @NonNull
  public final ImageView viewTipDot;

  private ScollResponseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull View pointsLine, @NonNull TextView tvReaponseNum,
      @NonNull TextView viewReaponseClues, @NonNull ImageView viewTipDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.pointsLine = pointsLine;
    this.tvReaponseNum = tvReaponseNum;
    this.viewReaponseClues = viewReaponseClues;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScollResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScollResponseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the item's own view comes back. parent, if given,
    // shapes the root's layout params, and attachToParent adds it afterwards with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scoll_response_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScollResponseItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // Searches only within this item's tree, so the same ids used in other inflated items are
      // never confused with these.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.points_line;
      View pointsLine = rootView.findViewById(id);
      if (pointsLine == null) {
        break missingId;
      }

      id = R.id.tv_reaponse_num;
      TextView tvReaponseNum = rootView.findViewById(id);
      if (tvReaponseNum == null) {
        break missingId;
      }

      id = R.id.view_reaponse_clues;
      TextView viewReaponseClues = rootView.findViewById(id);
      if (viewReaponseClues == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      return new ScollResponseItemBinding((RelativeLayout) rootView, icon, pointsLine, tvReaponseNum,
          viewReaponseClues, viewTipDot);
    }
    // id is left at the lookup that failed. For example, a layout missing only view_tip_dot passes
    // the first four checks, and the message names view_tip_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
