/*
 * Binds WelActivity's iv_bg field to the ImageView with that id under the given root view, or
 * under the window's decor view for the one-argument constructor.
 */
package com.evrinix.ccser.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class WelActivity_ViewBinding implements Unbinder {
  private WelActivity target;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelActivity_ViewBinding(WelActivity target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelActivity target = this.target;
    // unbind can run only once: it clears iv_bg, and a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
  }
}
