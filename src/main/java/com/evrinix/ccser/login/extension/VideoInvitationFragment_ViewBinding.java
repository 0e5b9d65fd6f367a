/*
 * Binds a VideoInvitationFragment to its title bar, invitation video and image. Debounced clicks
 * on btn_wechat and btn_circle go to the fragment's onViewClicked(View), which receives the tapped
 * button. The two click views are held in their own fields only so unbind can remove their
 * listeners. unbind may run once: it clears target first, so a second call throws, then nulls the
 * fragment's three fields and detaches both listeners.
 */
package com.evrinix.ccser.login.extension;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.photoselector.video.NoUIVideoView;
import com.evrinix.component.views.AppTitleBar;

public final class VideoInvitationFragment_ViewBinding implements Unbinder {
  private VideoInvitationFragment target;

  private View view7f090105;

  private View view7f0900dc;

  public VideoInvitationFragment_ViewBinding(final VideoInvitationFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitle'", AppTitleBar.class);
    // The invitation_video id must be a NoUIVideoView in the layout; any other type makes this
    // lookup throw.
    target.mInvitationVideo = Utils.findRequiredViewAsType(source, R.id.invitation_video, "field 'mInvitationVideo'", NoUIVideoView.class);
    target.mInvitationImg = Utils.findRequiredViewAsType(source, R.id.invitation_img, "field 'mInvitationImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same local is reused, so the first button's view was saved to view7f090105 before this
    // lookup replaces it.
    view = Utils.findRequiredView(source, R.id.btn_circle, "method 'onViewClicked'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mInvitationVideo = null;
    target.mInvitationImg = null;

    // Removing each listener drops its hold on the fragment, which the anonymous class captures.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
  }
}
