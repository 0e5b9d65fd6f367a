/*
 * Binds UpgradeTipsDialog's fields by id and routes clicks on the shop button to onViewClicked,
 * keeping that view so unbind can remove the listener. Lookups throw if an id is missing or has
 * the wrong type. unbind clears the fields and the listener, and throws if called twice.
 */
package com.evrinix.ccser.user.myview.usergrowth.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class UpgradeTipsDialog_ViewBinding implements Unbinder {
  private UpgradeTipsDialog target;

  private View goPointsmallView;

  public UpgradeTipsDialog_ViewBinding(UpgradeTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeTipsDialog_ViewBinding(final UpgradeTipsDialog target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    // One lookup serves both the field and the click target, so the cast to ImageView is checked
    // in a separate step.
    View view = Utils.findRequiredView(source, R.id.go_pointsmall, "field 'mGoPointsmall' and method 'onViewClicked'");
    target.mGoPointsmall = Utils.castView(view, R.id.go_pointsmall, "field 'mGoPointsmall'", ImageView.class);
    goPointsmallView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from sending two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvLevel = null;
    target.mGoPointsmall = null;

    goPointsmallView.setOnClickListener(null);
    goPointsmallView = null;
  }
}
