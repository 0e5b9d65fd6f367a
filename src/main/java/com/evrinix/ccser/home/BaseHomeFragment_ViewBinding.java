/*
 * Connects the fragment's view fields to the views found by id under a given root view, and clears
 * them again on unbind. The constructor fills all eight fields at once. unbind nulls them and can
 * be called only once per binding object.
 */
package com.evrinix.ccser.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.HaloButton;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as already cleared.
   */
  private BaseHomeFragment target;

  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type. The failure
    // message names the field, so a layout change shows which field broke.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", AppTitleBar.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'mHeadLayout'", TwoLevelHeader.class);
    target.mFloorImg = Utils.findRequiredViewAsType(source, R.id.second_floor, "field 'mFloorImg'", ImageView.class);
    target.mSecondFloorContent = Utils.findRequiredViewAsType(source, R.id.second_floor_content, "field 'mSecondFloorContent'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHalobtnAddbaby = Utils.findRequiredViewAsType(source, R.id.halobtn_addbaby, "field 'mHalobtnAddbaby'", HaloButton.class);
    target.mNoLogin = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'mNoLogin'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    BaseHomeFragment target = this.target;
    // The target is read and then set to null before any field is cleared, so a second unbind call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mHeadLayout = null;
    target.mFloorImg = null;
    target.mSecondFloorContent = null;
    target.mRefreshLayout = null;
    target.mHalobtnAddbaby = null;
    target.mNoLogin = null;
    target.mDrawerLayout = null;
  }
}
