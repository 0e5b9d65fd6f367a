/*
 * Wraps the promotion_task_dialog layout in a binding that holds typed references to its
 * RelativeLayout root and twenty-one child views, so callers reach its buttons, images and texts
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which finds
 * every required child by id and only then builds the instance through the private constructor.
 * All fields are final and set once, so a binding always refers to the views it was built from.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;

public final class PromotionTaskDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnContinue;

  @NonNull
  public final QMUIRoundButton btnGiveup;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final QMUIRoundButton btnOk;

  @NonNull
  public final QMUIRoundButton btnReturn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final ImageView ivRedBg;

  @NonNull
  public final ImageView ivRedClose;

  @NonNull
  public final RelativeLayout redpacketsLayout;

  @NonNull
  public final TextView redpacketsRemind;

  @NonNull
  public final TextView remindBottom;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final TextView remindTop;

  @NonNull
  public final RelativeLayout signinLayout;

  @NonNull
  public final LinearLayout spreeLayout;

  @NonNull
  public final TextView spreeRemind;

  @NonNull
  public final TextView spreeText;

  @NonNull
  public final TextView spreeTime;

  @NonNull
  public final TextView tvBtnGoInvitation;

  @NonNull
  public final TextView tvRemind;

  private PromotionTaskDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnContinue, @NonNull QMUIRoundButton btnGiveup,
      @NonNull LinearLayout btnLayout, @NonNull QMUIRoundButton btnOk,
      @NonNull QMUIRoundButton btnReturn, @NonNull ImageView ivBg, @NonNull ImageView ivBtnClose,
      @NonNull ImageView ivRedBg, @NonNull ImageView ivRedClose,
      @NonNull RelativeLayout redpacketsLayout, @NonNull TextView redpacketsRemind,
      @NonNull TextView remindBottom, @NonNull RelativeLayout remindLayout,
      @NonNull TextView remindTop, @NonNull RelativeLayout signinLayout,
      @NonNull LinearLayout spreeLayout, @NonNull TextView spreeRemind,
      @NonNull TextView spreeText, @NonNull TextView spreeTime,
      @NonNull TextView tvBtnGoInvitation, @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnGiveup = btnGiveup;
    this.btnLayout = btnLayout;
    this.btnOk = btnOk;
    this.btnReturn = btnReturn;
    this.ivBg = ivBg;
    this.ivBtnClose = ivBtnClose;
    this.ivRedBg = ivRedBg;
    this.ivRedClose = ivRedClose;
    this.redpacketsLayout = redpacketsLayout;
    this.redpacketsRemind = redpacketsRemind;
    this.remindBottom = remindBottom;
    this.remindLayout = remindLayout;
    this.remindTop = remindTop;
    this.signinLayout = signinLayout;
    this.spreeLayout = spreeLayout;
    this.spreeRemind = spreeRemind;
    this.spreeText = spreeText;
    this.spreeTime = spreeTime;
    this.tvBtnGoInvitation = tvBtnGoInvitation;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching. Here parent only
    // lets LayoutInflater build layout params for the root, and the add is done below with
    // addView. This keeps the returned root equal to the layout's own view rather than the parent,
    // which LayoutInflater would return if it attached.
    View root = inflater.inflate(R.layout.promotion_task_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionTaskDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The labeled block gives all lookups one shared exit. Each break skips the constructor and
    // lands on the error path below, while a complete set of views returns from inside the block.
    missingId: {
      id = R.id.btn_continue;
      QMUIRoundButton btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_giveup;
      QMUIRoundButton btnGiveup = rootView.findViewById(id);
      if (btnGiveup == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = rootView.findViewById(id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      QMUIRoundButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_return;
      QMUIRoundButton btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_btn_close;
      ImageView ivBtnClose = rootView.findViewById(id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.iv_red_bg;
      ImageView ivRedBg = rootView.findViewById(id);
      if (ivRedBg == null) {
        break missingId;
      }

      id = R.id.iv_red_close;
      ImageView ivRedClose = rootView.findViewById(id);
      if (ivRedClose == null) {
        break missingId;
      }

      id = R.id.redpackets_layout;
      RelativeLayout redpacketsLayout = rootView.findViewById(id);
      if (redpacketsLayout == null) {
        break missingId;
      }

      id = R.id.redpackets_remind;
      TextView redpacketsRemind = rootView.findViewById(id);
      if (redpacketsRemind == null) {
        break missingId;
      }

      id = R.id.remind_bottom;
      TextView remindBottom = rootView.findViewById(id);
      if (remindBottom == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remind_top;
      TextView remindTop = rootView.findViewById(id);
      if (remindTop == null) {
        break missingId;
      }

      id = R.id.signin_layout;
      RelativeLayout signinLayout = rootView.findViewById(id);
      if (signinLayout == null) {
        break missingId;
      }

      id = R.id.spree_layout;
      LinearLayout spreeLayout = rootView.findViewById(id);
      if (spreeLayout == null) {
        break missingId;
      }

      id = R.id.spree_remind;
      TextView spreeRemind = rootView.findViewById(id);
      if (spreeRemind == null) {
        break missingId;
      }

      id = R.id.spree_text;
      TextView spreeText = rootView.findViewById(id);
      if (spreeText == null) {
        break missingId;
      }

      id = R.id.spree_time;
      TextView spreeTime = rootView.findViewById(id);
      if (spreeTime == null) {
        break missingId;
      }

      id = R.id.tv_btn_go_invitation;
      TextView tvBtnGoInvitation = rootView.findViewById(id);
      if (tvBtnGoInvitation == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type raises
      // ClassCastException here instead of the missing-view error.
      return new PromotionTaskDialogBinding((RelativeLayout) rootView, btnContinue, btnGiveup,
          btnLayout, btnOk, btnReturn, ivBg, ivBtnClose, ivRedBg, ivRedClose, redpacketsLayout,
          redpacketsRemind, remindBottom, remindLayout, remindTop, signinLayout, spreeLayout,
          spreeRemind, spreeText, spreeTime, tvBtnGoInvitation, tvRemind);
    }
    // Reached only through a break, so id is the first absent view. Example: if btn_continue
    // exists but btn_giveup does not, id still holds R.id.btn_giveup, and getResourceName turns
    // that integer into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a binding with a null view from ever being returned, matching the
    // @NonNull promise on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
