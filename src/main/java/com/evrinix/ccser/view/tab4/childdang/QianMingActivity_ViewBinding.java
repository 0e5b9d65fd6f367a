/*
 * Binds the signature screen's back button, drawing pad and two action views to QianMingActivity's
 * fields. Clicks on the back, ok and clear views go to its handlers through debouncing listeners.
 * unbind nulls the fields, removes those three listeners, and throws if called twice.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.LinePathView;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class QianMingActivity_ViewBinding implements Unbinder {
  private QianMingActivity target;

  private View ibBackView;

  private View rtvOkView;

  private View tvClearView;

  @UiThread
  public QianMingActivity_ViewBinding(QianMingActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QianMingActivity_ViewBinding(final QianMingActivity target, View source) {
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
    // The pad uses the layout ID view and takes no click handler. A view of another class under
    // that ID fails the type check here.
    target.pathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'pathView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.rtv_ok, "field 'rtv_ok' and method 'rtv_okClick'");
    target.rtv_ok = Utils.castView(view, R.id.rtv_ok, "field 'rtv_ok'", RoundTextView.class);
    rtvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_okClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'tv_clearClick'");
    target.tv_clear = Utils.castView(view, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    tvClearView = view;
    // Like the other listeners, this one ignores clicks until the main thread runs the posted
    // re-enable, so a double tap clears the pad only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_clearClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QianMingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the exception above.
    this.target = null;

    target.ib_back = null;
    target.pathView = null;
    target.rtv_ok = null;
    target.tv_clear = null;

    // Listeners are removed so the views stop referring to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    rtvOkView.setOnClickListener(null);
    rtvOkView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
