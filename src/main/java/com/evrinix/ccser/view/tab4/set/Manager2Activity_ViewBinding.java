/*
 * Binds Manager2Activity's six view fields by id and sends clicks on the back button, the clear
 * button ib_yzm, tv_yzm and the card to the matching activity methods. Each clickable view is also
 * kept in its own field so unbind can remove its listener. unbind nulls the activity's fields and
 * listeners and may run only once.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class Manager2Activity_ViewBinding implements Unbinder {
  private Manager2Activity target;

  /**
   * Back button view, kept so unbind can detach its listener.
   */
  private View view2131689679;

  /**
   * ib_yzm view, kept for the same reason.
   */
  private View view2131689852;

  /**
   * tv_yzm view, kept for the same reason.
   */
  private View view2131689853;

  /**
   * Card view, kept for the same reason.
   */
  private View view2131689850;

  @UiThread
  public Manager2Activity_ViewBinding(Manager2Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Manager2Activity_ViewBinding(final Manager2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks this
    // id, so layout and activity must agree.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view2131689679 = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before doClick forwards them to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'et_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_yzm, "field 'ib_yzm' and method 'ib_yzmClick'");
    target.ib_yzm = Utils.castView(view, R.id.ib_yzm, "field 'ib_yzm'", ImageButton.class);
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_yzmClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm, "field 'tv_yzm' and method 'tv_yzmClick'");
    target.tv_yzm = Utils.castView(view, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
    view2131689853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_yzmClick(p0);
      }
    });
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
    Manager2Activity target = this.target;
    // target is cleared before the fields are nulled, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_phone = null;
    target.et_yzm = null;
    target.ib_yzm = null;
    target.tv_yzm = null;
    target.card = null;

    view2131689679.setOnClickListener(null);
    view2131689679 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;
    view2131689853.setOnClickListener(null);
    view2131689853 = null;
    view2131689850.setOnClickListener(null);
    view2131689850 = null;
  }
}
