/*
 * Binds MsgSystemActivity's three view fields from a layout source and wires the ib_back click to
 * ib_backClick. The one-argument constructor uses the window's decor view as that source.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the wrong
 * type. unbind reverses everything: it nulls the fields and removes the click listener.
 */
package com.evrinix.ccser.view.tab1.msg;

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

public class MsgSystemActivity_ViewBinding implements Unbinder {
  private MsgSystemActivity target;

  /**
   * Keeps the ib_back view so that unbind can remove its listener after the target's field is
   * cleared.
   */
  private View view2131689679;

  @UiThread
  public MsgSystemActivity_ViewBinding(MsgSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgSystemActivity_ViewBinding(final MsgSystemActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // Butterknife's debouncing listener forwards the click to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
