/*
 * ButterKnife binding for LogoutFragment. The constructor fetches the six required views, stores
 * them in the fragment's fields, and routes clicks on the logout button to onViewClicked through a
 * debouncing listener. unbind nulls every field and detaches the listener, and can succeed only
 * once.
 */
package com.evrinix.ccser.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.CommonListItemView;

public class LogoutFragment_ViewBinding implements Unbinder {
  private LogoutFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target reference is
   * dropped.
   */
  private View viewBtnGoLogout;

  public LogoutFragment_ViewBinding(final LogoutFragment target, View source) {
    this.target = target;

    View view;
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", CommonListItemView.class);
    target.mTvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    // One lookup provides both the mBtnGoLogout field and the click target. It is cast to
    // TextView, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_go_logout, "field 'mBtnGoLogout' and method 'onViewClicked'");
    target.mBtnGoLogout = Utils.castView(view, R.id.btn_go_logout, "field 'mBtnGoLogout'", TextView.class);
    viewBtnGoLogout = view;
    // Clicks are forwarded to onViewClicked, which either deletes the account or starts
    // verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound after the click wiring. This order has no effect, since all lookups finish before the
    // constructor returns.
    target.mIvLogoutIcon = Utils.findRequiredViewAsType(source, R.id.iv_logout_icon, "field 'mIvLogoutIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoutFragment target = this.target;
    // Prevents a double unbind, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mTvLogout = null;
    target.mIntroduce = null;
    target.mTvWarning = null;
    target.mBtnGoLogout = null;
    target.mIvLogoutIcon = null;

    // Removing the listener stops later clicks from reaching a fragment whose fields are now null.
    viewBtnGoLogout.setOnClickListener(null);
    viewBtnGoLogout = null;
  }
}
