/*
 * Binds popup_menu_qrcode, exposing its root RelativeLayout and five required children: the
 * LinearLayouts layoutLetter and layoutMsg, the ImageViews letterTipDot and viewTipDot, and the
 * TextView tvSao. Both inflate overloads end in bind, which resolves the children in a fixed
 * order. bind returns a binding only when every child exists, otherwise it throws with the first
 * absent ID.
 */
package com.evrinix.ccser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrinix.ccser.R;

public final class PopupMenuQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutLetter;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final ImageView letterTipDot;

  @NonNull
  public final TextView tvSao;

  @NonNull
  public final ImageView viewTipDot;

  private PopupMenuQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutLetter, @NonNull LinearLayout layoutMsg,
      @NonNull ImageView letterTipDot, @NonNull TextView tvSao, @NonNull ImageView viewTipDot) {
    this.rootView = rootView;
    this.layoutLetter = layoutLetter;
    this.layoutMsg = layoutMsg;
    this.letterTipDot = letterTipDot;
    this.tvSao = tvSao;
    this.viewTipDot = viewTipDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root layout params from parent without adding
    // it. Attachment happens in the branch below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_menu_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuQrcodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its ID.
    int id;
    // The order is layout_letter, layout_msg, letter_tip_dot, tv_sao, view_tip_dot. If layout_msg
    // and view_tip_dot were both absent, only layout_msg would be reported, because the loop of
    // checks stops at the first null.
    missingId: {
      id = R.id.layout_letter;
      LinearLayout layoutLetter = rootView.findViewById(id);
      if (layoutLetter == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = rootView.findViewById(id);
      if (layoutMsg == null) {
        break missingId;
      }

      // Both tip-dot children are looked up as ImageView. A different view class under either ID
      // throws ClassCastException at the assignment.
      id = R.id.letter_tip_dot;
      ImageView letterTipDot = rootView.findViewById(id);
      if (letterTipDot == null) {
        break missingId;
      }

      id = R.id.tv_sao;
      TextView tvSao = rootView.findViewById(id);
      if (tvSao == null) {
        break missingId;
      }

      id = R.id.view_tip_dot;
      ImageView viewTipDot = rootView.findViewById(id);
      if (viewTipDot == null) {
        break missingId;
      }

      // Reached with all five children non-null. The root must be a RelativeLayout or this cast
      // throws.
      return new PopupMenuQrcodeBinding((RelativeLayout) rootView, layoutLetter, layoutMsg,
          letterTipDot, tvSao, viewTipDot);
    }
    // getResourceName yields the package:type/entry name of id, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
