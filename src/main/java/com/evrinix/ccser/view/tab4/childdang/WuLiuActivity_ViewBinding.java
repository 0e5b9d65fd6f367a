/*
 * Connects WuLiuActivity's fields to the views in its layout and routes two views' clicks to its
 * handler methods. The constructor finds each required id under source, which is the window's
 * decor view for the one-argument form, and casts it to the field's type. unbind reverses every
 * assignment and listener. Because target is cleared on the first call, a second unbind throws.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.timeline.UnderLineLinearLayout;

public class WuLiuActivity_ViewBinding implements Unbinder {
  private WuLiuActivity target;

  /**
   * Kept so unbind can remove the click listener; the target's own field is cleared separately.
   */
  private View ibBackView;

  private View tvGuandianView;

  @UiThread
  public WuLiuActivity_ViewBinding(WuLiuActivity target) {
    // Requires the activity's content to be set already, since the lookup searches the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiuActivity_ViewBinding(final WuLiuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, then forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_gong = Utils.findRequiredViewAsType(source, R.id.tv_gong, "field 'tv_gong'", TextView.class);
    target.tv_danhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tv_danhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guandian, "field 'tv_guandian' and method 'tv_guandianClick'");
    target.tv_guandian = Utils.castView(view, R.id.tv_guandian, "field 'tv_guandian'", TextView.class);
    tvGuandianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guandianClick(p0);
      }
    });
    target.underline_layout = Utils.findRequiredViewAsType(source, R.id.underline_layout, "field 'underline_layout'", UnderLineLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WuLiuActivity target = this.target;
    // Clearing target below makes any repeated unbind fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.tv_status = null;
    target.tv_gong = null;
    target.tv_danhao = null;
    target.tv_guandian = null;
    target.underline_layout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvGuandianView.setOnClickListener(null);
    tvGuandianView = null;
  }
}
