/*
 * Finds the back button, swipe layout and recycler view by id and stores them in FenSiActivity's
 * fields. It routes back-button clicks to ib_backClick; unbind clears all of it.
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

public class FenSiActivity_ViewBinding implements Unbinder {
  private FenSiActivity target;

  private View view2131689679;

  @UiThread
  public FenSiActivity_ViewBinding(FenSiActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenSiActivity_ViewBinding(final FenSiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string becomes part of that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // DebouncingOnClickListener passes taps on to ib_backClick and filters out rapid repeats.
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
    FenSiActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
