/*
 * Copies the fragment's RecyclerView and SwipeRefreshLayout from an inflated view into its fields
 * and nulls them on unbind. Both views are required, so a missing id or a wrong view type fails
 * while binding.
 */
package com.evrinix.ccser.view.tab1.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class SearchShiFragment_ViewBinding implements Unbinder {
  private SearchShiFragment target;

  @UiThread
  public SearchShiFragment_ViewBinding(SearchShiFragment target, View source) {
    this.target = target;

    // Throws if R.id.rv_recycler is missing from source or is not a RecyclerView.
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchShiFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recycler = null;
    target.swipeLayout = null;
  }
}
