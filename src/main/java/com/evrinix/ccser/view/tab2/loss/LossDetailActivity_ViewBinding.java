/*
 * Binds views from a layout to fields of LossDetailActivity and sends clicks on six of them to the
 * activity's click methods. The two-argument constructor finds each view by id under the source
 * view, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps the view in a viewSource field and attaches a debouncing listener. unbind reverses this:
 * it clears the activity's fields, removes the six listeners, and throws if it is called a second
 * time.
 */
package com.evrinix.ccser.view.tab2.loss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class LossDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private LossDetailActivity target;

  /**
   * This field and viewSource2 to viewSource6 keep the six clickable views, in binding order, so
   * unbind can remove their listeners after the activity's own fields are nulled.
   */
  private View viewSource;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  @UiThread
  public LossDetailActivity_ViewBinding(LossDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window;
    // the activity's content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LossDetailActivity_ViewBinding(final LossDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type; it names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    viewSource = view;
    // The anonymous listener captures the final target, so the view keeps a reference to the
    // activity until unbind clears the listener. The debouncing base class suppresses rapid repeat
    // clicks, so a quick double tap calls ib_backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views with no click method use findRequiredViewAsType, which does the lookup and cast in one
    // step and needs no viewSource field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'iv_photoClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_photoClick(p0);
      }
    });
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_shang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tv_shang'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    target.tv_tezheng = Utils.findRequiredViewAsType(source, R.id.tv_tezheng, "field 'tv_tezheng'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu' and method 'tv_guanzhuClick'");
    target.tv_guanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guanzhuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'rl_shareClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lianxi, "field 'rl_lianxi' and method 'rl_lianxiClick'");
    target.rl_lianxi = Utils.castView(view, R.id.rl_lianxi, "field 'rl_lianxi'", RelativeLayout.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_lianxiClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiansuo, "field 'rl_xiansuo' and method 'rl_xiansuoClick'");
    target.rl_xiansuo = Utils.castView(view, R.id.rl_xiansuo, "field 'rl_xiansuo'", RelativeLayout.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_xiansuoClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LossDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work means even a partly failed unbind counts as
    // done.
    this.target = null;

    // Nulling each bound field lets the activity drop its references to the views, so later code
    // in the activity must not use them after unbind.
    target.ib_back = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_shang = null;
    target.tv_time = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_address = null;
    target.tv_detail = null;
    target.tv_guanzhu = null;
    target.rl_share = null;
    target.rl_lianxi = null;
    target.rl_xiansuo = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
