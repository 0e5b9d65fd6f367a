/*
 * Binds the activity's back button, phone label and card to its fields by view id, and sends
 * clicks on the button and the card to its ib_backClick and cardClick methods. unbind undoes all
 * of it. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's layout is set.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class Manager1Activity_ViewBinding implements Unbinder {
  private Manager1Activity target;

  /**
   * Holds the back button view so unbind can remove the click listener set on it.
   */
  private View view2131689679;

  /**
   * Holds the card view for the same reason.
   */
  private View view2131689850;

  @UiThread
  public Manager1Activity_ViewBinding(Manager1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Manager1Activity_ViewBinding(final Manager1Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card, "field 'card' and method 'cardClick'");
    target.card = Utils.castView(view, R.id.card, "field 'card'", CardView.class);
    view2131689850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Manager1Activity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_phone = null;
    target.card = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
