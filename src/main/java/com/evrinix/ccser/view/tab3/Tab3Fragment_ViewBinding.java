/*
 * Binds Tab3Fragment's refresh TextView and iv_leida image to its fields, routes refresh clicks to
 * tv_refressClick, and clears both fields in unbind.
 */
package com.evrinix.ccser.view.tab3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
  private Tab3Fragment target;

  private View tv_refressView;

  /**
   * The root view is passed in explicitly. It must contain both ids, or findRequiredView throws
   * IllegalStateException.
   */
  @UiThread
  public Tab3Fragment_ViewBinding(final Tab3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_refress, "field 'tv_refress' and method 'tv_refressClick'");
    target.tv_refress = Utils.castView(view, R.id.tv_refress, "field 'tv_refress'", TextView.class);
    tv_refressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_refressClick(p0);
      }
    });
    target.iv_leida = Utils.findRequiredViewAsType(source, R.id.iv_leida, "field 'iv_leida'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab3Fragment target = this.target;
    // Because target is cleared first, any repeated unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_refress = null;
    target.iv_leida = null;

    // Detaching the listener drops the fragment reference that the anonymous listener captured.
    tv_refressView.setOnClickListener(null);
    tv_refressView = null;
  }
}
