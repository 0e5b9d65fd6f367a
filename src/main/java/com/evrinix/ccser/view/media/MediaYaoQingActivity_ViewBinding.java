/*
 * Wires MediaYaoQingActivity's annotated view fields and its back-button handler to views found
 * under a root view, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root, so the layout must already be set when it runs.
 */
package com.evrinix.ccser.view.media;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.evrinix.ccser.R;

public class MediaYaoQingActivity_ViewBinding implements Unbinder {
  private MediaYaoQingActivity target;

  private View ibBackView;

  @UiThread
  public MediaYaoQingActivity_ViewBinding(MediaYaoQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaYaoQingActivity_ViewBinding(final MediaYaoQingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling ib_backClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaYaoQingActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.rv_all = null;
    target.tl_tab = null;
    target.viewPager = null;

    // Keeping ibBackView lets the click listener be removed even though the ib_back field was
    // already nulled.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
