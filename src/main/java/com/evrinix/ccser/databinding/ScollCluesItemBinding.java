/*
 * Binds the scoll_clues_item layout: a RelativeLayout root holding an icon image, a view with id
 * points_line, two text views and a tip-dot image. Both inflate overloads build the view tree and
 * hand it to bind. bind resolves the five ids in turn and stops at the first absent one with an
 * exception that names it.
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

public final class ScollCluesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View pointsLine;

  @NonNull
  public final TextView tvCluesNum;

  @NonNull
  public final TextView viewClues;

  @NonNull
  public final ImageView viewTipDot;

  private ScollCluesItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull View pointsLine, @NonNull TextView tvCluesNum, @NonNull TextView viewClues,
      @NonNull ImageView viewTipDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.pointsLine = pointsLine;
    this.tvCluesNum = tvCluesNum;
    this.viewClues = viewClues;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScollCluesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScollCluesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed with attachToParent false, the root gets layout params suited to
    // that parent without being added. The container that later holds the view can then add it
    // itself.
    View root = inflater.inflate(R.layout.scoll_clues_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScollCluesItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // icon, points_line and view_tip_dot are also looked up by the guardian and response item
      // bindings. findViewById searches only rootView and its descendants, so shared ids in
      // separate inflated items do not clash.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.points_line;
      View pointsLine = rootView.findViewById(id);
      if (pointsLine == null) {
        break missingId;
      }

      id = R.id.tv_clues_num;
      TextView tvCluesNum = rootView.findViewById(id);
      if (tvCluesNum == null) {
        break missingId;
      }

      id = R.id.view_clues;
      TextView viewClues = rootView.findViewById(id);
      if (viewClues == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      return new ScollCluesItemBinding((RelativeLayout) rootView, icon, pointsLine, tvCluesNum,
          viewClues, viewTipDot);
    }
    // id holds the first absent view in the order icon, points_line, tv_clues_num, view_clues,
    // view_tip_dot. For example, a layout lacking both tv_clues_num and view_tip_dot reports only
    // tv_clues_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
