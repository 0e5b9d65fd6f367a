/*
 * Connects MsgWarnActivity's view fields and back-button handler to the views in its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view. Both
 * constructors store the target so unbind can clear it later.
 */
package com.evrinix.ccser.view.tab1.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class MsgWarnActivity_ViewBinding implements Unbinder {
  private MsgWarnActivity target;

  private View viewIbBack;

  @UiThread
  public MsgWarnActivity_ViewBinding(MsgWarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgWarnActivity_ViewBinding(final MsgWarnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id. The
    // back-button view is kept so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    viewIbBack = view;
    // Clicks go through a debouncing listener to ib_backClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgWarnActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_title = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
  }
}
