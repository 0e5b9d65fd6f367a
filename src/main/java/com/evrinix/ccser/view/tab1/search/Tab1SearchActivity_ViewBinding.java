/*
 * Binds the search activity's five views from its layout. Clicks on the cancel text go to
 * tv_cancelClick and clicks on the clear button go to ib_delClick. The two clickable views are
 * kept in fields so that unbind can detach their listeners after nulling the activity's view
 * references.
 */
package com.evrinix.ccser.view.tab1.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evrinix.ccser.R;

public class Tab1SearchActivity_ViewBinding implements Unbinder {
  private Tab1SearchActivity target;

  private View view2131689653;

  private View view2131689786;

  @UiThread
  public Tab1SearchActivity_ViewBinding(Tab1SearchActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tab1SearchActivity_ViewBinding(final Tab1SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and castView throws if the view has the
    // wrong type, so a layout mismatch fails while binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'tv_cancelClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689653 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap on cancel calls tv_cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancelClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_del, "field 'ib_del' and method 'ib_delClick'");
    target.ib_del = Utils.castView(view, R.id.ib_del, "field 'ib_del'", ImageButton.class);
    view2131689786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_delClick(p0);
      }
    });
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab1SearchActivity target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.et_search = null;
    target.ib_del = null;
    target.tl_tab = null;
    target.viewPager = null;

    // Clearing the listeners drops the references the anonymous listener classes hold to the
    // activity.
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689786.setOnClickListener(null);
    view2131689786 = null;
  }
}
