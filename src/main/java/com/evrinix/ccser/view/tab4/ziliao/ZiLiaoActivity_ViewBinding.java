/*
 * Connects ZiLiaoActivity's @BindView fields and @OnClick methods to its layout through Butter
 * Knife. The constructor looks up each view by id under the given root and stores it into the
 * activity. For clickable ids it also attaches a DebouncingOnClickListener that calls the matching
 * handler. unbind reverses all of this exactly once, clearing the activity's fields and then
 * removing the listeners from the clickable views kept in this object's own fields.
 */
package com.evrinix.ccser.view.tab4.ziliao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public class ZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private ZiLiaoActivity target;

  /**
   * Each of these nine fields holds one clickable view, kept so that unbind can clear its listener
   * after the activity's own field is nulled.
   */
  private View ibBackView;

  private View tvNvView;

  private View tvNanView;

  private View rlAgeView;

  private View rlNikeView;

  private View rlAddressView;

  private View rlSignView;

  private View rlLabelView;

  private View rlShimingView;

  @UiThread
  public ZiLiaoActivity_ViewBinding(ZiLiaoActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the content the
    // activity has set by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiLiaoActivity_ViewBinding(final ZiLiaoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, with a message naming both the field and the
    // handler; castView then checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    // Each click first passes the DebouncingOnClickListener filter and is then forwarded to
    // ib_backClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.tv_zhang = Utils.findRequiredViewAsType(source, R.id.tv_zhang, "field 'tv_zhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nv, "field 'tv_nv' and method 'tv_nvClick'");
    target.tv_nv = Utils.castView(view, R.id.tv_nv, "field 'tv_nv'", TextView.class);
    tvNvView = view;
    // tv_nvClick then applies its own ClickUtils.isFastClick check, so a tap on this view passes
    // two separate filters before the gender update is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nvClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nan, "field 'tv_nan' and method 'tv_nanClick'");
    target.tv_nan = Utils.castView(view, R.id.tv_nan, "field 'tv_nan'", TextView.class);
    tvNanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "field 'rl_age' and method 'rl_ageClick'");
    target.rl_age = Utils.castView(view, R.id.rl_age, "field 'rl_age'", RelativeLayout.class);
    rlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_ageClick(p0);
      }
    });
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nike, "field 'rl_nike' and method 'rl_nikeClick'");
    target.rl_nike = Utils.castView(view, R.id.rl_nike, "field 'rl_nike'", RelativeLayout.class);
    rlNikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_nikeClick(p0);
      }
    });
    target.tv_nike = Utils.findRequiredViewAsType(source, R.id.tv_nike, "field 'tv_nike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'rl_addressClick'");
    target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_addressClick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sign, "field 'rl_sign' and method 'rl_signClick'");
    target.rl_sign = Utils.castView(view, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    rlSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signClick(p0);
      }
    });
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_label, "field 'rl_label' and method 'rl_labelClick'");
    target.rl_label = Utils.castView(view, R.id.rl_label, "field 'rl_label'", RelativeLayout.class);
    rlLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_labelClick(p0);
      }
    });
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shiming, "field 'rl_shiming' and method 'rl_shimingClick'");
    target.rl_shiming = Utils.castView(view, R.id.rl_shiming, "field 'rl_shiming'", RelativeLayout.class);
    rlShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_shimingClick(p0);
      }
    });
    target.tv_shiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tv_shiming'", TextView.class);
    // All 17 activity fields are set once the constructor reaches its end; a missing id stops
    // binding at the first failure and leaves the fields after it null.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiLiaoActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; the view references held in this object stay valid
    // for the listener removal below.
    target.ib_back = null;
    target.tv_zhang = null;
    target.tv_nv = null;
    target.tv_nan = null;
    target.rl_age = null;
    target.tv_age = null;
    target.rl_nike = null;
    target.tv_nike = null;
    target.rl_address = null;
    target.tv_address = null;
    target.rl_sign = null;
    target.tv_sign = null;
    target.rl_label = null;
    target.tv_label = null;
    target.rl_shiming = null;
    target.tv_shiming = null;
    target.tv_time = null;

    // Removing each listener drops the anonymous listener's reference to target; the stored view
    // is released only after that.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvNvView.setOnClickListener(null);
    tvNvView = null;
    tvNanView.setOnClickListener(null);
    tvNanView = null;
    rlAgeView.setOnClickListener(null);
    rlAgeView = null;
    rlNikeView.setOnClickListener(null);
    rlNikeView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlSignView.setOnClickListener(null);
    rlSignView = null;
    rlLabelView.setOnClickListener(null);
    rlLabelView = null;
    rlShimingView.setOnClickListener(null);
    rlShimingView = null;
  }
}
