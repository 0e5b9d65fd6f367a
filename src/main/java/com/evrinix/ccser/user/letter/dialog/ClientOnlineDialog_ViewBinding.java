/*
 * Fills the dialog's four view fields by looking up each id inside a source view, and sets them
 * back to null on unbind. The one-argument constructor uses the dialog window's decor view as the
 * source, so the content view must already be set when it runs.
 */
package com.evrinix.ccser.user.letter.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ClientOnlineDialog_ViewBinding implements Unbinder {
  private ClientOnlineDialog target;

  @UiThread
  public ClientOnlineDialog_ViewBinding(ClientOnlineDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOnlineDialog_ViewBinding(ClientOnlineDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.mOnlineImg = Utils.findRequiredViewAsType(source, R.id.online_img, "field 'mOnlineImg'", ImageView.class);
    target.mOnlineMsg = Utils.findRequiredViewAsType(source, R.id.online_msg, "field 'mOnlineMsg'", TextView.class);
    target.mBtnWrong = Utils.findRequiredViewAsType(source, R.id.btn_wrong, "field 'mBtnWrong'", TextView.class);
    target.mBtnOnline = Utils.findRequiredViewAsType(source, R.id.btn_online, "field 'mBtnOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    ClientOnlineDialog target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineImg = null;
    target.mOnlineMsg = null;
    target.mBtnWrong = null;
    target.mBtnOnline = null;
  }
}
