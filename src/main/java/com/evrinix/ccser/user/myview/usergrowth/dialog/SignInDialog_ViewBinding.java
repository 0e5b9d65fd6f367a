/*
 * Connects SignInDialog's annotated fields to views by id and clears them again on unbind. Each
 * lookup throws if the id is absent or the view has another type, naming the field in the message.
 * unbind may run once; a second call throws because the target is already null.
 */
package com.evrinix.ccser.user.myview.usergrowth.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.evrinix.ccser.R;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  public SignInDialog_ViewBinding(SignInDialog target) {
    // Without an explicit source, views are searched in the dialog window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignInDialog_ViewBinding(SignInDialog target, View source) {
    this.target = target;

    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvSignData = Utils.findRequiredViewAsType(source, R.id.tv_sign_data, "field 'mTvSignData'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mSignLayout = Utils.findRequiredViewAsType(source, R.id.sign_layout, "field 'mSignLayout'", QMUIFloatLayout.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.iv_btn_close, "field 'mBtnClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignInDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvSignData = null;
    target.mTvSign = null;
    target.mSignLayout = null;
    target.mBtnClose = null;
  }
}
