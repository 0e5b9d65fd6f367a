/*
 * Attaches a WarnShareActivity to its views: the views with ids rl, v_top, tv_cancel and
 * rv_recycler are looked up under a root view and written into the activity's fields. Clicks on
 * v_top and tv_cancel go to v_topClick and tv_cancelClick, which both close the page. unbind
 * reverses all of this, and a second call throws.
 */
package com.evrinix.ccser.view.share;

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

public class WarnShareActivity_ViewBinding implements Unbinder {
  private WarnShareActivity target;

  private View viewVTop;

  private View viewTvCancel;

  @UiThread
  public WarnShareActivity_ViewBinding(WarnShareActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarnShareActivity_ViewBinding(final WarnShareActivity target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_top, "field 'v_top' and method 'v_topClick'");
    target.v_top = view;
    viewVTop = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    // castView checks that the view found is a TextView and throws with a message naming the field
    // if it is not; the plain View is still kept for the listener.
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    // Kept here so unbind can remove the listener after the activity's field is nulled.
    viewTvCancel = view;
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
    WarnShareActivity target = this.target;
    // target is cleared first, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.v_top = null;
    target.tv_cancel = null;
    target.rv_recycler = null;

    viewVTop.setOnClickListener(null);
    viewVTop = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
