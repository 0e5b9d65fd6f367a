/*
 * Connects AdvertActivity's bound fields to views found by id under a root view and routes taps on
 * tv_jump and view_layout to onViewClicked. Each lookup is required, so a layout missing one of
 * these ids fails at bind time rather than leaving a null field. The two clickable views are kept
 * so unbind can detach their listeners. unbind clears every field and listener and may only run
 * once per binding.
 */
package com.evrinix.ccser.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AliyunVodPlayerView;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View view2131298047;

  private View view2131298254;

  public AdvertActivity_ViewBinding(AdvertActivity target) {
    // Uses the window's decor view as the root, so it must be created after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    target.mAliPlayer = Utils.findRequiredViewAsType(source, R.id.video_aliyunvod, "field 'mAliPlayer'", AliyunVodPlayerView.class);
    target.mIvAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAdImg'", ImageView.class);
    target.mIvAdBottom = Utils.findRequiredViewAsType(source, R.id.iv_ad_bottom, "field 'mIvAdBottom'", ImageView.class);
    target.mIvAdLogo = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'mIvAdLogo'", ImageView.class);
    // tv_jump is looked up once and serves both as the mTvJump field and as a click source, which
    // is why the description names both.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    view2131298047 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onViewClicked, which
    // then also passes through SingleClickAspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_layout, "method 'onViewClicked'");
    view2131298254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAliPlayer = null;
    target.mIvAdImg = null;
    target.mIvAdBottom = null;
    target.mIvAdLogo = null;
    target.mTvJump = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view2131298047.setOnClickListener(null);
    view2131298047 = null;
    view2131298254.setOnClickListener(null);
    view2131298254 = null;
  }
}
