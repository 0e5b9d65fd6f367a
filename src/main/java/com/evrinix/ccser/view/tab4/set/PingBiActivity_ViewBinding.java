/*
 * Connects a PingBiActivity's layout to its fields. It finds the back button, the three toggles
 * and the send view by id. The back button and send view get debounced click listeners that call
 * ib_backClick and rtv_sendClick. unbind, allowed only once, nulls the five fields and removes
 * both listeners.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class PingBiActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  private PingBiActivity target;

  private View ibBackView;

  private View rtvSendView;

  @UiThread
  public PingBiActivity_ViewBinding(PingBiActivity target) {
    // Searches from the decor view, so the layout must be inflated before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingBiActivity_ViewBinding(final PingBiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // The toggles are bound without listeners; their checked state is read only when send is
    // tapped.
    target.tb_1 = Utils.findRequiredViewAsType(source, R.id.tb_1, "field 'tb_1'", ToggleButton.class);
    target.tb_2 = Utils.findRequiredViewAsType(source, R.id.tb_2, "field 'tb_2'", ToggleButton.class);
    target.tb_3 = Utils.findRequiredViewAsType(source, R.id.tb_3, "field 'tb_3'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.rtv_send, "field 'rtv_send' and method 'rtv_sendClick'");
    target.rtv_send = Utils.castView(view, R.id.rtv_send, "field 'rtv_send'", RoundTextView.class);
    rtvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_sendClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PingBiActivity target = this.target;
    // A second unbind throws rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tb_1 = null;
    target.tb_2 = null;
    target.tb_3 = null;
    target.rtv_send = null;

    // Removing the listeners drops the references from the views to the anonymous listeners, which
    // capture the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvSendView.setOnClickListener(null);
    rtvSendView = null;
  }
}
