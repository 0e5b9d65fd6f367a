/*
 * ButterKnife binding for LogoutCheckFragment. The constructor fetches the three required views
 * from the inflated layout, stores them in the fragment's fields, and routes clicks on the request
 * button to onViewClicked. unbind undoes all of this and can succeed only once.
 */
package com.evrinix.ccser.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.edittext.GridPasswordView;

public class LogoutCheckFragment_ViewBinding implements Unbinder {
  private LogoutCheckFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after the target has been
   * cleared.
   */
  private View viewBtnRequestVerifyCode;

  public LogoutCheckFragment_ViewBinding(final LogoutCheckFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", GridPasswordView.class);
    // One lookup serves both the field and the click handler, so a missing id reports both uses in
    // its error message.
    view = Utils.findRequiredView(source, R.id.btn_request_verify_code, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.btn_request_verify_code, "field 'mBtnGetCode'", Button.class);
    viewBtnRequestVerifyCode = view;
    // The debouncing listener forwards clicks to onViewClicked, which asks for a new code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LogoutCheckFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnGetCode = null;

    viewBtnRequestVerifyCode.setOnClickListener(null);
    viewBtnRequestVerifyCode = null;
  }
}
