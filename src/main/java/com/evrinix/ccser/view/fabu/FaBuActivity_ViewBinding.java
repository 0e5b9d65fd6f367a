/*
 * ButterKnife binding for the publish menu: it looks up the root layout, top view, cancel button
 * and grid, routes debounced clicks on the top view and cancel button to their handlers, and
 * unbind clears all of it.
 */
package com.evrinix.ccser.view.fabu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class FaBuActivity_ViewBinding implements Unbinder {
  private FaBuActivity target;

  private View view2131689655;

  private View view2131689653;

  @UiThread
  public FaBuActivity_ViewBinding(FaBuActivity target) {
    // Searching the decor view means the content view must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuActivity_ViewBinding(final FaBuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rl is absent or not a RelativeLayout, so a mismatch fails
    // at bind time.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_top, "field 'v_top' and method 'v_topClick'");
    // v_top is declared as a plain View, so no cast is needed.
    target.v_top = view;
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaBuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.v_top = null;
    target.tv_cancel = null;
    target.rv_recycler = null;

    // Listeners are removed through the saved views, because the target's fields were already
    // nulled above.
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
  }
}
