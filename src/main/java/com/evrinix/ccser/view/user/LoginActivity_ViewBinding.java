/*
 * Looks up LoginActivity's eleven views by ID under a root view and stores them in the activity's
 * fields. Clicks on seven of them are routed to the matching handler methods. Each click-bound
 * view is also kept in a private field so that unbind can detach its listener. unbind clears
 * target, the eleven activity fields and those seven views, and throws if called a second time.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Holds the exit button for listener removal. The six View fields after it do the same for the
   * other click-bound views.
   */
  private View view2131689984;

  private View view2131689977;

  private View view2131689978;

  private View view2131689979;

  private View view2131689981;

  private View view2131689982;

  private View view2131689983;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws, with the text naming the field and method. The view is then cast to
    // ImageButton, and a wrong type also throws.
    view = Utils.findRequiredView(source, R.id.ib_exit, "field 'ib_exit' and method 'ib_exitClick'");
    target.ib_exit = Utils.castView(view, R.id.ib_exit, "field 'ib_exit'", ImageButton.class);
    view2131689984 = view;
    // The debouncing listener ignores repeat clicks until its re-enable runnable has run on the
    // main thread, then calls ib_exitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_exitClick(p0);
      }
    });
    // These four views take no click listener here, so each is found and type-checked in one call
    // and kept in no View field.
    target.tv_jing = Utils.findRequiredViewAsType(source, R.id.tv_jing, "field 'tv_jing'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // ib_pwb's behaviour comes from the touch listener that configViews sets on it.
    target.ib_pwb = Utils.findRequiredViewAsType(source, R.id.ib_pwb, "field 'ib_pwb'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_repwd, "field 'tv_repwd' and method 'tv_repwdClick'");
    target.tv_repwd = Utils.castView(view, R.id.tv_repwd, "field 'tv_repwd'", TextView.class);
    view2131689977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_repwdClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tv_reg' and method 'tv_regClick'");
    target.tv_reg = Utils.castView(view, R.id.tv_reg, "field 'tv_reg'", TextView.class);
    view2131689978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_regClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_login, "field 'rtv_login' and method 'rtv_loginClick'");
    // The cast checks for the app's RoundTextView type, not for a plain TextView.
    target.rtv_login = Utils.castView(view, R.id.rtv_login, "field 'rtv_login'", RoundTextView.class);
    view2131689979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_wei, "field 'ib_wei' and method 'ib_weiClick'");
    target.ib_wei = Utils.castView(view, R.id.ib_wei, "field 'ib_wei'", ImageButton.class);
    view2131689981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_weiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_qq, "field 'ib_qq' and method 'ib_qqClick'");
    target.ib_qq = Utils.castView(view, R.id.ib_qq, "field 'ib_qq'", ImageButton.class);
    view2131689982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_qqClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_bo, "field 'ib_bo' and method 'ib_boClick'");
    target.ib_bo = Utils.castView(view, R.id.ib_bo, "field 'ib_bo'", ImageButton.class);
    view2131689983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_boClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails fast on a second unbind instead of working with cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven view references the activity holds, so its handlers must not use them
    // after unbind.
    target.ib_exit = null;
    target.tv_jing = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.ib_pwb = null;
    target.tv_repwd = null;
    target.tv_reg = null;
    target.rtv_login = null;
    target.ib_wei = null;
    target.ib_qq = null;
    target.ib_bo = null;

    // Removing each listener drops the captured reference to the activity, then the view reference
    // itself is cleared.
    view2131689984.setOnClickListener(null);
    view2131689984 = null;
    view2131689977.setOnClickListener(null);
    view2131689977 = null;
    view2131689978.setOnClickListener(null);
    view2131689978 = null;
    view2131689979.setOnClickListener(null);
    view2131689979 = null;
    view2131689981.setOnClickListener(null);
    view2131689981 = null;
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
    view2131689983.setOnClickListener(null);
    view2131689983 = null;
  }
}
