/*
 * Binds YaoShareActivity's four view fields from a source view and wires v_top and tv_cancel to
 * their click methods through ButterKnife's debouncing listener. The one-argument constructor
 * searches the window's decor view. unbind nulls the fields, removes both click listeners and
 * drops the target reference, so a second call throws. The two clickable views are kept in their
 * own fields only so that unbind can detach their listeners.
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

public class YaoShareActivity_ViewBinding implements Unbinder {
  private YaoShareActivity target;

  private View view2131689655;

  private View view2131689653;

  @UiThread
  public YaoShareActivity_ViewBinding(YaoShareActivity target) {
    // Using the decor view as the source means every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoShareActivity_ViewBinding(final YaoShareActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing, and the quoted description names the
    // field in that error.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_top, "field 'v_top' and method 'v_topClick'");
    target.v_top = view;
    view2131689655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.v_topClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    // tv_cancel is cast to TextView, while v_top stays a plain View.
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
    YaoShareActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.v_top = null;
    target.tv_cancel = null;
    target.rv_recycler = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks.
    view2131689655.setOnClickListener(null);
    view2131689655 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
  }
}
