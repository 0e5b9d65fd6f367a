/*
 * ButterKnife binding for LogoutOkFragment. The constructor fills the two text fields and routes
 * btn_ok clicks to onViewClicked through a debouncing listener. unbind clears them and can succeed
 * only once.
 */
package com.evrinix.ccser.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class LogoutOkFragment_ViewBinding implements Unbinder {
  private LogoutOkFragment target;

  /**
   * Only reference to the button, since the fragment has no field for it. unbind needs it to
   * detach the listener.
   */
  private View viewBtnOk;

  public LogoutOkFragment_ViewBinding(final LogoutOkFragment target, View source) {
    this.target = target;

    View view;
    target.mLogoutType = Utils.findRequiredViewAsType(source, R.id.logout_type, "field 'mLogoutType'", TextView.class);
    target.mLogoutDescribe = Utils.findRequiredViewAsType(source, R.id.logout_describe, "field 'mLogoutDescribe'", TextView.class);
    // The error text names only the method, because this view is used as a click source and not
    // bound to a field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutOkFragment target = this.target;
    // Throws if unbind runs twice, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoutType = null;
    target.mLogoutDescribe = null;

    // Detaching the listener stops later clicks from reaching the cleared fragment.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
