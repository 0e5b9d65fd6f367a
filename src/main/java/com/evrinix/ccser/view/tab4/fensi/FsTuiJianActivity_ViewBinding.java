/*
 * Connects an FsTuiJianActivity to its inflated views. The constructor finds the back button,
 * swipe-refresh layout and recycler by id, stores them in the activity's fields, and routes
 * back-button clicks to ib_backClick. unbind later clears those fields and the click listener. The
 * binding is meant to be built once and unbound once, since a second unbind throws.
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

public class FsTuiJianActivity_ViewBinding implements Unbinder {
  private FsTuiJianActivity target;

  private View viewIbBack;

  @UiThread
  public FsTuiJianActivity_ViewBinding(FsTuiJianActivity target) {
    // Searches the activity's whole window decor view, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FsTuiJianActivity_ViewBinding(final FsTuiJianActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // Kept so unbind can detach the click listener. The listener captures target, so leaving it
    // attached would hold the activity.
    viewIbBack = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives while an earlier click
    // is still being handled.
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
    FsTuiJianActivity target = this.target;
    // Holding target as null marks the binding cleared, so a second call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Detaching the listener drops its captured reference to the activity, then the stored view is
    // released.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
