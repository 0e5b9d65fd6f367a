/*
 * Looks up the fragment's recycler view in its inflated layout, assigns it to rv_recycler, and
 * clears that reference again on unbind.
 */
package com.evrinix.ccser.view.tab1.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class SearchZongFragment_ViewBinding implements Unbinder {
  private SearchZongFragment target;

  @UiThread
  public SearchZongFragment_ViewBinding(SearchZongFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with id rv_recycler or that view is not a RecyclerView, so
    // a layout mismatch fails at bind time.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchZongFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
  }
}
