/*
 * Connects AppUpgradeDialog's fields to views found by ID, searching either the dialog's decor
 * view or a given root and casting each view to its field's type. Clicks on both upgrade buttons
 * and the three close controls go to onViewClicked through debouncing listeners. Views with
 * listeners are also kept here so unbind can detach them. unbind nulls every bound field and may
 * run only once.
 */
package com.evrinix.ccser.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.component.views.NumberProgressBar;

public class AppUpgradeDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private AppUpgradeDialog target;

  private View view7f0902c8;

  private View view7f0902bb;

  private View view7f0900b7;

  private View view7f090683;

  private View view7f0900c3;

  /**
   * Searches the window's decor view, so the dialog's content view must be set before this runs.
   */
  public AppUpgradeDialog_ViewBinding(AppUpgradeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails if source lacks the ID, and castView fails on a type mismatch;
   * the quoted description names the field or method in that error.
   */
  public AppUpgradeDialog_ViewBinding(final AppUpgradeDialog target, View source) {
    this.target = target;

    View view;
    target.mUpgradeLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_layout, "field 'mUpgradeLayout'", LinearLayout.class);
    target.mIvUpgradeBg = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_bg, "field 'mIvUpgradeBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_up_button, "field 'mIbUpButton' and method 'onViewClicked'");
    target.mIbUpButton = Utils.castView(view, R.id.ib_up_button, "field 'mIbUpButton'", ImageButton.class);
    view7f0902c8 = view;
    // DebouncingOnClickListener drops a click that follows another before it resets, so rapid taps
    // reach onViewClicked once instead of starting the permission flow repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_four_button, "field 'mIbFourButton' and method 'onViewClicked'");
    target.mIbFourButton = Utils.castView(view, R.id.ib_four_button, "field 'mIbFourButton'", ImageButton.class);
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersion'", TextView.class);
    target.mPackageSize = Utils.findRequiredViewAsType(source, R.id.tv_package_size, "field 'mPackageSize'", TextView.class);
    target.mUpContent = Utils.findRequiredViewAsType(source, R.id.up_content, "field 'mUpContent'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.npb, "field 'mProgressBar'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bg_angle_close, "field 'mAngleClose' and method 'onViewClicked'");
    target.mAngleClose = Utils.castView(view, R.id.bg_angle_close, "field 'mAngleClose'", ImageView.class);
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopCloseLayout = Utils.findRequiredViewAsType(source, R.id.top_close_layout, "field 'mTopCloseLayout'", LinearLayout.class);
    target.mBottomCloseLayout = Utils.findRequiredViewAsType(source, R.id.bottom_close_layout, "field 'mBottomCloseLayout'", LinearLayout.class);
    // top_close and bottom_close have no field in the dialog; they are looked up only so their
    // clicks reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.top_close, "method 'onViewClicked'");
    view7f090683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_close, "method 'onViewClicked'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw. Nulling the dialog's fields and removing each
   * stored listener leaves neither side holding a reference to the other.
   */
  @Override
  public void unbind() {
    AppUpgradeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpgradeLayout = null;
    target.mIvUpgradeBg = null;
    target.mIbUpButton = null;
    target.mIbFourButton = null;
    target.mVersion = null;
    target.mPackageSize = null;
    target.mUpContent = null;
    target.mProgressBar = null;
    target.mAngleClose = null;
    target.mTopCloseLayout = null;
    target.mBottomCloseLayout = null;

    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
    view7f090683.setOnClickListener(null);
    view7f090683 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
  }
}
