/*
 * Looks up the three required views by id in the inflated layout and assigns them to the
 * fragment's fields; a missing or mistyped view makes the lookup fail. unbind clears those fields
 * and the target.
 */
package com.evrinix.ccser.found;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetRootLayout;
import com.evrinix.ccser.R;
import com.evrinix.ccser.alivideolist.AlivcVideoPlayView;
import com.evrinix.component.views.CommonEmptyView;

public class ChannelTrillFragment_ViewBinding implements Unbinder {
  private ChannelTrillFragment target;

  public ChannelTrillFragment_ViewBinding(ChannelTrillFragment target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mRootView'", QMUIBottomSheetRootLayout.class);
    target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.video_play_view, "field 'mVideoPlayView'", AlivcVideoPlayView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
  }

  @Override
  public void unbind() {
    ChannelTrillFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mVideoPlayView = null;
    target.mEmptyView = null;
  }
}
