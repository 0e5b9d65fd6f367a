/*
 * Binds SetActivity's back button, RecyclerView and exit TextView, and routes clicks on the back
 * button and exit text to ib_backClick and tv_exitClick through debouncing listeners. The two
 * clickable views are kept privately so unbind can detach their listeners after it clears the
 * activity's fields. Every lookup is required, so a layout missing one of the three ids fails at
 * bind time.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View view_ib_back;

  private View view_tv_exit;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // With the decor view as root, setContentView must have run already for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view_ib_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // The list gets no click listener, so unlike the other two views it is not stored in a private
    // field.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'tv_exitClick'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    view_tv_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_recycler = null;
    target.tv_exit = null;

    view_ib_back.setOnClickListener(null);
    view_ib_back = null;

    view_tv_exit.setOnClickListener(null);
    view_tv_exit = null;
  }
}
