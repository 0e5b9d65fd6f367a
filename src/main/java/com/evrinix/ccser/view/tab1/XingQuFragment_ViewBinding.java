/*
 * Butter Knife binding that looks up tv_refress and rv_recycler in the source view and stores them
 * in the fragment's fields. Clicks on tv_refress go through a debouncing listener to
 * tv_refressClick. unbind clears the fields and the listener.
 */
package com.evrinix.ccser.view.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class XingQuFragment_ViewBinding implements Unbinder {
  private XingQuFragment target;

  private View tvRefressView;

  @UiThread
  public XingQuFragment_ViewBinding(final XingQuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_refress, "field 'tv_refress' and method 'tv_refressClick'");
    target.tv_refress = Utils.castView(view, R.id.tv_refress, "field 'tv_refress'", TextView.class);
    tvRefressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_refressClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XingQuFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refress = null;
    target.rv_recycler = null;

    tvRefressView.setOnClickListener(null);
    tvRefressView = null;
  }
}
