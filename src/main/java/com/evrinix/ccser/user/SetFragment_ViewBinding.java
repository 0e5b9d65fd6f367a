/*
 * Wires SetFragment's layout to the fragment. The constructor looks up each required view by id,
 * fills the three row fields, and gives each of nine views a debouncing click listener that
 * forwards to onViewClicked. Every clickable view is kept in a field so that unbind can remove its
 * listener and drop the reference. unbind may run only once per instance.
 */
package com.evrinix.ccser.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class SetFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private SetFragment target;

  /**
   * Each of these view fields holds one clicked view so unbind can detach its listener without
   * looking it up again.
   */
  private View view2131301215;

  private View view2131301214;

  private View view2131301213;

  private View view2131300931;

  private View view2131300869;

  private View view2131301324;

  private View view2131299899;

  private View view2131300861;

  private View view2131300832;

  @UiThread
  public SetFragment_ViewBinding(final SetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.version_update, "field 'mVersionUpdate' and method 'onViewClicked'");
    target.mVersionUpdate = Utils.castView(view, R.id.version_update, "field 'mVersionUpdate'", CommonListItemView.class);
    view2131301215 = view;
    // The debouncing listener ignores a click that arrives too soon after a previous one, then
    // forwards to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onViewClicked'");
    target.mClearCache = Utils.castView(view, R.id.clear_cache, "field 'mClearCache'", CommonListItemView.class);
    view2131301214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_security, "field 'mAccountSecurity' and method 'onViewClicked'");
    target.mAccountSecurity = Utils.castView(view, R.id.account_security, "field 'mAccountSecurity'", CommonListItemView.class);
    view2131301213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views have click handlers only and no field in SetFragment.
    view = Utils.findRequiredView(source, R.id.account_item, "method 'onViewClicked'");
    view2131300931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_evaluate, "method 'onViewClicked'");
    view2131300869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shielding_set, "method 'onViewClicked'");
    view2131301324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.black_list, "method 'onViewClicked'");
    view2131299899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_contact_us, "method 'onViewClicked'");
    view2131300861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view2131300832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFragment target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after unbind.
    target.mVersionUpdate = null;
    target.mClearCache = null;
    target.mAccountSecurity = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling into the
    // fragment.
    view2131301215.setOnClickListener(null);
    view2131301215 = null;
    view2131301214.setOnClickListener(null);
    view2131301214 = null;
    view2131301213.setOnClickListener(null);
    view2131301213 = null;
    view2131300931.setOnClickListener(null);
    view2131300931 = null;
    view2131300869.setOnClickListener(null);
    view2131300869 = null;
    view2131301324.setOnClickListener(null);
    view2131301324 = null;
    view2131299899.setOnClickListener(null);
    view2131299899 = null;
    view2131300861.setOnClickListener(null);
    view2131300861 = null;
    view2131300832.setOnClickListener(null);
    view2131300832 = null;
  }
}
