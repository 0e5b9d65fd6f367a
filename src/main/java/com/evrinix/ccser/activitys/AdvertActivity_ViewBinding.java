/*
 * Wires AdvertActivity's annotated views and click handler. The constructor looks up each required
 * view in source, assigns it to the target's fields, and routes clicks on tv_jump and iv_ad_click
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * detaching both listeners, and it may run only once.
 */
package com.evrinix.ccser.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayer.R;
import com.evrinix.component.photoselector.video.NoUIVideoView;

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity target;

  private View jumpView;

  private View adClickView;

  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is absent from source, naming the field or method in
    // the message.
    target.mAdVideo = Utils.findRequiredViewAsType(source, R.id.ad_video, "field 'mAdVideo'", NoUIVideoView.class);
    target.mIvAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'mIvAdImg'", ImageView.class);
    target.mIvAdBottom = Utils.findRequiredViewAsType(source, R.id.iv_ad_bottom, "field 'mIvAdBottom'", ImageView.class);
    target.mIvAdLogo = Utils.findRequiredViewAsType(source, R.id.iv_ad_logo, "field 'mIvAdLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onViewClicked'");
    target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_ad_click has no field; it is kept in adClickView only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_ad_click, "method 'onViewClicked'");
    adClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdVideo = null;
    target.mIvAdImg = null;
    target.mIvAdBottom = null;
    target.mIvAdLogo = null;
    target.mTvJump = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
    adClickView.setOnClickListener(null);
    adClickView = null;
  }
}
