/*
 * Binds a RequiredVideoFragment to its video player and button row. Debounced clicks on
 * required_agin and required_ok go to the fragment's onViewClicked(View), which must tell them
 * apart by the view's id. The two click views are kept only so unbind, which may run once, can
 * remove their listeners after nulling the fragment's fields.
 */
package com.evrinix.ccser.login.extension;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;

public final class RequiredVideoFragment_ViewBinding implements Unbinder {
  private RequiredVideoFragment target;

  private View view7f090562;

  private View view7f090563;

  public RequiredVideoFragment_ViewBinding(final RequiredVideoFragment target, View source) {
    this.target = target;

    // The video_player id must resolve to a RequiredVideoView, so the layout has to use that
    // class; any other view type makes this lookup throw.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", RequiredVideoView.class);
    target.mBtnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'mBtnLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.required_agin, "method 'onViewClicked'");
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.required_ok, "method 'onViewClicked'");
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws.
    RequiredVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mBtnLayout = null;

    // Clearing each listener drops the anonymous class's reference to the fragment.
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
  }
}
