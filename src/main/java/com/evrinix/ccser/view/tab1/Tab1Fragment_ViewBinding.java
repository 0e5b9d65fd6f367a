/*
 * Looks up the views of a Tab1Fragment layout inside a given source view and stores them in the
 * fragment's fields. Clicks on four of them are routed to the fragment's matching handler methods.
 * For each clickable view, the constructor also keeps the view in a field of its own so that
 * unbind can detach its listener later. unbind is one-shot: it nulls the fragment's view fields
 * and clears every stored listener, and a second call throws IllegalStateException.
 */
package com.evrinix.ccser.view.tab1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.evrinix.ccser.R;

public class Tab1Fragment_ViewBinding implements Unbinder {
  private Tab1Fragment target;

  /**
   * Each of these view fields holds one clickable view found by the constructor; they exist only
   * so unbind can remove that view's click listener.
   */
  private View view2131690103;

  private View view2131689750;

  private View view2131690105;

  private View view2131690104;

  @UiThread
  public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // source or the view is not of the requested type, so a layout change breaks binding
    // immediately rather than later.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // findRequiredView and castView are separate calls here because the untyped view is needed
    // both for the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'tv_locationClick'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    view2131690103 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_locationClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nike, "field 'tv_nike' and method 'tv_nikeClick'");
    target.tv_nike = Utils.castView(view, R.id.tv_nike, "field 'tv_nike'", TextView.class);
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nikeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_msg, "field 'ib_msg' and method 'ib_msgClick'");
    target.ib_msg = Utils.castView(view, R.id.ib_msg, "field 'ib_msg'", ImageButton.class);
    view2131690105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_msgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_jia, "field 'ib_jia' and method 'ib_jiaClick'");
    target.ib_jia = Utils.castView(view, R.id.ib_jia, "field 'ib_jia'", ImageButton.class);
    view2131690104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_jiaClick(p0);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SegmentTabLayout.class);
    target.viewPager_tab1 = Utils.findRequiredViewAsType(source, R.id.viewPager_tab1, "field 'viewPager_tab1'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1Fragment target = this.target;
    // A null target means unbind already ran; calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_location = null;
    target.tv_nike = null;
    target.ib_msg = null;
    target.ib_jia = null;
    target.tv_msg = null;
    target.tl_tab = null;
    target.viewPager_tab1 = null;

    // The anonymous listeners capture target, so clearing them stops a view that outlives the
    // fragment from keeping the fragment reachable.
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;
    view2131690105.setOnClickListener(null);
    view2131690105 = null;
    view2131690104.setOnClickListener(null);
    view2131690104 = null;
  }
}
