/*
 * Binds a CollectActivity's back button, swipe-refresh layout and recycler view from a view tree
 * into the activity's fields, and sends back-button taps to ib_backClick through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the tree. unbind nulls
 * those fields and drops the listener.
 */
package com.evrinix.ccser.view.tab4;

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

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the target's own field
   * has been nulled.
   */
  private View  ib_backView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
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
    CollectActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    ib_backView.setOnClickListener(null);
    ib_backView = null;
  }
}
