/*
 * Binds the scoll_guardian_item layout, a RelativeLayout root with an icon, a view under
 * points_line, two text views and a tip-dot image. The inflate overloads create the tree and pass
 * it to bind. bind finds the five children in a fixed order and builds the binding only when all
 * are present, otherwise throwing with the first missing id.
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

public final class ScollGuardianItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View pointsLine;

  @NonNull
  public final TextView tvGuardianNum;

  @NonNull
  public final TextView viewGuardianClues;

  @NonNull
  public final ImageView viewTipDot;

  private ScollGuardianItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull View pointsLine, @NonNull TextView tvGuardianNum,
      @NonNull TextView viewGuardianClues, @NonNull ImageView viewTipDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.pointsLine = pointsLine;
    this.tvGuardianNum = tvGuardianNum;
    this.viewGuardianClues = viewGuardianClues;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScollGuardianItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScollGuardianItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned root is the item itself. Attaching, when
    // asked, is done separately with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.scoll_guardian_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScollGuardianItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Each findViewById result is assigned to a typed variable, so a view with this id but of
      // another class fails with ClassCastException at the assignment, not with the missing-view
      // error.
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

      id = R.id.tv_guardian_num;
      TextView tvGuardianNum = rootView.findViewById(id);
      if (tvGuardianNum == null) {
        break missingId;
      }

      id = R.id.view_guardian_clues;
      TextView viewGuardianClues = rootView.findViewById(id);
      if (viewGuardianClues == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      // All five lookups succeeded. The root itself must be a RelativeLayout for this cast to
      // hold.
      return new ScollGuardianItemBinding((RelativeLayout) rootView, icon, pointsLine,
          tvGuardianNum, viewGuardianClues, viewTipDot);
    }
    // Reached only after a break; id is the first absent view in declaration order. For example,
    // if tv_guardian_num is present but view_guardian_clues is not, the message names
    // view_guardian_clues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
