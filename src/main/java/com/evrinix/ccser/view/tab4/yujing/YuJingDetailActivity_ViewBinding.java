/*
 * Binds the eighteen views YuJingDetailActivity uses and wires seven of them to click handlers on
 * the activity. Each clickable view follows the same steps: find it, cast it, keep the reference
 * and attach a debouncing listener. Display-only views are found and cast in one call. unbind
 * clears all eighteen fields and then removes the seven listeners through the saved references.
 */
package com.evrinix.ccser.view.tab4.yujing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

public class YuJingDetailActivity_ViewBinding implements Unbinder {
  private YuJingDetailActivity target;

  /**
   * Each clickable view gets its own field so that unbind can still reach it after the matching
   * activity field has been set to null.
   */
  private View ibBackView;

  private View tvQuxiaoView;

  private View rtvSaveView;

  private View ibStatueView;

  private View ivPhotoView;

  private View rlShareView;

  private View rlEditView;

  @UiThread
  public YuJingDetailActivity_ViewBinding(YuJingDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuJingDetailActivity_ViewBinding(final YuJingDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws during binding, so a layout
    // change that drops any of these ids fails when the screen opens.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ib_back' and method 'ib_backClick'");
    target.ib_back = Utils.castView(view, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_backClick(p0);
      }
    });
    // Display-only view: findRequiredViewAsType finds and casts in one step and keeps no extra
    // reference.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'tv_quxiaoClick'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_quxiaoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtv_save' and method 'rtv_saveClick'");
    // castView checks that rtv_save is a RoundTextView; any other view type throws.
    target.rtv_save = Utils.castView(view, R.id.rtv_save, "field 'rtv_save'", RoundTextView.class);
    rtvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rtv_saveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_statue, "field 'ib_statue' and method 'ib_statueClick'");
    target.ib_statue = Utils.castView(view, R.id.ib_statue, "field 'ib_statue'", ImageButton.class);
    ibStatueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ib_statueClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'iv_photoClick'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_photoClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_shang = Utils.findRequiredViewAsType(source, R.id.tv_shang, "field 'tv_shang'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_jiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tv_jiguan'", TextView.class);
    target.tv_tezheng = Utils.findRequiredViewAsType(source, R.id.tv_tezheng, "field 'tv_tezheng'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // et_detail is bound as an EditText, unlike the TextView fields above it.
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'rl_shareClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rl_edit' and method 'rl_editClick'");
    target.rl_edit = Utils.castView(view, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
    rlEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_editClick(p0);
      }
    });
    // The refresh layout and the list are bound last and have no click handler.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuJingDetailActivity target = this.target;
    // Same guard as the other bindings: a second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen activity fields are cleared before the listeners, leaving the saved view
    // references as the only way back to the clickable views.
    target.ib_back = null;
    target.tv_title = null;
    target.tv_quxiao = null;
    target.rtv_save = null;
    target.ib_statue = null;
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_shang = null;
    target.tv_time = null;
    target.tv_jiguan = null;
    target.tv_tezheng = null;
    target.tv_address = null;
    target.et_detail = null;
    target.rl_share = null;
    target.rl_edit = null;
    target.swipeLayout = null;
    target.rv_recycler = null;

    // Removes the seven click listeners so that no handler can reach the activity after unbinding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
    ibStatueView.setOnClickListener(null);
    ibStatueView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlEditView.setOnClickListener(null);
    rlEditView = null;
  }
}
