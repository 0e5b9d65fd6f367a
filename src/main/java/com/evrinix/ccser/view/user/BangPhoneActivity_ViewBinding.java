/*
 * Binds BangPhoneActivity's views and click handlers by ID and undoes the binding on request. The
 * constructor looks up the two inputs and three buttons inside the source view and stores them in
 * the activity's fields. It wires each button to its click method through a debouncing listener,
 * and keeps the clickable views here so unbind can detach their listeners later. unbind clears
 * every field it set and may run only once.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class BangPhoneActivity_ViewBinding implements Unbinder {
  private BangPhoneActivity target;

  private View view2131689853;

  private View view2131689648;

  private View view2131689650;

  @UiThread
  public BangPhoneActivity_ViewBinding(BangPhoneActivity target) {
    // With no source given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangPhoneActivity_ViewBinding(final BangPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    // Each clickable view is fetched untyped first, so the same reference can be cast into the
    // field and also kept for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'tv_yzmClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131689853 = view;
    // DebouncingOnClickListener drops a click that follows another too closely. This is in
    // addition to the activity's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tv_okClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangPhoneActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_yzm = null;
    target.tv_yzm = null;
    target.tv_no = null;
    target.tv_ok = null;

    // Removing the listeners means these views no longer hold the anonymous classes that call into
    // the activity.
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689648.setOnClickListener(null);
    view2131689648 = null;
    view2131689650.setOnClickListener(null);
    view2131689650 = null;
  }
}
