/*
 * Binds MsgRemindActivity's back button, swipe layout and recycler view to the views with matching
 * ids under a root view, and sends back-button clicks to ib_backClick. The one-argument
 * constructor uses the activity window's decor view as that root. The required-view lookups throw
 * if an id is missing or the view has the wrong type. unbind clears the three fields and the click
 * listener, and a second call throws.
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

public class MsgRemindActivity_ViewBinding implements Unbinder {
  private MsgRemindActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131689679;

  @UiThread
  public MsgRemindActivity_ViewBinding(MsgRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgRemindActivity_ViewBinding(final MsgRemindActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one.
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
    MsgRemindActivity target = this.target;
    // target is cleared before anything else, so calling unbind again hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
