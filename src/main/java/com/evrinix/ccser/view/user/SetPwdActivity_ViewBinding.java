/*
 * Binds SetPwdActivity's views: the constructor finds each view by id in the source view and
 * assigns it to the matching field. It fails with a message naming the field when a required view
 * is missing or of the wrong type. tv_no and tv_ok get debouncing click listeners that call
 * tv_noClick and tv_okClick. unbind clears every field and both listeners and can run only once.
 */
package com.evrinix.ccser.view.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  private View tvNoView;

  private View tvOkView;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ib_pwb = Utils.findRequiredViewAsType(source, R.id.ib_pwb, "field 'ib_pwb'", ImageButton.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.ib_pwb2 = Utils.findRequiredViewAsType(source, R.id.ib_pwb2, "field 'ib_pwb2'", ImageButton.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    // The view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'tv_noClick'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    tvNoView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before tv_noClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_noClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'tv_okClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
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
    SetPwdActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.ib_pwb = null;
    target.et_pwd2 = null;
    target.ib_pwb2 = null;
    target.rv_recycler = null;
    target.tv_no = null;
    target.tv_ok = null;

    // Removing the listeners drops their hold on the activity.
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
