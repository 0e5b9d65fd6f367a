/*
 * Looks up the three views UserYuJingActivity reads and wires its back button. The one-argument
 * constructor binds against the window's decor view, the other against any given root view, and
 * unbind reverses the work by clearing the fields and the listener.
 */
package com.evrinix.ccser.view.tab4.yujing;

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

public class UserYuJingActivity_ViewBinding implements Unbinder {
  private UserYuJingActivity target;

  private View ibBackView;

  @UiThread
  public UserYuJingActivity_ViewBinding(UserYuJingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserYuJingActivity_ViewBinding(final UserYuJingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // the method for that error message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to ib_backClick.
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
    UserYuJingActivity target = this.target;
    // target is cleared below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // The listener is removed through the saved reference, because the activity's ib_back field
    // has just been set to null.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
