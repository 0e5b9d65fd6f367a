/*
 * Binds the back button and confirm view of an AddWarningOkActivity and forwards their clicks to
 * ib_backClick and rtv_okClick. The constructor keeps both views so unbind can remove their
 * listeners. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.evrinix.ccser.view.floatview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class AddWarningOkActivity_ViewBinding implements Unbinder {
  private AddWarningOkActivity target;

  private View ibBackView;

  private View rtvOkView;

  @UiThread
  public AddWarningOkActivity_ViewBinding(AddWarningOkActivity target) {
    // The single-argument form searches the activity's whole decor view for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWarningOkActivity_ViewBinding(final AddWarningOkActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    rtvOkView = view;
    // The debouncing listener ignores a repeat tap while the first is being handled, which keeps a
    // quick double tap from calling rtv_okClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWarningOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rtv_ok = null;

    // Listeners are cleared because each one holds the activity and would keep it reachable
    // through the views.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvOkView.setOnClickListener(null);
    rtvOkView = null;
  }
}
