/*
 * Binds the refresh text and the card RecyclerView of Tab1MapFragment, sending clicks on the
 * refresh text to tv_refressClick. unbind clears both fields and that click listener, and it may
 * run only once.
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

public class Tab1MapFragment_ViewBinding implements Unbinder {
  private Tab1MapFragment target;

  private View view2131690107;

  @UiThread
  public Tab1MapFragment_ViewBinding(final Tab1MapFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refress, "field 'tv_refress' and method 'tv_refressClick'");
    target.tv_refress = Utils.castView(view, R.id.tv_refress, "field 'tv_refress'", TextView.class);
    // The clicked view is kept only so that unbind can detach its listener.
    view2131690107 = view;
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
    Tab1MapFragment target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refress = null;
    target.rv_recycler = null;

    // The listener captures target, so it is removed to keep the view from holding the fragment
    // after unbinding.
    view2131690107.setOnClickListener(null);
    view2131690107 = null;
  }
}
