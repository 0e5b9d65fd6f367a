/*
 * Finds tv_desc, ib_hulue and ib_shen in DNAShenActivity's view tree and stores them into its
 * fields. It forwards clicks on the two buttons to ib_hulueClick and ib_shenClick through
 * DebouncingOnClickListener. The two button views are kept here so unbind can detach their
 * listeners. unbind clears the fields and listeners, and a second call throws.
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

public class DNAShenActivity_ViewBinding implements Unbinder {
  private DNAShenActivity target;

  private View view2131689952;

  private View view2131689953;

  @UiThread
  public DNAShenActivity_ViewBinding(DNAShenActivity target) {
    // Using the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DNAShenActivity_ViewBinding(final DNAShenActivity target, View source) {
    this.target = target;

    View view;
    // tv_desc is bound for display only and gets no click handler.
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_hulue, "field 'ib_hulue' and method 'ib_hulueClick'");
    target.ib_hulue = Utils.castView(view, R.id.ib_hulue, "field 'ib_hulue'", ImageButton.class);
    // The view is kept only so unbind can remove its listener.
    view2131689952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_hulueClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_shen, "field 'ib_shen' and method 'ib_shenClick'");
    target.ib_shen = Utils.castView(view, R.id.ib_shen, "field 'ib_shen'", ImageButton.class);
    view2131689953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_shenClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DNAShenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw IllegalStateException.
    this.target = null;

    target.tv_desc = null;
    target.ib_hulue = null;
    target.ib_shen = null;

    view2131689952.setOnClickListener(null);
    view2131689952 = null;
    view2131689953.setOnClickListener(null);
    view2131689953 = null;
  }
}
