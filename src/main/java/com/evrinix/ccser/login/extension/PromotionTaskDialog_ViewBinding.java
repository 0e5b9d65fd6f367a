/*
 * Binds a PromotionTaskDialog to its views. The constructor resolves the sign-in, reminder,
 * button, red-packet and spree views by id into the dialog's fields. It also attaches a debounced
 * click listener to eight views, each calling the dialog's onViewClicked(View) with the tapped
 * view, so that one method must tell them apart by id. Each clickable view is kept in its own
 * field so unbind can later detach its listener. unbind may run only once: it nulls the dialog's
 * fields, then clears and forgets every listener.
 */
package com.evrinix.ccser.login.extension;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.ccser.R;

/**
 * 推广任务弹窗
 */
public final class PromotionTaskDialog_ViewBinding implements Unbinder {
  private PromotionTaskDialog target;

  private View view7f0900df;

  private View view7f0900fe;

  private View view7f0900e7;

  private View view7f0900f5;

  private View view7f09033b;

  private View view7f090605;

  private View view7f09037d;

  private View view7f0906b0;

  /**
   * Uses the dialog window's decor view as the search root, so every id looked up below must be
   * somewhere in that window's view tree.
   */
  public PromotionTaskDialog_ViewBinding(PromotionTaskDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionTaskDialog_ViewBinding(final PromotionTaskDialog target, View source) {
    this.target = target;

    target.mSigninLayout = Utils.findRequiredViewAsType(source, R.id.signin_layout, "field 'mSigninLayout'", RelativeLayout.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mRemindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'mRemindLayout'", RelativeLayout.class);
    target.mRemindTop = Utils.findRequiredViewAsType(source, R.id.remind_top, "field 'mRemindTop'", TextView.class);
    target.mRemindBottom = Utils.findRequiredViewAsType(source, R.id.remind_bottom, "field 'mRemindBottom'", TextView.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mBtnLayout'", LinearLayout.class);
    // One local is reused for every clickable view, so each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    // For a view that is both a field and a click target, the view is found once without a type,
    // then castView checks it; a wrong type throws with the quoted field description in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'mBtnContinue' and method 'onViewClicked'");
    target.mBtnContinue = Utils.castView(view, R.id.btn_continue, "field 'mBtnContinue'", QMUIRoundButton.class);
    view7f0900df = view;
    // The debouncing listener drops further clicks until its re-enable has run on the main thread,
    // so rapid taps on this or any other debounced view call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn' and method 'onViewClicked'");
    target.mBtnReturn = Utils.castView(view, R.id.btn_return, "field 'mBtnReturn'", QMUIRoundButton.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_giveup, "field 'mBtnGiveup' and method 'onViewClicked'");
    target.mBtnGiveup = Utils.castView(view, R.id.btn_giveup, "field 'mBtnGiveup'", QMUIRoundButton.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", QMUIRoundButton.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The red-packet container, background and text are plain lookups; only the close button bound
    // next takes clicks.
    target.mRedpacketsLayout = Utils.findRequiredViewAsType(source, R.id.redpackets_layout, "field 'mRedpacketsLayout'", RelativeLayout.class);
    target.mIvRedBg = Utils.findRequiredViewAsType(source, R.id.iv_red_bg, "field 'mIvRedBg'", ImageView.class);
    target.mRedpacketsRemind = Utils.findRequiredViewAsType(source, R.id.redpackets_remind, "field 'mRedpacketsRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.iv_btn_close, "field 'mBtnClose'", ImageView.class);
    view7f09033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // spree_layout is a LinearLayout used as a click target, so a tap anywhere in that row reaches
    // onViewClicked with the layout itself as v.
    view = Utils.findRequiredView(source, R.id.spree_layout, "field 'mSpreeLayout' and method 'onViewClicked'");
    target.mSpreeLayout = Utils.castView(view, R.id.spree_layout, "field 'mSpreeLayout'", LinearLayout.class);
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSpreeRemind = Utils.findRequiredViewAsType(source, R.id.spree_remind, "field 'mSpreeRemind'", TextView.class);
    target.mSpreeTime = Utils.findRequiredViewAsType(source, R.id.spree_time, "field 'mSpreeTime'", TextView.class);
    target.mSpreeText = Utils.findRequiredViewAsType(source, R.id.spree_text, "field 'mSpreeText'", TextView.class);
    // iv_red_close and tv_btn_go_invitation get no dialog field; they are found only to take
    // clicks, and the fields here are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.iv_red_close, "method 'onViewClicked'");
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_go_invitation, "method 'onViewClicked'");
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Works on a local copy so the instance field can be nulled first, making any later call throw
   * instead of touching a released dialog.
   */
  @Override
  public void unbind() {
    PromotionTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen view fields the constructor set are nulled, so the dialog holds no views after
    // unbind.
    target.mSigninLayout = null;
    target.mIvBg = null;
    target.mTvRemind = null;
    target.mRemindLayout = null;
    target.mRemindTop = null;
    target.mRemindBottom = null;
    target.mBtnLayout = null;
    target.mBtnContinue = null;
    target.mBtnReturn = null;
    target.mBtnGiveup = null;
    target.mBtnOk = null;
    target.mRedpacketsLayout = null;
    target.mIvRedBg = null;
    target.mRedpacketsRemind = null;
    target.mBtnClose = null;
    target.mSpreeLayout = null;
    target.mSpreeRemind = null;
    target.mSpreeTime = null;
    target.mSpreeText = null;

    // Each listener is removed before its field is dropped, since the anonymous listener holds the
    // dialog and the view would otherwise keep it reachable.
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f09033b.setOnClickListener(null);
    view7f09033b = null;
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
  }
}
