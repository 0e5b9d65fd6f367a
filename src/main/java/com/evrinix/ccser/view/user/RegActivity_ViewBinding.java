/*
 * Binds RegActivity's view fields by looking up each id under a root view and casting it to the
 * field's declared type. Six clickable views get a debounced click listener that forwards to the
 * matching activity method. Those views are also kept in their own fields so unbind can remove the
 * listeners. unbind nulls every activity field and listener and can run only once.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class RegActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared by unbind, and that null state marks the bindings as
   * released.
   */
  private RegActivity target;

  private View ibExitView;

  private View tvLoginView;

  private View rtvTokenView;

  private View tvTongyiView;

  private View tvXieyiView;

  private View cardView;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up, cast into the activity field, remembered
    // for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ib_exit, "field 'ib_exit' and method 'ib_exitClick'");
    target.ib_exit = Utils.castView(view, R.id.ib_exit, "field 'ib_exit'", ImageButton.class);
    ibExitView = view;
    // The debounced listener suppresses rapid repeated clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_exitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'tv_loginClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_loginClick(p0);
      }
    });
    // Views with no click handler only need a typed lookup and nothing kept for unbind.
    target.tv_jing = Utils.findRequiredViewAsType(source, R.id.tv_jing, "field 'tv_jing'", TextView.class);
    target.et_nike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'et_nike'", EditText.class);
    target.iv_nike = Utils.findRequiredViewAsType(source, R.id.iv_nike, "field 'iv_nike'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_phone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rtv_token, "field 'rtv_token' and method 'rtv_tokenClick'");
    target.rtv_token = Utils.castView(view, R.id.rtv_token, "field 'rtv_token'", RoundTextView.class);
    rtvTokenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_tokenClick(p0);
      }
    });
    target.rtv_token_1 = Utils.findRequiredViewAsType(source, R.id.rtv_token_1, "field 'rtv_token_1'", RoundTextView.class);
    target.et_token = Utils.findRequiredViewAsType(source, R.id.et_token, "field 'et_token'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.ib_pwb = Utils.findRequiredViewAsType(source, R.id.ib_pwb, "field 'ib_pwb'", ImageButton.class);
    target.ib_pwd2 = Utils.findRequiredViewAsType(source, R.id.ib_pwd2, "field 'ib_pwd2'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_tongyi, "field 'tv_tongyi' and method 'tv_tongyiClick'");
    target.tv_tongyi = Utils.castView(view, R.id.tv_tongyi, "field 'tv_tongyi'", TextView.class);
    tvTongyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tongyiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'tv_xieyiClick'");
    target.tv_xieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_xieyiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target locally so this.target can be cleared before the fields are released.
    RegActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_exit = null;
    target.tv_login = null;
    target.tv_jing = null;
    target.et_nike = null;
    target.iv_nike = null;
    target.et_phone = null;
    target.iv_phone = null;
    target.rtv_token = null;
    target.rtv_token_1 = null;
    target.et_token = null;
    target.et_pwd = null;
    target.et_pwd2 = null;
    target.ib_pwb = null;
    target.ib_pwd2 = null;
    target.tv_tongyi = null;
    target.tv_xieyi = null;
    target.card = null;

    // Removing the listeners stops the retained views from keeping references back to the
    // activity.
    ibExitView.setOnClickListener(null);
    ibExitView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    rtvTokenView.setOnClickListener(null);
    rtvTokenView = null;
    tvTongyiView.setOnClickListener(null);
    tvTongyiView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
