/*
 * Inflates or wraps the cancel_warn_dialog layout and resolves ten children into final fields over
 * a ConstraintLayout root: three LinearLayouts, six TextViews and one plain View. Both inflate
 * overloads end in bind, which looks up each id in field order and throws, naming the first one
 * absent. The binding is built only when all ten are found, so none of its fields is null.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class CancelWarnDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout oneselfLayout;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final LinearLayout othersLayout;

  /**
   * Typed as TextView although the name begins with radio, so the layout may hold any TextView
   * class under radio_oneself.
   */
  @NonNull
  public final TextView radioOneself;

  @NonNull
  public final TextView radioOther;

  @NonNull
  public final TextView radioOthers;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under v_line2 satisfies bind.
   */
  @NonNull
  public final View vLine2;

  private CancelWarnDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout oneselfLayout, @NonNull LinearLayout otherLayout,
      @NonNull LinearLayout othersLayout, @NonNull TextView radioOneself,
      @NonNull TextView radioOther, @NonNull TextView radioOthers, @NonNull TextView tvNo,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull View vLine2) {
    this.rootView = rootView;
    this.oneselfLayout = oneselfLayout;
    this.otherLayout = otherLayout;
    this.othersLayout = othersLayout;
    this.radioOneself = radioOneself;
    this.radioOther = radioOther;
    this.radioOthers = radioOthers;
    this.tvNo = tvNo;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without container layout params and left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the layout root that bind
    // casts, not the parent.
    View root = inflater.inflate(R.layout.cancel_warn_dialog, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelWarnDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.oneself_layout;
      // findViewById searches the whole subtree under rootView, and its generic return type means
      // a wrongly typed view here throws ClassCastException instead of breaking out of the block.
      LinearLayout oneselfLayout = rootView.findViewById(id);
      if (oneselfLayout == null) {
        break missingId;
      }

      id = R.id.other_layout;
      LinearLayout otherLayout = rootView.findViewById(id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.others_layout;
      LinearLayout othersLayout = rootView.findViewById(id);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.radio_oneself;
      TextView radioOneself = rootView.findViewById(id);
      if (radioOneself == null) {
        break missingId;
      }

      id = R.id.radio_other;
      TextView radioOther = rootView.findViewById(id);
      if (radioOther == null) {
        break missingId;
      }

      id = R.id.radio_others;
      TextView radioOthers = rootView.findViewById(id);
      if (radioOthers == null) {
        break missingId;
      }

      // These ids are searched only under this root, so views with the same id names in other
      // layouts do not affect the lookup.
      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after all ten lookups have passed.
      return new CancelWarnDialogBinding((ConstraintLayout) rootView, oneselfLayout, otherLayout,
          othersLayout, radioOneself, radioOther, radioOthers, tvNo, tvOk, tvTitle, vLine2);
    }
    // For example, if radio_other is absent, the four lookups before it succeed, id is left at
    // R.id.radio_other, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
