/*
 * Binds ContractActivity's back button, six TextViews and six LinearLayout rows from the decor
 * view or a given root. It routes clicks on the back button and on each row to that view's handler
 * through DebouncingOnClickListener. Each clickable view is also kept in a private field, so
 * unbind can remove its listener after nulling the activity's fields. Every lookup is required, so
 * a missing id or a wrong view type fails during binding, and unbind may run only once.
 */
package com.evrinix.ccser.view.tab4.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Held here because the activity's fields are nulled on unbind while the listener still has to
   * be removed from this view.
   */
  private View view_ib_back;

  private View view_ll_1;

  private View view_ll_2;

  private View view_ll_3;

  private View view_ll_4;

  private View view_ll_5;

  private View view_ll_6;

  /**
   * Uses the decor view as root, so the activity's content view must already be set or the
   * required lookups throw.
   */
  @UiThread
  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call its handlers.
   */
  @UiThread
  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    View view;
    // Views that get a listener are found as plain Views and then cast, so the uncast View can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    view_ib_back = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // The six text views are only looked up and typed; they get no listeners and no private
    // fields.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    // Rows ll_1 to ll_6 repeat the back button's pattern, each routed to its own ll_NClick method.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll_1' and method 'll_1Click'");
    target.ll_1 = Utils.castView(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    view_ll_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_1Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll_2' and method 'll_2Click'");
    target.ll_2 = Utils.castView(view, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    view_ll_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_2Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll_3' and method 'll_3Click'");
    target.ll_3 = Utils.castView(view, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    view_ll_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_3Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll_4' and method 'll_4Click'");
    target.ll_4 = Utils.castView(view, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    view_ll_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_4Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll_5' and method 'll_5Click'");
    target.ll_5 = Utils.castView(view, R.id.ll_5, "field 'll_5'", LinearLayout.class);
    view_ll_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_5Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll_6' and method 'll_6Click'");
    target.ll_6 = Utils.castView(view, R.id.ll_6, "field 'll_6'", LinearLayout.class);
    view_ll_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_6Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
    target.ll_6 = null;

    // Uses the saved views, not the activity's fields, which were nulled just above.
    view_ib_back.setOnClickListener(null);
    view_ib_back = null;

    view_ll_1.setOnClickListener(null);
    view_ll_1 = null;

    view_ll_2.setOnClickListener(null);
    view_ll_2 = null;

    view_ll_3.setOnClickListener(null);
    view_ll_3 = null;

    view_ll_4.setOnClickListener(null);
    view_ll_4 = null;

    view_ll_5.setOnClickListener(null);
    view_ll_5 = null;

    view_ll_6.setOnClickListener(null);
    view_ll_6 = null;
  }
}
