/*
 * Binds GuanZhuActivity's back button, swipe-refresh layout and follows recycler to the activity's
 * fields by id. Back-button clicks go through a debouncing listener to ib_backClick. unbind nulls
 * the fields and removes the listener, and throws if called after the binding has already been
 * cleared.
 */
package com.evrinix.ccser.view.tab4.fensi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class GuanZhuActivity_ViewBinding implements Unbinder {
  private GuanZhuActivity target;

  private View viewIbBack;

  @UiThread
  public GuanZhuActivity_ViewBinding(GuanZhuActivity target) {
    // Uses the window decor view as the search root, so the layout must be set before this binding
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanZhuActivity_ViewBinding(final GuanZhuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // The raw view is kept only so unbind can remove the listener that captures the activity.
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ib_backClick(v);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listener releases its reference to the activity before the stored view is
    // dropped.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
