/*
 * Connects SelectLossLocationActivity's fields and back-button handler to views in its layout, and
 * undoes that in unbind. The single-argument constructor searches the window's decor view. The
 * two-argument one looks each view up by id, fails if a view is missing, and keeps the back button
 * so its listener can be cleared later.
 */
package com.evrinix.ccser.view.floatview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evrinix.ccser.R;

public class SelectLossLocationActivity_ViewBinding implements Unbinder {
  private SelectLossLocationActivity target;

  private View view2131689679;

  @UiThread
  public SelectLossLocationActivity_ViewBinding(SelectLossLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLossLocationActivity_ViewBinding(final SelectLossLocationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // The debouncing listener forwards a click to ib_backClick and drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ib_backClick(v);
      }
    });
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLossLocationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.bmapView = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
  }
}
