/*
 * Binds the activity's four swipe-refresh layouts and their four recycler views by id, then clears
 * them on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches whatever root it is given. Each lookup fails with an error naming the
 * field if the id is missing or the view has the wrong type. unbind may be called only once.
 */
package com.evrinix.ccser.view.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ZhuYeActivity_ViewBinding implements Unbinder {
  private ZhuYeActivity target;

  @UiThread
  public ZhuYeActivity_ViewBinding(ZhuYeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuYeActivity_ViewBinding(ZhuYeActivity target, View source) {
    this.target = target;

    // Ids and fields pair by number: swipeLayoutN goes with rv_recyclerN, for N from 1 to 4.
    target.swipeLayout1 = Utils.findRequiredViewAsType(source, R.id.swipeLayout1, "field 'swipeLayout1'", SwipeRefreshLayout.class);
    target.rv_recycler1 = Utils.findRequiredViewAsType(source, R.id.rv_recycler1, "field 'rv_recycler1'", RecyclerView.class);
    target.swipeLayout2 = Utils.findRequiredViewAsType(source, R.id.swipeLayout2, "field 'swipeLayout2'", SwipeRefreshLayout.class);
    target.rv_recycler2 = Utils.findRequiredViewAsType(source, R.id.rv_recycler2, "field 'rv_recycler2'", RecyclerView.class);
    target.swipeLayout3 = Utils.findRequiredViewAsType(source, R.id.swipeLayout3, "field 'swipeLayout3'", SwipeRefreshLayout.class);
    target.rv_recycler3 = Utils.findRequiredViewAsType(source, R.id.rv_recycler3, "field 'rv_recycler3'", RecyclerView.class);
    target.swipeLayout4 = Utils.findRequiredViewAsType(source, R.id.swipeLayout4, "field 'swipeLayout4'", SwipeRefreshLayout.class);
    target.rv_recycler4 = Utils.findRequiredViewAsType(source, R.id.rv_recycler4, "field 'rv_recycler4'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuYeActivity target = this.target;
    // Because target is nulled first, a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.swipeLayout1 = null;
    target.rv_recycler1 = null;
    target.swipeLayout2 = null;
    target.rv_recycler2 = null;
    target.swipeLayout3 = null;
    target.rv_recycler3 = null;
    target.swipeLayout4 = null;
    target.rv_recycler4 = null;
  }
}
