/*
 * ButterKnife binding for the user home screen, which has a header, a sliding tab bar and a pager.
 * The one-argument constructor searches the activity's decor view. The two-argument form accepts
 * any root and fills the three fields. unbind nulls the fields and may be called only once.
 */
package com.evrinix.ccser.view.mediazhuye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class MediaUserActivity_ViewBinding implements Unbinder {
  private MediaUserActivity target;

  @UiThread
  public MediaUserActivity_ViewBinding(MediaUserActivity target) {
    // The decor view only holds these views once the content layout is set, so this must run after
    // that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaUserActivity_ViewBinding(MediaUserActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", RelativeLayout.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second unbind throw.
    this.target = null;

    target.layHeader = null;
    target.tl_tab = null;
    target.viewPager = null;
  }
}
