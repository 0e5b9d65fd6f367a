/*
 * Binds MsgCommentActivity's back button, refresh layout and recycler view by id from a source
 * view. Clicks on the back button go to ib_backClick through a debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * every binding and may run only once, because it throws once the target has been cleared.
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

public class MsgCommentActivity_ViewBinding implements Unbinder {
  private MsgCommentActivity target;

  private View ibBackView;

  @UiThread
  public MsgCommentActivity_ViewBinding(MsgCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCommentActivity_ViewBinding(final MsgCommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // Kept so unbind can remove the click listener from this view.
    ibBackView = view;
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
    MsgCommentActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listener stops the view from keeping the anonymous listener, which holds the
    // captured target activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
