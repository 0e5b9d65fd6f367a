/*
 * Binds AdvertWebFragment's own views on top of what AgentWebFragment_ViewBinding binds. It wires
 * five clickable views to onViewClicked and looks up the resources layout without a listener. The
 * superclass constructor runs first, and unbind clears this class's fields and listeners before
 * handing off to the superclass unbind.
 */
package com.evrinix.ccser.advert;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinix.ccser.R;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment_ViewBinding;
import com.evrinix.component.photoselector.video.AdVideoView;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;

public class AdvertWebFragment_ViewBinding extends AgentWebFragment_ViewBinding {
  /**
   * Typed as AdvertWebFragment so this level can reach the subclass fields, and null once unbind
   * has run.
   */
  private AdvertWebFragment target;

  private View view2131296680;

  private View view2131296780;

  private View view2131296750;

  private View view2131296751;

  private View view2131296535;

  public AdvertWebFragment_ViewBinding(final AdvertWebFragment target, View source) {
    // The parent binding runs first, so its fields are set before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_other_home, "field 'mOtherHome' and method 'onViewClicked'");
    target.mOtherHome = Utils.castView(view, R.id.go_other_home, "field 'mOtherHome'", TextView.class);
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131296780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The carousel and the video player get click listeners even though onViewClicked does nothing
    // for their ids.
    view = Utils.findRequiredView(source, R.id.img_viewpager, "field 'mImgViewpager' and method 'onViewClicked'");
    target.mImgViewpager = Utils.castView(view, R.id.img_viewpager, "field 'mImgViewpager'", AutoCarouselViewPager.class);
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_item_player, "field 'mVideoItemPlayer' and method 'onViewClicked'");
    target.mVideoItemPlayer = Utils.castView(view, R.id.video_item_player, "field 'mVideoItemPlayer'", AdVideoView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up by type only, since it has no click handler.
    target.mResourcesLayout = Utils.findRequiredViewAsType(source, R.id.resources_layout, "field 'mResourcesLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_canyu, "field 'mBtnCanyu' and method 'onViewClicked'");
    target.mBtnCanyu = Utils.castView(view, R.id.btn_canyu, "field 'mBtnCanyu'", TextView.class);
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertWebFragment target = this.target;
    // Fails on a second call, and the field is cleared before any view is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOtherHome = null;
    target.mIvClose = null;
    target.mImgViewpager = null;
    target.mVideoItemPlayer = null;
    target.mResourcesLayout = null;
    target.mBtnCanyu = null;

    // Each listener is detached while its view reference is still set, and then the reference is
    // dropped.
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    // Called last, so the parent's bindings are released after this class's.
    super.unbind();
  }
}
