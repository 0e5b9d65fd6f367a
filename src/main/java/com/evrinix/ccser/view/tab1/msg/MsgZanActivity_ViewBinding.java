/*
 * Links a MsgZanActivity's fields to views in its layout and later unlinks them. The constructor
 * looks up ib_back, swipeLayout and rv_recycler by id and sends debounced back-button clicks to
 * ib_backClick. unbind nulls those fields and removes the listener, so it can succeed only once
 * per binding.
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

public class MsgZanActivity_ViewBinding implements Unbinder {
  private MsgZanActivity target;

  private View ib_backView;

  @UiThread
  public MsgZanActivity_ViewBinding(MsgZanActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgZanActivity_ViewBinding(final MsgZanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // The view is kept here so unbind can still remove its click listener after the target's field
    // has been cleared.
    ib_backView = view;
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
    MsgZanActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    ib_backView.setOnClickListener(null);
    ib_backView = null;
  }
}
