/*
 * Connects MainActivity's annotated view fields to views looked up by id under a root view, and
 * routes clicks on the publish button to ib_fabuClick. The one-argument constructor uses the
 * window's decor view as that root.
 */
package com.evrinix.ccser.view.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ibFabuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.menu_bottom = Utils.findRequiredViewAsType(source, R.id.menu_bottom, "field 'menu_bottom'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", CommonTabLayout.class);
    // One lookup serves both the field and the click handler. The view is kept in ibFabuView so
    // unbind can detach its listener, and the debouncing listener filters rapid repeated clicks
    // before calling the activity.
    View view = Utils.findRequiredView(source, R.id.ib_fabu, "field 'ib_fabu' and method 'ib_fabuClick'");
    target.ib_fabu = Utils.castView(view, R.id.ib_fabu, "field 'ib_fabu'", ImageButton.class);
    ibFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_fabuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // unbind works only once: a second call throws because target is already null. It clears every
    // bound field and the click listener so the activity's views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu_bottom = null;
    target.viewpager = null;
    target.tl_tab = null;
    target.ib_fabu = null;

    ibFabuView.setOnClickListener(null);
    ibFabuView = null;
  }
}
