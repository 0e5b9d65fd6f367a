/*
 * Binds MediaDetailActivity's header, tab strip, pager and five clickable views from a root view,
 * and routes each click to the matching activity handler. Each clickable view is also kept in a
 * field of its own so unbind can remove its listener later. unbind clears the activity's fields
 * and those listeners, and it refuses to run a second time.
 */
package com.evrinix.ccser.view.media;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.evrinix.ccser.R;

public class MediaDetailActivity_ViewBinding implements Unbinder {
  private MediaDetailActivity target;

  private View ibBackView;

  private View ibMenuView;

  private View tvZhuanView;

  private View tvPingView;

  private View tvZanView;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and handler if the layout has no such
    // id, and castView checks the type. The next four click targets follow the same steps.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap runs ib_backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_menu, "field 'ib_menu' and method 'ib_menuClick'");
    target.ib_menu = Utils.castView(view, R.id.ib_menu, "field 'ib_menu'", ImageButton.class);
    ibMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_menuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuan, "field 'tv_zhuan' and method 'tv_zhuanClick'");
    target.tv_zhuan = Utils.castView(view, R.id.tv_zhuan, "field 'tv_zhuan'", TextView.class);
    tvZhuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_zhuanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ping, "field 'tv_ping' and method 'tv_pingClick'");
    target.tv_ping = Utils.castView(view, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    tvPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_pingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tv_zan' and method 'tv_zanClick'");
    target.tv_zan = Utils.castView(view, R.id.tv_zan, "field 'tv_zan'", TextView.class);
    tvZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_zanClick(p0);
      }
    });
    // These three views have no click handler, so only their typed fields are set.
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", RelativeLayout.class);
    target.tl_tab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tl_tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ib_back = null;
    target.ib_menu = null;
    target.tv_zhuan = null;
    target.tv_ping = null;
    target.tv_zan = null;
    target.layHeader = null;
    target.tl_tab = null;
    target.viewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibMenuView.setOnClickListener(null);
    ibMenuView = null;
    tvZhuanView.setOnClickListener(null);
    tvZhuanView = null;
    tvPingView.setOnClickListener(null);
    tvPingView = null;
    tvZanView.setOnClickListener(null);
    tvZanView = null;
  }
}
