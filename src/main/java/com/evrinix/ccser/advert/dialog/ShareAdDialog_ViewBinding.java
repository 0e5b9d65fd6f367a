/*
 * Wires ShareAdDialog's views. It finds the cancel text view and the two share targets in the
 * given root view and sends clicks on both targets to onViewClicked. unbind clears those
 * references and listeners.
 */
package com.evrinix.ccser.advert.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ShareAdDialog_ViewBinding implements Unbinder {
  private ShareAdDialog target;

  private View view2131297195;

  private View view2131297231;

  public ShareAdDialog_ViewBinding(ShareAdDialog target) {
    // This form searches the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAdDialog_ViewBinding(final ShareAdDialog target, View source) {
    this.target = target;

    View view;
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_circle, "method 'onViewClicked'");
    view2131297195 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles its next
    // message, so a double tap starts only one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "method 'onViewClicked'");
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAdDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;

    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
